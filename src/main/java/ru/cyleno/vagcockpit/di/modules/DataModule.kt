/*
 * Binds the data layer's interfaces to their implementations: the file logger, the ECU data source
 * and the three repositories.
 */
package ru.cyleno.vagcockpit.di.modules

import dagger.Binds
import dagger.Module
import javax.inject.Singleton
import ru.cyleno.core.utils.FileLogger
import ru.cyleno.vagcockpit.data.repository.impl.CockpitPagesRepositoryImpl
import ru.cyleno.vagcockpit.data.repository.impl.EcuRepositoryImpl
import ru.cyleno.vagcockpit.data.repository.impl.MetricCustomizationRepositoryImpl
import ru.cyleno.vagcockpit.data.source.EcuDataSource
import ru.cyleno.vagcockpit.data.source.impl.EcuDataSourceFacade
import ru.cyleno.vagcockpit.domain.repository.CockpitPagesRepository
import ru.cyleno.vagcockpit.domain.repository.EcuRepository
import ru.cyleno.vagcockpit.domain.repository.MetricCustomizationRepository
import ru.cyleno.vagcockpit.utils.FileLogWriter

@Module
interface DataModule {

    @Binds
    @Singleton
    fun bindFileLogger(
        logger: FileLogWriter
    ): FileLogger

    /**
     * EcuDataSourceFacade serves the ECU data source, and neither this binding nor the repository
     * bindings carry a scope of their own.
     */
    @Binds
    fun bindEcuDataSource(
        impl: EcuDataSourceFacade
    ): EcuDataSource

    @Binds
    fun bindEcuRepository(
        impl: EcuRepositoryImpl
    ): EcuRepository

    @Binds
    fun bindMetricCustomizationRepository(
        impl: MetricCustomizationRepositoryImpl
    ): MetricCustomizationRepository

    @Binds
    fun bindCockpitPagesRepository(
        impl: CockpitPagesRepositoryImpl
    ): CockpitPagesRepository
}
