/*
 * Maps the cockpit and connection manager interfaces to their implementations so that consumers
 * depend only on the interfaces. These bindings declare no scope, so any reuse depends on the
 * implementation classes.
 */
package ru.cyleno.vagcockpit.di.modules

import dagger.Binds
import dagger.Module
import ru.cyleno.vagcockpit.domain.canbus.CockpitManager
import ru.cyleno.vagcockpit.domain.canbus.impl.CockpitManagerImpl
import ru.cyleno.vagcockpit.domain.connection.ConnectionManager
import ru.cyleno.vagcockpit.domain.connection.impl.ConnectionManagerImpl

@Module
interface CockpitModule {

    @Binds
    fun bindCockpitManager(impl: CockpitManagerImpl): CockpitManager

    @Binds
    fun bindConnectionManager(impl: ConnectionManagerImpl): ConnectionManager
}
