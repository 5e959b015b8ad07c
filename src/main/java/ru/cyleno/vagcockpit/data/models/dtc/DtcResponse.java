/*
 * Holds one DTC record that Gson fills from JSON. Each field takes the value of the JSON key named
 * in its SerializedName. The fields are final, so the getters return the constructor's values.
 */
package ru.cyleno.vagcockpit.data.models.dtc;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public final class DtcResponse {
    public static final int $stable = 0;
    @SerializedName("dec")
    private final String dec;
    @SerializedName("hex")
    private final String hex;
    @SerializedName("sae")
    private final String sae;
    @SerializedName("description")
    private final String description;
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
