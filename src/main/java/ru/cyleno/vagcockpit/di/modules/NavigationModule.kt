/*
 * Provides the Cicerone navigation objects.
 */
package ru.cyleno.vagcockpit.di.modules

import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Router
import dagger.Module
import dagger.Provides

@Module
class NavigationModule {

    /**
     * Created on first use; provideRouter returns this Cicerone's router, so commands sent through
     * it reach this same Cicerone's navigator holder.
     */
    private val cicerone: Cicerone<Router> by lazy {
        Cicerone.create()
    }

    @Provides
    fun provideCicerone(): Cicerone<Router> {
        return cicerone
    }

    @Provides
    fun provideRouter(): Router {
        return cicerone.router
    }
}
