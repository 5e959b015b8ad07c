/*
 * Creates the app's single Room database file for the singleton component.
 */
package ru.cyleno.vagcockpit.di.modules

import android.content.Context
import androidx.room.Room
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton
import ru.cyleno.vagcockpit.data.local.db.CockpitDatabase

@Module
class DatabaseModule {

    @Provides
    @Singleton
    fun provideDatabase(@ApplicationContext context: Context): CockpitDatabase {
        // Without a matching migration, a change in schema version makes Room drop and recreate
        // the tables, which loses stored data instead of failing to open.
        return Room.databaseBuilder(
            context = context,
            klass = CockpitDatabase::class.java,
            name = "cockpit_database.db"
        )
            .fallbackToDestructiveMigration()
            .build()
    }
}
