/*
 * Carries one final flag, from the "useCardCheckTokenisation" key, that is set in the constructor
 * and read back unchanged through its getter.
 */
package com.dorvono.peppersdk.model.settings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JudoSettings {
    @Expose
    @SerializedName("useCardCheckTokenisation")
    private final boolean useCardCheckTokenisation;

    public JudoSettings(boolean useCardCheckTokenisation) {
        this.useCardCheckTokenisation = useCardCheckTokenisation;
    }

    public boolean isUseCardCheckTokenisation() {
        return useCardCheckTokenisation;
    }
}
