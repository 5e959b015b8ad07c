package ru.cyleno.vagcockpit.data.models.dtc;

import androidx.annotation.Keep;

import json.JsonKey;

/**
 * Kept from shrinking, so the fields and their JSON key annotations stay intact for mapping.
 */
@Keep
public final class DtcResponse {
    public static final int $stable = 0;
    @JsonKey("dec")
    private final String dec;
    @JsonKey("hex")
    private final String hex;
    @JsonKey("sae")
    private final String sae;
    @JsonKey("description")
    private final String description;
    /**
     * Values are stored exactly as given, with no null or format checks.
     */
    public DtcResponse(String dec, String hex, String sae, String description) {
        this.dec = dec;
        this.hex = hex;
        this.sae = sae;
        this.description = description;
    }
    public final String getDec() {
        return this.dec;
    }
    public final String getHex() {
        return this.hex;
    }
    public final String getSae() {
        return this.sae;
    }
    public final String getDescription() {
        return this.description;
    }
}
