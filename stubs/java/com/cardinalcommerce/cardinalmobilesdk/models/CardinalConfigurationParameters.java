// Stand-in for the Cardinal Mobile SDK (com.cardinalcommerce:cardinalmobilesdk, 3-D Secure), which no
// registry here serves. Only the members that the app calls.
package com.cardinalcommerce.cardinalmobilesdk.models;

import com.cardinalcommerce.cardinalmobilesdk.enums.CardinalEnvironment;
import com.cardinalcommerce.cardinalmobilesdk.enums.CardinalUiType;
import com.cardinalcommerce.shared.userinterfaces.UiCustomization;

import org.json.JSONArray;

/**
 * These values are only held. Cardinal in this stub reads none of them: configure just keeps the
 * object, and init checks only that it is set. So timeouts, environment and UI settings change
 * nothing here, whereas the SDK applies them.
 */
public class CardinalConfigurationParameters {
    private int requestTimeout = 8000;
    private int challengeTimeout = 5;
    private CardinalEnvironment environment = CardinalEnvironment.PRODUCTION;
    private boolean enableDFSync;
    private JSONArray renderType = new JSONArray();
    private CardinalUiType uiType = CardinalUiType.BOTH;
    private UiCustomization uiCustomization;

    public void setRequestTimeout(int requestTimeout) { this.requestTimeout = requestTimeout; }
    public int getRequestTimeout() { return requestTimeout; }
    public void setChallengeTimeout(int challengeTimeout) { this.challengeTimeout = challengeTimeout; }
    public int getChallengeTimeout() { return challengeTimeout; }
    public void setEnvironment(CardinalEnvironment environment) { this.environment = environment; }
    public CardinalEnvironment getEnvironment() { return environment; }
    public void setEnableDFSync(boolean enableDFSync) { this.enableDFSync = enableDFSync; }
    public boolean isEnableDFSync() { return enableDFSync; }
    public void setRenderType(JSONArray renderType) { this.renderType = renderType; }
    public JSONArray getRenderType() { return renderType; }
    public void setUiType(CardinalUiType uiType) { this.uiType = uiType; }
    public CardinalUiType getUiType() { return uiType; }
    public void setUICustomization(UiCustomization uiCustomization) { this.uiCustomization = uiCustomization; }
    public UiCustomization getUICustomization() { return uiCustomization; }
}
