/*
 * Returns a download link when the server reports a version newer than this build, or null
 * otherwise. The fetch runs on the IO dispatcher.
 */
package ru.cyleno.vagcockpit.domain.usecase

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.cyleno.vagcockpit.data.models.version.commonParamsIsNull
import ru.cyleno.vagcockpit.data.models.version.haveLink
import ru.cyleno.vagcockpit.data.remote.VagmcService
import ru.cyleno.vagcockpit.utils.app.AppInfoProvider

class CheckNewVersionUseCase @Inject constructor(private val vagmcApiService: VagmcService) {
    suspend operator fun invoke(): String? {
        // Full builds return before any request is made, so they never get an update link.
        if (AppInfoProvider.getInstance().appInfo.isFull) return null
        return withContext(Dispatchers.IO) {
            val remoteAppInfoData = vagmcApiService.fetchActualVersion() ?: return@withContext null
            // For example, a remote code of 26 with a link yields that link. A code of 25 or
            // below, or no link, yields null.
            val actualVersionCode =
                if (remoteAppInfoData.commonParamsIsNull) {
                    return@withContext null
                } else {
                    remoteAppInfoData.versionCode!!
                }

            // 25 is the version code of this build
            if (actualVersionCode > 25 && remoteAppInfoData.haveLink)
                return@withContext remoteAppInfoData.downloadLink
            else null
        }
    }

    private companion object {
        const val TAG = "CheckNewVersionUseCase"
    }
}
