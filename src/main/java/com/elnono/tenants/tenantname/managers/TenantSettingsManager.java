/*
 * Answers feature and configuration questions for one tenant app from three sources: local
 * feature-flag overrides, tenant settings fetched from the backend, and build resources read
 * through LocalizedResources. Tenant-level settings are loaded from PreferencesStore at
 * construction, and fetchTenantSettings replaces them and saves them back. connectToLocation can
 * put a location-specific settings entry in place. While that entry exists, getSettings returns
 * its settings instead of the tenant-level ones, so every settings-based getter follows whichever
 * location is active. Disposing the handle returned by connectToLocation clears that entry, which
 * makes the getters fall back to the tenant-level settings.
 */
package com.elnono.tenants.tenantname.managers;

import android.annotation.SuppressLint;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.managers.FeatureFlags.FeatureFlag;

import com.dorvono.peppersdk.model.settings.ActionNotificationsSettings;
import com.dorvono.peppersdk.model.settings.IAMSettings;
import com.dorvono.peppersdk.model.settings.OrderToTableSettings;
import com.dorvono.peppersdk.model.settings.PayAtTableSettings;
import com.dorvono.peppersdk.model.settings.PreOrderSettings;
import com.dorvono.peppersdk.model.settings.ReferralSettings;
import com.dorvono.peppersdk.model.settings.TenantAppSettings;
import com.dorvono.peppersdk.model.settings.TenantSettings;
import com.dorvono.peppersdk.model.settings.TippingSettings;
import com.dorvono.peppersdk.model.settings.TorbetixSettings;

import app.activity.feed.PepperRepository;
import app.activity.feed.PreferencesStore;

import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import app.payment.LocalizedResources;

import app.strings.StringPlaceholderData;

import app.util.OnceDisposable;

public final class TenantSettingsManager {
    /**
     * Build-time strings, integers and booleans come from here, either by resource id or by
     * resource name.
     */
    public final LocalizedResources resources;
    /**
     * Tenant-level settings. The value loaded from storage may be null, which is why every
     * settings-based getter checks getSettings() for null before reading.
     */
    public TenantSettings settings;
    public final PepperRepository sdkHelper;
    public final PreferencesStore storageHelper;

    /**
     * Settings for the location most recently connected through connectToLocation. While it is
     * non-null it takes precedence over settings in getSettings.
     */
    public LocationSettingsEntry cachedLocation;

    /**
     * Nothing is fetched here. The constructor only wires the collaborators and seeds settings
     * from storage, so getters answer from the last saved settings until fetchTenantSettings or
     * connectToLocation runs.
     */
    public TenantSettingsManager(LocalizedResources resources, PepperRepository sdkHelper,
                                 PreferencesStore storageHelper) {
        super();
        this.resources = resources;
        this.sdkHelper = sdkHelper;
        this.storageHelper = storageHelper;
        this.settings = storageHelper.getTenantSettings();
    }

    /**
     * Looked up by resource name rather than by id, so the result depends on whether the build
     * defines a string with this name.
     */
    public final String getClientToken() {
        return resources.getStringByName("payments_judo_clientToken");
    }

    public final boolean isPayAtPosEnabled() {
        return getSettings() != null && getSettings().isPayAtPosEnabled();
    }

    /**
     * Returns an override if one is set, otherwise the build integer, and 16 when that integer is
     * 0. For example, with no override a resource value of 0 gives 16, and a value of 25 gives 25.
     */
    public final int getMaxFavouritesCount() {
        int maxFavouritesCount = 16;
        // The 16 passed to getOverride is its default and matches the fallback used below.
        if (FeatureFlags.hasOverride(FeatureFlag.MAX_FAVOURITES_COUNT)) {
            maxFavouritesCount = ((Number) FeatureFlags.getOverride(FeatureFlag.MAX_FAVOURITES_COUNT, 16)).intValue();
        } else {
            int configuredCount = resources.getInteger(R.integer.locations_maxFavouritesCount);
            // A value of 0 is treated as "not configured" rather than as a real limit of zero
            // favourites.
            if (configuredCount != 0) {
                maxFavouritesCount = configuredCount;
            }
        }
        return maxFavouritesCount;
    }

    /**
     * Typical flag pattern, repeated by most is… methods below. A local override wins outright,
     * including an override of false. Only without an override is the fetched setting consulted,
     * and missing settings count as disabled.
     */
    public final boolean isPbbEnabled() {
        return FeatureFlags.hasOverride(FeatureFlag.PBB_ENABLED) ? FeatureFlags.getOverride(FeatureFlag
                .PBB_ENABLED, false).booleanValue() : getSettings() != null && getSettings().isPBBEnabled();
    }

    /**
     * Parsed from a build string. An unrecognised string becomes PaymentsMode.UNDEFINED rather
     * than null.
     */
    public final TenantSettingsManager.PaymentsMode getPaymentsMode() {
        return TenantSettingsManager.PaymentsMode.Companion.fromValue(resources.getString(R.string.payments_mode));
    }

    public final boolean isPhysicalStampsEnabled() {
        return FeatureFlags.hasOverride(FeatureFlag.PHYSICAL_STAMPS_ENABLED) ? FeatureFlags
                .getOverride(FeatureFlag.PHYSICAL_STAMPS_ENABLED, false).booleanValue() : getSettings() != null && getSettings().isPhysicalStampsEnabled();
    }

    /**
     * Parsed from a build string. Unknown text maps to PaymentsProvider.UNDEFINED.
     */
    public final PaymentsProvider getPaymentsProvider() {
        return PaymentsProvider.Companion.fromValue(resources.getString(R.string.payments_provider));
    }

    public final boolean isPreOrderEnabled() {
        return FeatureFlags.hasOverride(FeatureFlag.PREORDER_ENABLED) ? FeatureFlags
                .getOverride(FeatureFlag.PREORDER_ENABLED, false).booleanValue() : getSettings() != null && getSettings().isPreOrderEnabled();
    }

    public final String getPhoneNumberRegion() {
        String string = resources.getString(R.string.region_phoneNumberRegion);
        return string;
    }

    /**
     * Unlike the other flags, the fallback here is a build boolean, so fetched tenant settings
     * never influence this answer.
     */
    public final boolean isProductionPayments() {
        return FeatureFlags.hasOverride(FeatureFlag.IS_PRODUCTION_PAYMENTS)
                ? FeatureFlags.getOverride(FeatureFlag.IS_PRODUCTION_PAYMENTS, false).booleanValue()
                : resources.getBoolean(R.bool.payments_production);
    }

    /**
     * If either the settings or their pre-order section is absent, 0 is returned. The padding and
     * start getters below follow the same rule, so callers cannot tell "unset" from an explicit 0.
     */
    public final int getPreOrderReadyPeriodEnd() {
        int readyPeriodEnd;
        if (getSettings() == null) {
            readyPeriodEnd = 0;
        } else {
            PreOrderSettings preOrderSettings = getSettings().getPreOrderSettings();
            readyPeriodEnd = preOrderSettings != null ? preOrderSettings.getReadyPeriodEnd() : 0;
        }

        return readyPeriodEnd;
    }

    public final boolean isReferralEnabled() {
        return getSettings() != null && getSettings().isReferralEnabled();
    }

    public final int getPreOrderReadyPeriodPadding() {
        int readyPeriodPadding;
        if (getSettings() == null) {
            readyPeriodPadding = 0;
        } else {
            PreOrderSettings preOrderSettings = getSettings().getPreOrderSettings();
            readyPeriodPadding = preOrderSettings != null ? preOrderSettings.getReadyPeriodPadding() : 0;
        }

        return readyPeriodPadding;
    }

    public final boolean isSecondaryCredentialsEnabled() {
        return FeatureFlags.hasOverride(FeatureFlag.SECONDARY_CREDENTIALS_ENABLED) ? FeatureFlags
                .getOverride(FeatureFlag.SECONDARY_CREDENTIALS_ENABLED, false).booleanValue() : getSettings() != null && getSettings().isSecondaryCredentialsEnabled();
    }

    public final int getPreOrderReadyPeriodStart() {
        int readyPeriodStart;
        if (getSettings() == null) {
            readyPeriodStart = 0;
        } else {
            PreOrderSettings preOrderSettings = getSettings().getPreOrderSettings();
            readyPeriodStart = preOrderSettings != null ? preOrderSettings.getReadyPeriodStart() : 0;
        }

        return readyPeriodStart;
    }

    public final boolean isSquareLoyalty() {
        return FeatureFlags.hasOverride(FeatureFlag.IS_SQUARE_LOYALTY) ? FeatureFlags
                .getOverride(FeatureFlag.IS_SQUARE_LOYALTY, false).booleanValue() : getSettings() != null && getSettings().isSquareLoyalty();
    }

    /**
     * Returns 0 when there is no referral section, including when settings are null.
     */
    public final int getStampsPerReferee() {
        int stampsPerReferee;
        if (getSettings() == null) {
            stampsPerReferee = 0;
        } else {
            ReferralSettings referralSettings = getSettings().getReferralSettings();
            stampsPerReferee = referralSettings != null ? referralSettings.getStampsPerReferee() : 0;
        }

        return stampsPerReferee;
    }

    public final boolean isTimeSlotsEnabled() {
        return FeatureFlags.hasOverride(FeatureFlag.TIMESLOTS_ENABLED) ? FeatureFlags
                .getOverride(FeatureFlag.TIMESLOTS_ENABLED, false).booleanValue() : getSettings() != null && getSettings().isTimeSlotsEnabled();
    }

    /**
     * The lint suppression only silences the format-argument check for this string resource.
     */
    @SuppressLint({"StringFormatMatches"})
    public final String getReferralMessage(int refCode) {
        StringPlaceholderData.Companion placeholders = StringPlaceholderData.Companion;
        // The three placeholder objects are passed in a fixed order: referral code, app display
        // name, URL scheme. The format string's argument positions must keep that order.
        String message = this.resources.getString(R.string.referral_message, new Object[]{placeholders.withReferralCode(refCode), placeholders.withApplicationName(this.getAppDisplayName()), placeholders.withUrlScheme(this.getAppUrlScheme())});
        return message;
    }

    public final boolean isTippingEnabled() {
        return FeatureFlags.hasOverride(FeatureFlag.TIPPING_ENABLED) ? FeatureFlags
                .getOverride(FeatureFlag.TIPPING_ENABLED, false).booleanValue() : getSettings() != null && getSettings().isTippingEnabled();
    }

    public final boolean shouldCapturePhoneNumberForPreOrder() {
        return getSettings() != null && getSettings().shouldCapturePhoneNumberForPreOrder();
    }

    /**
     * Checks an override first. Otherwise it walks settings, then action notifications, then the
     * user-billed entry, returning false at the first missing level. Only the email flag of that
     * entry is read.
     */
    public final boolean isReceiptUserBilledEnabled() {
        boolean enabled;
        if (FeatureFlags.hasOverride(FeatureFlag.RECEIPT_USER_BILLED_ENABLED)) {
            enabled = FeatureFlags.getOverride(FeatureFlag.RECEIPT_USER_BILLED_ENABLED, false).booleanValue();
        } else if (getSettings() == null) {
            enabled = false;
        } else {
            ActionNotificationsSettings notificationsSettings = getSettings().getActionNotificationsSettings();
            if (notificationsSettings == null) {
                enabled = false;
            } else {
                ActionNotificationsSettings.ActionNotificationSettings userBilledSettings = notificationsSettings.getOrderUserBilledSettings();
                enabled = userBilledSettings != null ? userBilledSettings.isEmail() : false;
            }
        }

        return enabled;
    }

    public final boolean shouldShowCopyright() {
        boolean showCopyright = true;
        if (getSettings() != null) {
            TenantAppSettings appSettings = getSettings().getAppSettings();
            if (appSettings != null) {
                Boolean copyrightSetting = appSettings.getShowCopyright();
                if (copyrightSetting != null) {
                    showCopyright = copyrightSetting.booleanValue();
                }
            }
        }

        return showCopyright;
    }

    /**
     * Updates memory and storage together, so the next construction starts from these settings.
     * While a location entry is cached, getters still read the location settings, not these.
     */
    public final void onNewTenantSettingsObtained(TenantSettings newSettings) {
        this.settings = newSettings;
        this.storageHelper.saveTenantSettings(newSettings);
    }

    /**
     * Same tri-state handling as shouldShowCopyright: absent means shown.
     */
    public final boolean shouldShowRecentOrders() {
        boolean showRecentOrders = true;
        if (getSettings() != null) {
            TenantAppSettings appSettings = getSettings().getAppSettings();
            if (appSettings != null) {
                Boolean recentOrdersSetting = appSettings.getShowRecentOrders();
                if (recentOrdersSetting != null) {
                    showRecentOrders = recentOrdersSetting.booleanValue();
                }
            }
        }

        return showRecentOrders;
    }

    public final String getSquareApplicationId() {
        return resources.getStringByName("payments_square_applicationId");
    }

    /**
     * Returns null when settings are missing, so callers must handle null.
     */
    public final String getSquareLocationId() {
        return getSettings() != null ? getSettings().getSquareLocationId() : null;
    }

    public final String getStripePublishableKey() {
        return resources.getStringByName("payments_stripe_publishableKey");
    }

    public final String getTenantId() {
        String string = resources.getString(R.string.tenantId);
        return string;
    }

    public final String getTippingScheme() {
        String scheme;
        if (getSettings() == null) {
            scheme = null;
        } else {
            TippingSettings tippingSettings = getSettings().getTippingSettings();
            scheme = tippingSettings != null ? tippingSettings.getScheme() : null;
        }

        return scheme;
    }

    /**
     * Never returns null. An absent tipping section yields an empty list, so callers can iterate
     * without a check.
     */
    public final List<Double> getTippingValues() {
        List<Double> values = null;
        if (getSettings() != null) {
            TippingSettings tippingSettings = getSettings().getTippingSettings();
            if (tippingSettings != null) {
                values = tippingSettings.getValues();
            }
        }

        List<Double> result = values;
        if (values == null) {
            result = CollectionsKt.emptyList();
        }

        return result;
    }

    public final int getTopupAmountAlternative() {
        return resources.getInteger(R.integer.payments_topupAmountAlternative);
    }

    public final int getTopupAmountDefault() {
        return resources.getInteger(R.integer.payments_topupAmountDefault);
    }

    /**
     * Null means no IAM settings are available. No default auth method is chosen here.
     */
    public final IAMSettings.UserAuthMethod getUserAuthMethod() {
        IAMSettings.UserAuthMethod authMethod;
        if (getSettings() == null) {
            authMethod = null;
        } else {
            IAMSettings iamSettings = getSettings().getIAMSettings();
            authMethod = iamSettings != null ? iamSettings.getUserAuthMethod() : null;
        }

        return authMethod;
    }

    /**
     * Read from the Torbetix tenant settings and may be null. getGooglePayMerchantIdentifier, by
     * contrast, reads a build resource.
     */
    public final String getGooglePayMerchantId() {
        String merchantId;
        if (getSettings() == null) {
            merchantId = null;
        } else {
            TorbetixSettings torbetixSettings = getSettings().getTorbetixSettings();
            merchantId = torbetixSettings != null ? torbetixSettings.getGooglePayMerchantId() : null;
        }

        return merchantId;
    }

    /**
     * Read from fetched settings, unlike the name-based payment strings above, which come from
     * build resources.
     */
    public final String getTorbetixMerchantId() {
        String merchantId;
        if (getSettings() == null) {
            merchantId = null;
        } else {
            TorbetixSettings torbetixSettings = getSettings().getTorbetixSettings();
            merchantId = torbetixSettings != null ? torbetixSettings.getMerchantId() : null;
        }

        return merchantId;
    }

    public final boolean isAsapOrderingAvailable() {
        return getSettings() != null && getSettings().isAsapOrderingAvailable();
    }

    /**
     * True only when the app settings carry a minimum age. getRegistrationMinimumAge relies on
     * this as its guard.
     */
    public final boolean hasRegistrationMinimumAge() {
        Integer minimumAge = null;
        TenantSettings currentSettings = this.getSettings();
        if (currentSettings != null) {
            TenantAppSettings appSettings = currentSettings.getAppSettings();
            if (appSettings != null) {
                minimumAge = appSettings.getRegistrationMinimumAge();
            }
        }

        return minimumAge != null;
    }

    public final boolean isInAppReviewPromptsEnabled() {
        return getSettings() != null && getSettings().isInAppReviewPromptsEnabled();
    }

    public final boolean isBillSplittingByItemEnabled() {
        return FeatureFlags.hasOverride(FeatureFlag.BILL_SPLITTING_BY_ITEM) ? FeatureFlags
                .getOverride(FeatureFlag.BILL_SPLITTING_BY_ITEM, false).booleanValue() : getSettings() != null && getSettings().isBillSplittingByItemEnabled();
    }

    public final boolean isBillSplittingByPercentageEnabled() {
        return FeatureFlags.hasOverride(FeatureFlag.BILL_SPLITTING_BY_PERCENTAGE) ? FeatureFlags
                .getOverride(FeatureFlag.BILL_SPLITTING_BY_PERCENTAGE, false).booleanValue() : getSettings() != null && getSettings().isBillSplittingByPercentageEnabled();
    }

    public final boolean shouldShowCategoryGroups() {
        boolean showCategoryGroups;
        if (getSettings() == null) {
            showCategoryGroups = false;
        } else {
            TenantAppSettings appSettings = getSettings().getAppSettings();
            if (appSettings == null) {
                showCategoryGroups = false;
            } else {
                Boolean categoryGroupsSetting = appSettings.getShowCategoryGroups();
                showCategoryGroups = categoryGroupsSetting != null ? categoryGroupsSetting.booleanValue() : false;
            }
        }

        return showCategoryGroups;
    }

    // Reuses the cached settings when already connected to the same location, otherwise loads them.
    public final Pair<Completable, Disposable> connectToLocation(String locationId) {
        Pair<Completable, Disposable> result;
        // The current entry is captured in a local before anything is disposed, because disposing
        // may reset cachedLocation while its location id and settings are still needed below.
        final TenantSettingsManager.LocationSettingsEntry entry = this.cachedLocation;
        // Reuse requires an exact, case-sensitive match of location ids. A null cachedLocation
        // always takes the fetch path.
        if (entry != null && Intrinsics.areEqual(entry.getLocationId(), locationId)) {
            // Ends the previous holder's session before a fresh handle is issued for the same
            // location.
            entry.getDisposer().dispose();
            // The dispose callback clears cachedLocation through setActiveSession, so whoever
            // holds the returned handle ends the location session by disposing it.
            class ResetSessionOnDispose extends Lambda implements Function0 {
                @Override
                public Unit invoke() {
                    clearSession();
                    return Unit.INSTANCE;
                }

                private final void clearSession() {
                    setActiveSession(TenantSettingsManager.this, null);
                }

                ResetSessionOnDispose() {
                    super(0);
                }
            }

            OnceDisposable onceDisposable = new OnceDisposable(new ResetSessionOnDispose());
            // A new entry carries the same id and settings but the new handle as its disposer, so
            // a later switch of location disposes this handle and not the old one.
            this.cachedLocation = new TenantSettingsManager.LocationSettingsEntry(entry.getLocationId(), entry.getSettings(), onceDisposable);
            // Nothing needs loading, so the Completable is already complete. For example,
            // connecting to "A" twice fetches once and the second call returns at once.
            result = TuplesKt.to(Completable.complete(), onceDisposable);
        } else {
            // Identical in effect to ResetSessionOnDispose. It is declared separately for the
            // fetch branch.
            class ClearSessionOnDispose extends Lambda implements Function0 {
                @Override
                public Unit invoke() {
                    clearSession();
                    return Unit.INSTANCE;
                }

                private final void clearSession() {
                    setActiveSession(TenantSettingsManager.this, null);
                }

                ClearSessionOnDispose() {
                    super(0);
                }
            }

            OnceDisposable onceDisposable = new OnceDisposable(new ClearSessionOnDispose());
            // The composite groups the session-clearing handle with the fetch subscription, so
            // disposing it both cancels a pending fetch and clears the session.
            CompositeDisposable disposer = new CompositeDisposable();
            disposer.add(onceDisposable);
            // On success, onSettingsObtained stores the location entry with this composite as its
            // disposer. On subscribe, the subscription is added to the composite. ignoreElement
            // leaves callers only completion or error, and on error cachedLocation is left
            // unchanged.
            result = TuplesKt.to(this.sdkHelper.fetchSettingsForTenant(this.getTenantId(), locationId)
                    .doOnSuccess(settings -> onSettingsObtained(this, locationId, disposer, settings))
                    .doOnSubscribe(disposable -> addDisposable(disposer, disposable))
                    .ignoreElement(), disposer);
        }

        return result;
    }

    /**
     * This is the single source every settings-based getter reads: the location entry when one is
     * cached, otherwise the tenant-level settings.
     */
    public final TenantSettings getSettings() {
        return this.cachedLocation == null ? this.settings : this.cachedLocation.getSettings();
    }

    public final boolean isMultipleLocationsEnabled() {
        return FeatureFlags.hasOverride(FeatureFlag.LOCATIONS_MULTI_ENABLED) ? FeatureFlags
                .getOverride(FeatureFlag.LOCATIONS_MULTI_ENABLED, false).booleanValue() : getSettings() != null && getSettings().isMultipleLocationsEnabled();
    }

    public final int getTippingDefaultValue() {
        int defaultValue;
        if (getSettings() == null) {
            defaultValue = 0;
        } else {
            TippingSettings tippingSettings = getSettings().getTippingSettings();
            defaultValue = tippingSettings != null ? tippingSettings.getDefaultValue() : 0;
        }

        return defaultValue;
    }

    public final boolean isOC1() {
        return FeatureFlags.hasOverride(FeatureFlag.IS_OC1) ? FeatureFlags.getOverride(FeatureFlag
                .IS_OC1, false).booleanValue() : getSettings() != null && getSettings().isOC1();
    }

    public final boolean isPreorderDiscountCheapestProduct() {
        return resources.getBoolean(R.bool.preorder_discountCheapestProduct);
    }

    public final boolean isOttEnabled() {
        return FeatureFlags.hasOverride(FeatureFlag.OTT_ENABLED) ? FeatureFlags
                .getOverride(FeatureFlag.OTT_ENABLED, false).booleanValue() : getSettings() != null && getSettings().isOTTEnabled() ? true : false;
    }

    /**
     * Any unknown environment string resolves to BETA, so only a value matching "PRODUCTION"
     * without regard to case yields PROD.
     */
    public final TenantSettingsManager.Environment getEnvironment() {
        return TenantSettingsManager.Environment.Companion.fromValue(resources.getString(R.string.environment));
    }

    public final boolean isOttLocationValidationEnabled() {
        return FeatureFlags.hasOverride(FeatureFlag.OTT_LOCATION_VALIDATION_ENABLED) ? FeatureFlags
                .getOverride(FeatureFlag.OTT_LOCATION_VALIDATION_ENABLED, false).booleanValue() : getSettings() != null && getSettings().getOrderToTableSettings() != null && getSettings().getOrderToTableSettings().isLimitLocationRange();
    }

    /**
     * Since unknown environments become BETA, only a PROD environment returns the production
     * template URL. Every other value returns the beta one.
     */
    public final String getTemplateUrl() {
        String templateUrl;
        if (this.getEnvironment() == Environment.BETA) {
            templateUrl = this.resources.getString(R.string.v4_template_url_beta);
        } else {
            templateUrl = this.resources.getString(R.string.v4_template_url_prod);
        }

        return templateUrl;
    }

    public final boolean isOttNfcEnabled() {
        return FeatureFlags.hasOverride(FeatureFlag.OTT_NFC_ENABLED) ? FeatureFlags
                .getOverride(FeatureFlag.OTT_NFC_ENABLED, false).booleanValue() : getSettings() != null && getSettings().getOrderToTableSettings() != null && getSettings().getOrderToTableSettings().isNfcEnabled();
    }

    public final String getFeedbackEmail() {
        String string = resources.getString(R.string.feedback_email);
        return string;
    }

    public final boolean isOfflineCheckinEnabled() {
        return FeatureFlags.hasOverride(FeatureFlag.OFFLINE_CHECKIN_ENABLED) ? FeatureFlags
                .getOverride(FeatureFlag.OFFLINE_CHECKIN_ENABLED, false).booleanValue() : getSettings() != null && getSettings().isOfflineCheckinEnabled();
    }

    public final String getGooglePayCountryCode() {
        return resources.getStringByName("gpay_countryCode");
    }

    public final boolean isReceiptOrderCompletedEnabled() {
        boolean enabled;
        if (FeatureFlags.hasOverride(FeatureFlag.RECEIPT_ORDER_COMPLETED_ENABLED)) {
            enabled = FeatureFlags.getOverride(FeatureFlag.RECEIPT_ORDER_COMPLETED_ENABLED, false).booleanValue();
        } else if (getSettings() == null) {
            enabled = false;
        } else {
            ActionNotificationsSettings notificationsSettings = getSettings().getActionNotificationsSettings();
            if (notificationsSettings == null) {
                enabled = false;
            } else {
                ActionNotificationsSettings.ActionNotificationSettings orderCompletedSettings = notificationsSettings.getOrderCompletedSettings();
                enabled = orderCompletedSettings != null ? orderCompletedSettings.isEmail() : false;
            }
        }

        return enabled;
    }

    public final String getGooglePayMerchantIdentifier() {
        return resources.getStringByName("gpay_merchantId");
    }

    public final boolean isOrderingAvailable() {
        return getSettings() != null && getSettings().isOrderingAvailable();
    }

    public final String getGooglePayMerchantTitle() {
        return resources.getStringByName("gpay_merchantTitle");
    }

    public final boolean isPatEnabled() {
        return FeatureFlags.hasOverride(FeatureFlag.PAT_ENABLED) ? FeatureFlags
                .getOverride(FeatureFlag.PAT_ENABLED, false).booleanValue() : getSettings() != null && getSettings().isPATEnabled();
    }

    // The configured Judo id with all dashes removed.
    public final String getJudoId() {
        // The same string could be read with an id-based lookup, but a name-based lookup can
        // return null, so null is passed through rather than stripped.
        String judoId = resources.getStringByName("payments_judo_id");
        // A Regex of "-" removes every hyphen, for example "12-34-56" becomes "123456".
        return judoId == null ? null : (new Regex("-")).replace(judoId, "");
    }

    public final boolean isPatLocationValidationEnabled() {
        return FeatureFlags.hasOverride(FeatureFlag.PAT_LOCATION_VALIDATION_ENABLED) ? FeatureFlags
                .getOverride(FeatureFlag.PAT_LOCATION_VALIDATION_ENABLED, false).booleanValue() : getSettings() != null && getSettings().getPayAtTableSettings() != null && getSettings().getPayAtTableSettings().isLimitLocationRange();
    }

    public final String getJudoClientSecret() {
        return resources.getStringByName("payments_judo_clientSecret");
    }

    public final boolean isPatNfcEnabled() {
        return FeatureFlags.hasOverride(FeatureFlag.PAT_NFC_ENABLED) ? FeatureFlags
                .getOverride(FeatureFlag.PAT_NFC_ENABLED, false).booleanValue() : getSettings() != null && getSettings().getPayAtTableSettings() != null && getSettings().getPayAtTableSettings().isNfcEnabled();
    }

    /**
     * Called from the doOnSuccess of connectToLocation. The previous entry's disposer is disposed
     * before the new entry is stored, so if disposing it clears cachedLocation, that happens first
     * and cannot wipe out the new entry.
     */
    public static final void onSettingsObtained(TenantSettingsManager manager, String locationId, CompositeDisposable disposer, TenantSettings settings) {
        LocationSettingsEntry previous = manager.cachedLocation;
        if (previous != null) {
            previous.getDisposer().dispose();
        }
        // The composite stored here is the one handed to the caller, so the caller's dispose and a
        // later location switch act on the same disposer.
        manager.cachedLocation = new LocationSettingsEntry(locationId, settings, disposer);
    }

    /**
     * Called on subscribe, so the upstream subscription joins the composite and is cancelled along
     * with it.
     */
    public static final void addDisposable(CompositeDisposable disposer, Disposable disposable) {
        disposer.add(disposable);
    }

    /**
     * Called when the tenant-level fetch succeeds. Storage is written through
     * onNewTenantSettingsObtained.
     */
    public static final void onTenantSettingsFetched(TenantSettingsManager manager, TenantSettings settings) {
        manager.onNewTenantSettingsObtained(settings);
    }

    /**
     * Passing null ends the location session, after which getSettings returns the tenant-level
     * settings.
     */
    public static final void setActiveSession(TenantSettingsManager tenantSettingsManager, LocationSettingsEntry locationSettingsEntry) {
        tenantSettingsManager.cachedLocation = locationSettingsEntry;
    }

    /**
     * Returns the Completable without subscribing to it. Settings are replaced and saved only when
     * a caller subscribes and the fetch succeeds, and on error the current settings stay as they
     * are.
     */
    public final Completable fetchTenantSettings() {
        Completable completable = sdkHelper.fetchTenantSettings(getTenantId())
                .doOnSuccess(settings -> onTenantSettingsFetched(this, settings))
                .ignoreElement();
        return completable;
    }

    public final boolean isJudoCardCheckEnabled() {
        return FeatureFlags.hasOverride(FeatureFlag.USE_JUDO_CARD_CHECK) ? FeatureFlags
                .getOverride(FeatureFlag.USE_JUDO_CARD_CHECK, false).booleanValue() : getSettings() != null && getSettings().isCardCheckSupported();
    }

    public final boolean isAgeRequestEnabled() {
        boolean ageRequestEnabled;
        if (getSettings() == null) {
            ageRequestEnabled = false;
        } else {
            TenantAppSettings appSettings = getSettings().getAppSettings();
            if (appSettings == null) {
                ageRequestEnabled = false;
            } else {
                ageRequestEnabled = appSettings.isAgeRequestEnabled();
            }
        }

        return ageRequestEnabled;
    }

    public final boolean isAmexSupported() {
        return this.resources.getBooleanByName("gpay_supportedNetworksAmex");
    }

    /**
     * The build boolean is a hard gate. When it is false, even an override of true is ignored and
     * the result is false.
     */
    public final boolean isGooglePayEnabled() {
        boolean googlePayEnabled = false;
        if (this.resources.getBoolean(R.bool.gpay_enabled)) {
            if (FeatureFlags.hasOverride(FeatureFlag.GPAY_ENABLED)) {
                googlePayEnabled = FeatureFlags.getOverride(FeatureFlag.GPAY_ENABLED, false).booleanValue();
            } else {
                TenantSettings currentSettings = this.getSettings();
                if (currentSettings != null) {
                    googlePayEnabled = currentSettings.isGooglePayEnabled();
                }
            }
        }

        return googlePayEnabled;
    }

    public final boolean isMastercardSupported() {
        return resources.getBooleanByName("gpay_supportedNetworksMastercard");
    }

    /**
     * Returns -1 as a sentinel when no minimum age is configured, for example no age gives -1 and
     * an age of 18 gives 18.
     */
    public final int getRegistrationMinimumAge() {
        int minimumAge = -1;
        Number age = -1;
        // The guard confirms a value exists. The nested null checks below repeat that lookup, and
        // age keeps -1 only if the value vanished between the two reads.
        if (this.hasRegistrationMinimumAge()) {
            TenantSettings currentSettings = this.getSettings();
            if (currentSettings != null) {
                TenantAppSettings appSettings = currentSettings.getAppSettings();
                if (appSettings != null) {
                    Number registrationMinimumAge = appSettings.getRegistrationMinimumAge();
                    if (registrationMinimumAge != null) {
                        age = registrationMinimumAge;
                    }
                }
            }

            minimumAge = age.intValue();
        }

        return minimumAge;
    }

    public final boolean isVisaSupported() {
        return resources.getBooleanByName("gpay_supportedNetworksVisa");
    }

    public final String getAppDisplayName() {
        String string = resources.getString(R.string.app_displayName);
        return string;
    }

    public final boolean isIdentityEmailAuthEnabled() {
        return getSettings() != null && getSettings().isIdentityEmailAuthEnabled();
    }

    public final String getAppUrlScheme() {
        String string = resources.getString(R.string.app_appURLScheme);
        return string;
    }

    public final boolean isIdentityPhoneAuthEnabled() {
        return getSettings() != null && getSettings().isIdentityPhoneAuthEnabled();
    }

    public final String getApplicationId() {
        String string = resources.getString(R.string.applicationid);
        return string;
    }

    public final boolean isUniqueDeviceVerificationEnabled() {
        return FeatureFlags.hasOverride(FeatureFlag.DEVICE_UNIQUENESS) ? FeatureFlags
                .getOverride(FeatureFlag.DEVICE_UNIQUENESS, false).booleanValue() : getSettings() != null && getSettings().isUniqueDeviceVerificationEnabled();
    }

    /**
     * Falls back to TABLE when settings, the pay-at-table section or its retrieval value is
     * missing, so the result is never null.
     */
    public final PayAtTableSettings.RetrievalBy getPayAtTableRetrievalBy() {
        PayAtTableSettings.RetrievalBy retrievalBy = getSettings() != null && getSettings().getPayAtTableSettings() != null ? getSettings().getPayAtTableSettings().getRetrievalBy() : null;
        return retrievalBy != null ? retrievalBy : PayAtTableSettings.RetrievalBy.TABLE;
    }

    public final boolean isLoyaltyEnabled() {
        return getSettings() != null && getSettings().isLoyaltyEnabled();
    }

    public final String getCurrencyCode() {
        String string = resources.getString(R.string.region_currencyCode);
        return string;
    }

    /**
     * An override wins. Otherwise the multi-part flag of the order-to-table settings is read, and
     * missing settings or a missing section count as false.
     */
    public final boolean isMpoEnabled() {
        boolean enabled;
        if (FeatureFlags.hasOverride(FeatureFlag.MPO_ENABLED)) {
            enabled = FeatureFlags.getOverride(FeatureFlag.MPO_ENABLED, false).booleanValue();
        } else if (getSettings() == null) {
            enabled = false;
        } else {
            OrderToTableSettings orderToTableSettings = getSettings().getOrderToTableSettings();
            if (orderToTableSettings == null) {
                enabled = false;
            } else {
                enabled = orderToTableSettings.isMultiPartEnabled();
            }
        }

        return enabled;
    }

    /**
     * The constant names differ from the stored strings, for example PROD is stored as
     * "PRODUCTION". Matching in fromValue uses value, not name().
     */
    public static enum Environment {
        PROD("PRODUCTION"),
        BETA("BETA");

        /**
         * Companion mirrors a Kotlin companion object, so callers use
         * Environment.Companion.fromValue.
         */
        public static final TenantSettingsManager.Environment.Companion Companion = new TenantSettingsManager.Environment.Companion((DefaultConstructorMarker) null);
        public final String value;

        private Environment(String value) {
            this.value = value;
        }

        /**
         * Unlike the other two enums, the accessor here is static and takes the constant as an
         * argument.
         */
        public static final String getValue(TenantSettingsManager.Environment environment) {
            return environment.value;
        }

        public static final class Companion {
            // Unknown values fall back to BETA.
            public final Environment fromValue(String value) {
                TenantSettingsManager.Environment[] environments = TenantSettingsManager.Environment.values();
                int length = environments.length;

                Environment environment = null;
                for (int i = 0; i < length; ++i) {
                    // The comparison ignores case, so "beta" and "Beta" both match BETA. A null
                    // value matches no constant.
                    if (StringsKt.equals(TenantSettingsManager.Environment.getValue(environments[i]), value, true)) {
                        environment = environments[i];
                        break;
                    }
                }

                return environment == null ? TenantSettingsManager.Environment.BETA : environment;
            }

            public Companion() {
                super();
            }

            public Companion(DefaultConstructorMarker marker) {
                this();
            }
        }
    }

    /**
     * Each constant's value is the text expected in the build string. UNDEFINED holds the empty
     * string, so an empty configured value matches it directly.
     */
    public static enum PaymentsProvider {
        UNDEFINED(""),
        TALRONO("TALRONO"),
        BRAINTREE("BRAINTREE"),
        SQUARE("SQUARE"),
        STRIPE("STRIPE"),
        TORBETIX("TORBETIX");

        public static final TenantSettingsManager.PaymentsProvider.Companion Companion = new TenantSettingsManager.PaymentsProvider.Companion((DefaultConstructorMarker) null);
        public final String value;

        private PaymentsProvider(String value) {
            this.value = value;
        }

        public final String getValue() {
            return this.value;
        }

        public static final class Companion {
            /**
             * Returns the first constant whose value equals the input ignoring case. An unmatched
             * or null input yields UNDEFINED, so the result is never null.
             */
            public final PaymentsProvider fromValue(String value) {
                PaymentsProvider[] providers = PaymentsProvider.values();
                int length = providers.length;

                TenantSettingsManager.PaymentsProvider paymentsProvider = null;
                for (int i = 0; i < length; ++i) {
                    if (StringsKt.equals(providers[i].getValue(), value, true)) {
                        paymentsProvider = providers[i];
                        break;
                    }
                }

                return paymentsProvider == null ? PaymentsProvider.UNDEFINED : paymentsProvider;
            }

            public Companion() {
                super();
            }

            public Companion(DefaultConstructorMarker marker) {
                this();
            }
        }
    }

    /**
     * Immutable record of one connected location. connectToLocation replaces it as a whole rather
     * than modifying it, which keeps the id, the settings and the disposer that ends their session
     * together.
     */
    public static final class LocationSettingsEntry {
        public final Disposable getDisposer() {
            return this.disposer;
        }

        public final String getLocationId() {
            return this.locationId;
        }

        public final TenantSettings getSettings() {
            return this.settings;
        }

        public final String locationId;
        public final TenantSettings settings;
        /**
         * When this disposer is disposed, the session it belongs to ends. The entry does not
         * dispose it on its own.
         */
        public final Disposable disposer;

        public LocationSettingsEntry(String locationId, TenantSettings settings, Disposable disposer) {
            super();
            this.locationId = locationId;
            this.settings = settings;
            this.disposer = disposer;
        }
    }

    /**
     * Values parsed from the payments mode build string. UNDEFINED matches an empty string and
     * also serves as the fallback.
     */
    public static enum PaymentsMode {
        UNDEFINED(""),
        PREPAY("PREPAY"),
        PAYATPOS("PAYATPOS"),
        PAYG("PAYG");

        public static final TenantSettingsManager.PaymentsMode.Companion Companion = new TenantSettingsManager.PaymentsMode.Companion((DefaultConstructorMarker) null);
        public final String value;

        private PaymentsMode(String value) {
            this.value = value;
        }

        public final String getValue() {
            return this.value;
        }

        public static final class Companion {
            /**
             * Matching ignores case, so "payg" returns PAYG, while an unknown text such as "cash"
             * returns UNDEFINED.
             */
            public final PaymentsMode fromValue(String value) {
                PaymentsMode[] modes = PaymentsMode.values();
                int length = modes.length;

                TenantSettingsManager.PaymentsMode paymentsMode = null;
                for (int i = 0; i < length; ++i) {
                    if (StringsKt.equals(modes[i].getValue(), value, true)) {
                        paymentsMode = modes[i];
                        break;
                    }
                }

                return paymentsMode == null ? PaymentsMode.UNDEFINED : paymentsMode;
            }

            public Companion() {
                super();
            }

            public Companion(DefaultConstructorMarker marker) {
                this();
            }
        }
    }
}
