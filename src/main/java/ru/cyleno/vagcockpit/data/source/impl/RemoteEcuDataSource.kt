/*
 * Fetches each ECU configuration from EcuConfigService and asserts the result with !!, so a null
 * reply throws NullPointerException instead of returning null.
 */
package ru.cyleno.vagcockpit.data.source.impl

import javax.inject.Inject
import ru.cyleno.vagcockpit.data.remote.EcuConfigService
import ru.cyleno.vagcockpit.data.source.EcuDataSource

class RemoteEcuDataSource @Inject constructor(
    private val ecuConfigService: EcuConfigService
) : EcuDataSource {

    override suspend fun loadAvailableEcu() = ecuConfigService.loadEcuConfig()!!

    override suspend fun loadEcuProtocolsDefinition() = ecuConfigService.loadEcuDefinition()!!

    override suspend fun loadEcuInterrogationData() = ecuConfigService.loadEcuInterrogation()!!
}
