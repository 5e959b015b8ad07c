/*
 * Provides a SharedPreferences file named cockpit_preferences for injection. It is opened from the
 * application context in private mode, so only this app can read it.
 */
package ru.cyleno.vagcockpit.di.modules

import android.content.Context
import android.content.SharedPreferences
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
class StorageModule {

    @Provides
    fun providePreferences(@ApplicationContext context: Context): SharedPreferences {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
    }

    private companion object {
        const val PREFERENCES_NAME = "cockpit_preferences"
    }
}
