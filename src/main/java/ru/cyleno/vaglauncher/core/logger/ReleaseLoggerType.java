/*
 * Names two release logger kinds. getEntries returns a single list, built once from values() when
 * the class loads.
 */
package ru.cyleno.vaglauncher.core.logger;

import util.EnumEntryUtils;

import androidx.annotation.Keep;

import enums.EnumEntryList;

@Keep
public enum ReleaseLoggerType {
    APPMETRICA,
    FIREBASE;

    private static final /* synthetic */ EnumEntryList $ENTRIES = EnumEntryUtils.entriesOf(values());

    public static EnumEntryList<ReleaseLoggerType> getEntries() {
        return $ENTRIES;
    }
}
