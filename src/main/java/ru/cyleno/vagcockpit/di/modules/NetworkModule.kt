/*
 * Builds the single HTTP stack shared by the remote services: one OkHttpClient, one Retrofit on
 * top of it, and the EcuConfigService and VagmcService proxies that Retrofit generates from that
 * instance.
 */
package ru.cyleno.vagcockpit.di.modules

import dagger.Provides
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.cyleno.vagcockpit.data.remote.EcuConfigService
import ru.cyleno.vagcockpit.data.remote.VagmcService
import ru.cyleno.vagcockpit.utils.app.AppInfoProvider
import dagger.Module

@Module
class NetworkModule {

    @Provides
    @Singleton
    fun provideOkHttpClient(): OkHttpClient {
        // Debug builds log full request and response bodies, and other builds log nothing.
        val isDebug = AppInfoProvider.getInstance().appInfo.isDebug
        val loggingLevel = if (isDebug) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
        // Failed connections are not retried silently, so callers see them as errors. As a network
        // interceptor, the logger records requests as they are sent on the wire, including
        // redirects.
        return OkHttpClient.Builder()
            .retryOnConnectionFailure(false)
            .addNetworkInterceptor(HttpLoggingInterceptor().setLevel(loggingLevel))
            .build()
    }

    @Provides
    @Singleton
    fun provideRetrofit(client: OkHttpClient): Retrofit {
        // Retrofit requires the base URL to end with '/', so relative endpoint paths resolve under
        // api/. The system property cockpit.server.url points a run at another server.
        return Retrofit.Builder()
            .baseUrl(System.getProperty("cockpit.server.url", "https://cockpit-service.example/api/"))
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    @Provides
    @Singleton
    fun provideEcuConfigService(retrofit: Retrofit): EcuConfigService {
        // Retrofit builds a proxy whose methods map to HTTP calls, and Gson converts the JSON
        // bodies.
        return retrofit.create(EcuConfigService::class.java)
    }

    @Provides
    @Singleton
    fun provideVagmcService(retrofit: Retrofit): VagmcService {
        return retrofit.create(VagmcService::class.java)
    }
}
