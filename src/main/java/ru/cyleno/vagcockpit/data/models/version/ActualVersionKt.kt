/*
 * Two checks on ActualVersion: no name and no code, and any non-blank link except the debug one.
 */
package ru.cyleno.vagcockpit.data.models.version

val ActualVersion.commonParamsIsNull: Boolean
    get() {
        return versionName.isNullOrBlank() && versionCode == null
    }

val ActualVersion.haveLink: Boolean
    get() {
        return listOf(downloadLink, marketLink, fourPdaLink)
            .any { !it.isNullOrBlank() }
    }
