/*
 * Holds the app version data that VagmcService.fetchActualVersion parses from JSON: name, code,
 * update time, changes and several links. Every field is nullable and defaults to null, so absent
 * keys stay null.
 */
package ru.cyleno.vagcockpit.data.models.version

import com.google.gson.annotations.SerializedName

class ActualVersion(
    @SerializedName("version_name")
    val versionName: String? = null,
    @SerializedName("version_code")
    val versionCode: Int? = null,
    @SerializedName("updated_at")
    val updatedAt: String? = null,
    @SerializedName("download_link")
    val downloadLink: String? = null,
    @SerializedName("download_link_debug")
    val downloadDebugLink: String? = null,
    @SerializedName("market_link")
    val marketLink: String? = null,
    @SerializedName("4pda_link")
    val fourPdaLink: String? = null,
    @SerializedName("changes")
    val changes: String? = null
)
