/*
 * Carries a tenant's feature switches and nested configuration blocks as Gson reads them from
 * JSON, with each field bound to a key by its SerializedName value rather than by its Java name.
 * Every field is final and there are no setters, so an instance is fixed once it is built, either
 * by Gson or by the constructor. Most accessors return a field unchanged, but some derive a value.
 * The boxed ordering and time-slot flags fall back to defaults when their key is absent, the
 * card-check, Square location and pre-order phone capture accessors reach into nested blocks only
 * after a null check, and isSquareLoyalty compares the provider string.
 */
package com.dorvono.peppersdk.model.settings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TenantSettings {

    @Expose
    @SerializedName("billSplittingByItemEnabled")
    private final boolean billSplittingByItemEnabled;

    @Expose
    @SerializedName("billSplittingByPercentageEnabled")
    private final boolean billSplittingByPercentageEnabled;

    /**
     * The Java name differs from the JSON key orderingVersionOneEnabled and is returned by isOC1;
     * only the SerializedName value decides which key is read, so renaming the field is harmless
     * but editing that value changes what is parsed.
     */
    @Expose
    @SerializedName("orderingVersionOneEnabled")
    private final boolean shouldUseOC1;

    @Expose
    @SerializedName("offlineCheckinEnabled")
    private final boolean offlineCheckinEnabled;

    @Expose
    @SerializedName("secondaryCredentialsEnabled")
    private final boolean secondaryCredentialsEnabled;

    @Expose
    @SerializedName("physicalStampsEnabled")
    private final boolean physicalStampsEnabled;

    /**
     * Read from the "talrono" key; only consulted through isCardCheckSupported(), which treats
     * null as unsupported.
     */
    @Expose
    @SerializedName("talrono")
    private final JudoSettings judoSettings;

    /**
     * Read from payByBankEnabled and returned by isPBBEnabled.
     */
    @Expose
    @SerializedName("payByBankEnabled")
    private final boolean pbbEnabled;

    @Expose
    @SerializedName("copy")
    private final CopySettings copySettings;

    /**
     * Read from orderToTableEnabled and returned by isOTTEnabled; the separate orderToTable key
     * feeds orderToTableSettings.
     */
    @Expose
    @SerializedName("orderToTableEnabled")
    private final boolean ottEnabled;

    @Expose
    @SerializedName("preOrderEnabled")
    private final boolean preOrderEnabled;

    @Expose
    @SerializedName("preOrder")
    private final PreOrderSettings preOrderSettings;

    @Expose
    @SerializedName("multipleLocationsEnabled")
    private final boolean multipleLocationsEnabled;

    /**
     * Read from phoneAuthEnabled, while its getter adds the Identity prefix, as the email flag
     * below does too.
     */
    @Expose
    @SerializedName("phoneAuthEnabled")
    private final boolean identityPhoneAuthEnabled;

    @Expose
    @SerializedName("emailAuthEnabled")
    private final boolean identityEmailAuthEnabled;

    @Expose
    @SerializedName("uniqueDeviceVerificationEnabled")
    private final boolean uniqueDeviceVerificationEnabled;

    @Expose
    @SerializedName("tippingEnabled")
    private final boolean tippingEnabled;

    @Expose
    @SerializedName("googlePayEnabled")
    private final boolean googlePayEnabled;

    @Expose
    @SerializedName("orderToTable")
    private final OrderToTableSettings orderToTableSettings;

    /**
     * Read from payAtTableEnabled and returned by isPATEnabled, alongside the payAtTable block
     * below.
     */
    @Expose
    @SerializedName("payAtTableEnabled")
    private final boolean patEnabled;

    @Expose
    @SerializedName("payAtTable")
    private final PayAtTableSettings payAtTableSettings;

    @Expose
    @SerializedName("payAtPosEnabled")
    private final boolean payAtPosEnabled;

    @Expose
    @SerializedName("referralEnabled")
    private final boolean referralEnabled;

    @Expose
    @SerializedName("referral")
    private final ReferralSettings referralSettings;

    /**
     * Only isSquareLoyalty reads this string and it has no getter, so callers can't tell apart any
     * provider other than the exact SQUARE value.
     */
    @Expose
    @SerializedName("loyaltyProvider")
    private final String loyaltyProvider;

    @Expose
    @SerializedName("loyaltyEnabled")
    private final boolean loyaltyEnabled;

    @Expose
    @SerializedName("tipping")
    private final TippingSettings tippingSettings;

    @Expose
    @SerializedName("actionNotifications")
    private final ActionNotificationsSettings actionNotificationsSettings;

    @Expose
    @SerializedName("app")
    private final TenantAppSettings appSettings;

    @Expose
    @SerializedName("capturePhoneNumberOnOrder")
    private final CapturePhoneNumberOnOrderSettings capturePhoneNumberOnOrderSettings;

    /**
     * Boxed, unlike most flags, so a missing orderingEnabled key stays null and is not confused
     * with false; isOrderingAvailable turns null into true.
     */
    @Expose
    @SerializedName("orderingEnabled")
    private final Boolean orderingAvailable;

    /**
     * Boxed for the same reason, and isAsapOrderingAvailable also treats null as true.
     */
    @Expose
    @SerializedName("asapOrderingEnabled")
    private final Boolean asapOrderingAvailable;

    /**
     * Boxed too, but isTimeSlotsEnabled treats null as false.
     */
    @Expose
    @SerializedName("timeSlotsEnabled")
    private final Boolean timeSlotsEnabled;

    /**
     * Has no getter of its own; callers reach it only through getSquareLocationId.
     */
    @Expose
    @SerializedName("square")
    private final SquareSettings squareSettings;

    @Expose
    @SerializedName("inAppReviewPromptsEnabled")
    private final boolean inAppReviewPromptsEnabled;

    @Expose
    @SerializedName("torbetix")
    private final TorbetixSettings torbetixSettings;

    @Expose
    @SerializedName("iam")
    private final IAMSettings iamSettings;

    /**
     * Parameters follow the field order exactly, and many neighbouring ones are plain booleans, so
     * two swapped arguments still compile and silently flip features. Gson doesn't call this
     * constructor when parsing: with no no-argument constructor it allocates the object and sets
     * fields by reflection, so an absent key leaves a boolean false and an object or Boolean field
     * null.
     */
    public TenantSettings(
            boolean billSplittingByItemEnabled,
            boolean billSplittingByPercentageEnabled,
            boolean shouldUseOC1,
            boolean offlineCheckinEnabled,
            boolean secondaryCredentialsEnabled,
            boolean physicalStampsEnabled,
            JudoSettings judoSettings,
            boolean pbbEnabled,
            CopySettings copySettings,
            boolean ottEnabled,
            boolean preOrderEnabled,
            PreOrderSettings preOrderSettings,
            boolean multipleLocationsEnabled,
            boolean identityPhoneAuthEnabled,
            boolean identityEmailAuthEnabled,
            boolean uniqueDeviceVerificationEnabled,
            boolean tippingEnabled,
            boolean googlePayEnabled,
            OrderToTableSettings orderToTableSettings,
            boolean patEnabled,
            PayAtTableSettings payAtTableSettings,
            boolean payAtPosEnabled,
            boolean referralEnabled,
            ReferralSettings referralSettings,
            String loyaltyProvider,
            boolean loyaltyEnabled,
            TippingSettings tippingSettings,
            ActionNotificationsSettings actionNotificationsSettings,
            TenantAppSettings appSettings,
            CapturePhoneNumberOnOrderSettings capturePhoneNumberOnOrderSettings,
            Boolean orderingAvailable,
            Boolean asapOrderingAvailable,
            Boolean timeSlotsEnabled,
            SquareSettings squareSettings,
            boolean inAppReviewPromptsEnabled,
            TorbetixSettings torbetixSettings,
            IAMSettings iamSettings
    ) {
        this.billSplittingByItemEnabled = billSplittingByItemEnabled;
        this.billSplittingByPercentageEnabled = billSplittingByPercentageEnabled;
        this.shouldUseOC1 = shouldUseOC1;
        this.offlineCheckinEnabled = offlineCheckinEnabled;
        this.secondaryCredentialsEnabled = secondaryCredentialsEnabled;
        this.physicalStampsEnabled = physicalStampsEnabled;
        this.judoSettings = judoSettings;
        this.pbbEnabled = pbbEnabled;
        this.copySettings = copySettings;
        this.ottEnabled = ottEnabled;
        this.preOrderEnabled = preOrderEnabled;
        this.preOrderSettings = preOrderSettings;
        this.multipleLocationsEnabled = multipleLocationsEnabled;
        this.identityPhoneAuthEnabled = identityPhoneAuthEnabled;
        this.identityEmailAuthEnabled = identityEmailAuthEnabled;
        this.uniqueDeviceVerificationEnabled = uniqueDeviceVerificationEnabled;
        this.tippingEnabled = tippingEnabled;
        this.googlePayEnabled = googlePayEnabled;
        this.orderToTableSettings = orderToTableSettings;
        this.patEnabled = patEnabled;
        this.payAtTableSettings = payAtTableSettings;
        this.payAtPosEnabled = payAtPosEnabled;
        this.referralEnabled = referralEnabled;
        this.referralSettings = referralSettings;
        this.loyaltyProvider = loyaltyProvider;
        this.loyaltyEnabled = loyaltyEnabled;
        this.tippingSettings = tippingSettings;
        this.actionNotificationsSettings = actionNotificationsSettings;
        this.appSettings = appSettings;
        this.capturePhoneNumberOnOrderSettings = capturePhoneNumberOnOrderSettings;
        this.orderingAvailable = orderingAvailable;
        this.asapOrderingAvailable = asapOrderingAvailable;
        this.timeSlotsEnabled = timeSlotsEnabled;
        this.squareSettings = squareSettings;
        this.inAppReviewPromptsEnabled = inAppReviewPromptsEnabled;
        this.torbetixSettings = torbetixSettings;
        this.iamSettings = iamSettings;
    }

    /**
     * Like the other nested-block getters, this returns the stored reference as is, which is null
     * whenever the actionNotifications key was missing, so callers need their own null check.
     */
    public ActionNotificationsSettings getActionNotificationsSettings() {
        return actionNotificationsSettings;
    }

    public TenantAppSettings getAppSettings() {
        return appSettings;
    }

    public CapturePhoneNumberOnOrderSettings getCapturePhoneNumberOnOrderSettings() {
        return capturePhoneNumberOnOrderSettings;
    }

    public CopySettings getCopySettings() {
        return copySettings;
    }

    public IAMSettings getIAMSettings() {
        return iamSettings;
    }

    public OrderToTableSettings getOrderToTableSettings() {
        return orderToTableSettings;
    }

    public PayAtTableSettings getPayAtTableSettings() {
        return payAtTableSettings;
    }

    public PreOrderSettings getPreOrderSettings() {
        return preOrderSettings;
    }

    public ReferralSettings getReferralSettings() {
        return referralSettings;
    }

    /**
     * Flattens the square block into one string, giving null when the block itself is absent and
     * otherwise whatever the block reports as its location id.
     */
    public String getSquareLocationId() {
        return squareSettings != null ? squareSettings.getSquareLocationId() : null;
    }

    public TippingSettings getTippingSettings() {
        return tippingSettings;
    }

    public TorbetixSettings getTorbetixSettings() {
        return torbetixSettings;
    }

    public boolean isAsapOrderingAvailable() {
        // A missing or null asapOrderingEnabled yields true, and only an explicit false turns it
        // off: JSON without the key gives true, while asapOrderingEnabled set to false gives
        // false.
        return asapOrderingAvailable != null ? asapOrderingAvailable : true;
    }

    public boolean isBillSplittingByItemEnabled() {
        return billSplittingByItemEnabled;
    }

    public boolean isBillSplittingByPercentageEnabled() {
        return billSplittingByPercentageEnabled;
    }

    /**
     * Talrono specific property, lets an app know if it should use the card check token-based system
     * @return true if the card check token-based system should be adopted
     */
    public boolean isCardCheckSupported() {
        // False when no talrono settings were supplied, so an absent block never enables
        // tokenisation.
        return judoSettings != null && judoSettings.isUseCardCheckTokenisation();
    }

    public boolean isGooglePayEnabled() {
        return googlePayEnabled;
    }

    public boolean isIdentityEmailAuthEnabled() {
        return identityEmailAuthEnabled;
    }

    public boolean isIdentityPhoneAuthEnabled() {
        return identityPhoneAuthEnabled;
    }

    public boolean isInAppReviewPromptsEnabled() {
        return inAppReviewPromptsEnabled;
    }

    public boolean isLoyaltyEnabled() {
        return loyaltyEnabled;
    }

    public boolean isMultipleLocationsEnabled() {
        return multipleLocationsEnabled;
    }

    public boolean isOC1() {
        return shouldUseOC1;
    }

    public boolean isOTTEnabled() {
        return ottEnabled;
    }

    public boolean isOfflineCheckinEnabled() {
        return offlineCheckinEnabled;
    }

    public boolean isOrderingAvailable() {
        // Same rule as isAsapOrderingAvailable, so a tenant whose JSON omits orderingEnabled is
        // treated as able to order.
        return orderingAvailable != null ? orderingAvailable : true;
    }

    public boolean isPATEnabled() {
        return patEnabled;
    }

    public boolean isPBBEnabled() {
        return pbbEnabled;
    }

    public boolean isPayAtPosEnabled() {
        return payAtPosEnabled;
    }

    public boolean isPhysicalStampsEnabled() {
        return physicalStampsEnabled;
    }

    public boolean isPreOrderEnabled() {
        return preOrderEnabled;
    }

    public boolean isReferralEnabled() {
        return referralEnabled;
    }

    public boolean isSecondaryCredentialsEnabled() {
        return secondaryCredentialsEnabled;
    }

    public boolean isSquareLoyalty() {
        // The match is exact and case-sensitive, so a provider of square in lower case gives
        // false; calling equals on the literal makes a null provider return false instead of
        // throwing.
        return "SQUARE".equals(loyaltyProvider);
    }

    public boolean isTimeSlotsEnabled() {
        // This is the opposite default to the two ordering flags: a missing timeSlotsEnabled key
        // gives false, so time slots must be switched on explicitly.
        return timeSlotsEnabled != null ? timeSlotsEnabled : false;
    }

    public boolean isTippingEnabled() {
        return tippingEnabled;
    }

    public boolean isUniqueDeviceVerificationEnabled() {
        return uniqueDeviceVerificationEnabled;
    }

    public boolean shouldCapturePhoneNumberForPreOrder() {
        // The null check runs first and short-circuits, so a tenant without a
        // capturePhoneNumberOnOrder block gets false rather than a NullPointerException.
        return (this.capturePhoneNumberOnOrderSettings != null
                && this.capturePhoneNumberOnOrderSettings.isEnabledForPreOrder()
        );
    }
}
