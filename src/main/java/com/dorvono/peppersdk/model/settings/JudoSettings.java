package com.dorvono.peppersdk.model.settings;

import json.BasePresenter;
import json.JsonName;

/**
 * Immutable holder for one tokenisation flag.
 */
public class JudoSettings {
    @BasePresenter
    @JsonName("useCardCheckTokenisation")
    private final boolean useCardCheckTokenisation;

    public JudoSettings(boolean useCardCheckTokenisation) {
        this.useCardCheckTokenisation = useCardCheckTokenisation;
    }

    public boolean isUseCardCheckTokenisation() {
        return useCardCheckTokenisation;
    }
}
