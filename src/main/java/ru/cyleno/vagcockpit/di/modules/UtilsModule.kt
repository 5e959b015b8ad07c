/*
 * Supplies platform services and small utilities. The Bluetooth and USB system managers are
 * singletons, while the Gson instance, the Timber-backed Logger and the UiItemsHelper
 * implementation are unscoped.
 */
package ru.cyleno.vagcockpit.di.modules

import android.bluetooth.BluetoothManager
import android.content.Context
import android.hardware.usb.UsbManager
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton
import ru.cyleno.core.utils.Logger
import ru.cyleno.vagcockpit.utils.UiItemsHelper
import timber.log.Timber

@Module
class UtilsModule {

    @Singleton
    @Provides
    fun provideBluetoothManager(@ApplicationContext context: Context): BluetoothManager {
        return context.getSystemService(BluetoothManager::class.java)
    }

    @Singleton
    @Provides
    fun provideUsbManager(@ApplicationContext context: Context): UsbManager {
        return context.getSystemService(UsbManager::class.java)
    }

    /**
     * Because this binding is unscoped, each injection gets a new Gson, and pretty printing
     * spreads serialized JSON across indented lines.
     */
    @Provides
    fun provideGson(): Gson {
        return GsonBuilder()
            .setPrettyPrinting()
            .create()
    }

    @Provides
    fun provideLogger(): Logger {
        // Forwards each call to Timber under the given tag, and the error form that takes a
        // Throwable passes both the exception and the message on to Timber.
        return object : Logger {
            override fun d(tag: String, message: String) {
                Timber.tag(tag).d(message)
            }

            override fun e(tag: String, t: Throwable?, message: String?) {
                Timber.tag(tag).e(t, message)
            }

            override fun e(tag: String, message: String?) {
                Timber.tag(tag).e(message)
            }
        }
    }

    @Provides
    fun provideUiItemsHelper(impl: UiItemsHelper.Impl): UiItemsHelper {
        return impl
    }
}
