/*
 * Injection sites that ask for ResourcesProvider receive ResourcesProvider.Impl, and this binding
 * sets no scope.
 */
package ru.cyleno.vagcockpit.di.modules

import dagger.Binds
import dagger.Module
import ru.cyleno.vagcockpit.utils.ResourcesProvider

@Module
interface BindsModule {

    @Binds
    fun bindResourcesProvider(
        impl: ResourcesProvider.Impl,
    ): ResourcesProvider
}
