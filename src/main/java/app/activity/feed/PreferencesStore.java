/*
 * Persists the app's session, user, order and flag state in Android SharedPreferences, storing
 * simple values directly and model objects as JSON made by the injected Gson through saveObject
 * and read back by getObject or getObjectWithType. Most simple-value writers come in pairs: a
 * private method that edits and applies, and a public Async wrapper that hands it to
 * CollectionUtils.runOnMainThread, while object writers work on the calling thread. Logging out
 * with saveLoggedInAsync(false) runs clearAllSync, which wipes the store and then puts back a few
 * values. Readers fall back to false, null or an empty list when a key is absent.
 */
package app.activity.feed;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.order.model.PreorderFilter;
import app.menu.ShortLocation;
import com.google.gson.reflect.TypeToken;
import app.util2.CollectionUtils;

import com.google.gson.Gson;
import com.elnono.tenants.tenantname.data.model.PaymentMethodType;
import com.dorvono.peppersdk.model.cards.Card;
import com.dorvono.peppersdk.model.checkin.Checkin;
import com.dorvono.peppersdk.model.locations.Location;
import com.dorvono.peppersdk.model.locations.LocationSummary;
import com.dorvono.peppersdk.model.locations.LocationsSummaryResponse;
import com.dorvono.peppersdk.model.order.OrderV4;
import com.dorvono.peppersdk.model.settings.TenantSettings;
import com.dorvono.peppersdk.model.users.User;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds no state of its own beyond prefs and gson, so any two instances built over the same
 * SharedPreferences read and write the same data.
 */
public class PreferencesStore {

    // COMMON
    private static final String ONBOARDING = "onboarding";
    /**
     * These key strings name data already stored on devices; renaming one makes its getter read
     * the default instead of the saved value.
     */
    private static final String STORED_USER_PHONE = "stored_user_phone";
    private static final String PREFERRED_PAYMENT_METHOD = "preferred_payment_method";
    private static final String REF_CODE = "pepper_ref_code";

    // TOKEN
    private static final String GCM_TOKEN = "gcmToken";
    /**
     * Unlike STORED_USER_PHONE, the token, logged-in flag and instance id are not put back after
     * clearAllSync, so a logout drops them.
     */
    private static final String TOKEN = "pepper_token";
    private static final String LOGGED_IN = "pepper_logged_in";
    private static final String STATIC_INSTANCE_ID = "pepper_static_instance_id";

    // USER
    private static final String USER = "pepper_user_object";
    private static final String PAYMENT_CARD = "pepper_payment_method_object";
    private static final String BIRTHDATE_DIALOG = "birthdateDialog";

    // FAVOURITES
    private static final String FAV_LOCATIONS = "pepper_fav_locations_records";

    // ORDERS
    private static final String ORDER_ID = "orderId";
    private static final String TENANT_SETTINGS = "tenant_settings";
    private static final String CURRENT_TAB = "current_tab";
    private static final String CURRENT_TAB_TIMESTAMP = "tab_stored_timestamp";

    /**
     * Exposed publicly, so code outside this class can read or write the same keys directly.
     */
    public final SharedPreferences prefs;
    public final Gson gson;

    /**
     * Every method dereferences prefs and the object readers and writers dereference gson, and
     * neither is null-checked here.
     */
    public PreferencesStore(final SharedPreferences prefs,
                            final Gson gson) {
        this.prefs = prefs;
        this.gson = gson;
    }

    private void saveOnboarding(final boolean onboarding) {
        prefs.edit().putBoolean(ONBOARDING, onboarding).apply();
    }

    private void savePhone(final String phone) {
        prefs.edit().putString(STORED_USER_PHONE, phone).apply();
    }

    public boolean isOnboarding() {
        return prefs.getBoolean(ONBOARDING, false);
    }

    public PaymentMethodType getPreferredPaymentMethod() {
        final String value = prefs.getString(PREFERRED_PAYMENT_METHOD, null);
        // An absent key gives null without calling fromValue; what fromValue returns for a string
        // it does not know depends on PaymentMethodType.
        return value != null ? PaymentMethodType.fromValue(value) : null;
    }

    private void savePreferredPaymentMethod(final PaymentMethodType paymentMethod) {
        // A null choice removes the key, so getPreferredPaymentMethod returns null afterwards
        // instead of an earlier method.
        if (paymentMethod != null) {
            prefs.edit().putString(PREFERRED_PAYMENT_METHOD, paymentMethod.getValue()).apply();
        } else {
            prefs.edit().remove(PREFERRED_PAYMENT_METHOD).apply();
        }
    }

    public String getRefCode() {
        // Defaults to an empty string rather than null, unlike the other string getters here.
        return prefs.getString(REF_CODE, "");
    }

    private void saveRefCode(String refCode) {
        prefs.edit().putString(REF_CODE, refCode).apply();
    }

    private void clearRefCode() {
        prefs.edit().remove(REF_CODE).apply();
    }

    public boolean isBirthdateDialogShown() {
        return prefs.getBoolean(BIRTHDATE_DIALOG, false);
    }

    private void saveBirthdateDialogShown(final boolean shown) {
        prefs.edit().putBoolean(BIRTHDATE_DIALOG, shown).apply();
    }

    @Deprecated
    public String getDeviceId() {
        return prefs.getString("device_id", null);
    }

    public String getGcmToken() {
        return prefs.getString(GCM_TOKEN, null);
    }

    private void clearBirthdateDialog() {
        prefs.edit().remove(BIRTHDATE_DIALOG).apply();
    }

    private void saveGcmToken(final String gcmToken) {
        prefs.edit().putString(GCM_TOKEN, gcmToken).apply();
    }

    public String getEmail() {
        // This literal key is repeated in saveEmail, so the two must change together.
        return prefs.getString("stored_user_email", null);
    }

    public String getPhone() {
        return prefs.getString(STORED_USER_PHONE, null);
    }

    public String getToken() {
        return prefs.getString(TOKEN, null);
    }

    private void saveToken(final String token) {
        prefs.edit().putString(TOKEN, token).apply();
    }

    public boolean hasPaymentCard() {
        // Checks only that the key exists; if its JSON no longer parses, this is still true while
        // getPaymentCard returns null.
        return prefs.contains(PAYMENT_CARD);
    }

    public User getUser() {
        return getObject(USER, User.class);
    }

    public Card getPaymentCard() {
        return getObject(PAYMENT_CARD, Card.class);
    }

    public void savePaymentCard(final Card paymentMethod) {
        saveObject(PAYMENT_CARD, paymentMethod);
    }

    public boolean isTutorialShown() {
        return prefs.getBoolean("tutorial", false);
    }

    private void saveOrderId(String orderId) {
        prefs.edit().putString(ORDER_ID, orderId).apply();
    }

    public void saveOrderIdAsync(final String orderId) {
        // The Async wrappers run the private writer through CollectionUtils.runOnMainThread
        // instead of calling it directly.
        CollectionUtils.runOnMainThread(() -> saveOrderId(orderId));
    }

    private void saveEmail(String email) {
        prefs.edit().putString("stored_user_email", email).apply();
    }

    public void saveGcmTokenAsync(final String token) {
        CollectionUtils.runOnMainThread(() -> saveGcmToken(token));
    }

    public void saveOnboardingAsync(final boolean onboarding) {
        CollectionUtils.runOnMainThread(() -> saveOnboarding(onboarding));
    }

    public final void savePhoneAsync(final String phone) {
        CollectionUtils.runOnMainThread(() -> savePhone(phone));
    }

    public final void saveEmailAsync(final String email) {
        CollectionUtils.runOnMainThread(() -> saveEmail(email));
    }

    public void saveTokenAsync(final String token) {
        CollectionUtils.runOnMainThread(() -> saveToken(token));
    }

    public static Boolean matchesLocationId(String id, LocationSummary summary) {
        // TextUtils.equals treats two nulls as equal, so a null id matches a summary whose id is
        // null; summary itself must not be null.
        return TextUtils.equals(summary.getId(), id);
    }

    public void updateFavouriteLocations(List<LocationSummary> locations) {
        // While logged out the stored favourites are left as they are.
        if(!isLoggedIn()) return;
        List<String> favIds;
        final User user = getUser();
        if (user != null) {
            favIds = user.getFavouriteLocations();
        } else {
            favIds = Collections.emptyList();
        }

        // A user with no favourites, or no stored user, leaves the saved list untouched instead of
        // clearing it.
        if (favIds != null && !favIds.isEmpty()) {
            List<ShortLocation> shortLocations = new ArrayList<>();
            for (String id : favIds) {
                // For favourite ids [a, b, c] and locations holding only a and c, b finds nothing
                // and is skipped, so [a, c] is saved.
                LocationSummary summary = CollectionUtils.findFirst(locations, (ls) -> matchesLocationId(id, ls));
                if (summary != null) {
                    shortLocations.add(ShortLocation.fromSummary(summary));
                }
            }
            // The saved list follows the user's favourite-id order, not the order of the locations
            // argument.
            saveFavLocations(shortLocations);
        }
    }


    public void saveUser(final User user) {
        // Written at once, not through saveObject, so what reads the user as a save returns (the
        // Favourites tab's refresh after a favourite is added) reads this one.
        saveString(USER, toJson(user));
        // A null user stores Gson's JSON text for null, which getUser reads back as null, and
        // leaves the stored phone and email unchanged.
        if (user != null) {
            savePhoneAsync(user.getPhoneNumber());
            saveEmailAsync(user.getEmail());
        }
    }

    public List<ShortLocation> getFavouriteLocations() {
        List<ShortLocation> result = getObjectWithType(FAV_LOCATIONS, new TypeToken<List<ShortLocation>>() {
        }.getType());
        // Never returns null, so callers can iterate the result without a check.
        if (result == null) {
            result = new ArrayList<>();
        }
        return result;
    }

    public void clearFavLocations() {
        prefs.edit().remove(FAV_LOCATIONS).apply();
    }

    public void saveFavLocations(List<ShortLocation> list) {
        saveObject(FAV_LOCATIONS, list);
    }

    public String getOrderId() {
        return prefs.getString(ORDER_ID, null);
    }

    public Location getOrderLocation() {
        // The "orderLocation" key is repeated in saveOrderLocation and clearOrderLocation.
        return getObject("orderLocation", com.dorvono.peppersdk.model.locations.Location.class);
    }

    public void saveOrderLocation(Location location) {
        saveObject("orderLocation", location);
    }

    public void clearOrderIdAsync() {
        CollectionUtils.runOnMainThread(this::clearOrderId);
    }

    /**
     * Goes through saveObject with null, which removes the key at once.
     */
    public void clearOrderLocation() {
        saveObject("orderLocation", null);
    }

    private void clearOrderId() {
        prefs.edit().remove(ORDER_ID).apply();
    }

    public void clearRefCodeAsync() {
        CollectionUtils.runOnMainThread(this::clearRefCode);
    }

    public void clearBirthdateDialogAsync() {
        CollectionUtils.runOnMainThread(this::clearBirthdateDialog);
    }

    public void saveBirthdateDialogAsync(boolean show) {
        CollectionUtils.runOnMainThread(() -> saveBirthdateDialogShown(show));
    }

    public void savePhysicalBurningShowedAsync(boolean status) {
        CollectionUtils.runOnMainThread(() -> savePhysicalBurningShowed(status));
    }

    public void savePhysicalBurningStampedAsync(boolean status) {
        CollectionUtils.runOnMainThread(() -> savePhysicalBurningStamped(status));
    }

    public List<ShortLocation> getLongDebugLocations() {
        // Unlike getFavouriteLocations, both debug getters return null when nothing is stored or
        // the JSON fails to parse.
        return getObjectWithType("pepper_long_debug_loc", new TypeToken<List<ShortLocation>>() {
        }.getType());
    }

    public List<ShortLocation> getShortDebugLocations() {
        return getObjectWithType("pepper_short_debug_loc", new TypeToken<List<ShortLocation>>() {
        }.getType());
    }

    public void saveLongDebugLocations(LocationsSummaryResponse response) {
        // Each summary is turned into a ShortLocation with fromSummary before storing, so the
        // debug getters return ShortLocation lists.
        List<ShortLocation> locs = CollectionUtils.mapList(response.getLocations(), ShortLocation::fromSummary);
        saveObject("pepper_long_debug_loc", locs);
    }

    public void saveShortDebugLocations(LocationsSummaryResponse response) {
        List<ShortLocation> locs = CollectionUtils.mapList(response.getLocations(), ShortLocation::fromSummary);
        saveObject("pepper_short_debug_loc", locs);
    }

    // Menu filters
    public List<PreorderFilter> getSelectedMenuFilters() {
        // The "selected_menu_filters_oc2" key is shared with saveSelectedMenuFilters below.
        return getObjectWithType("selected_menu_filters_oc2", new TypeToken<List<PreorderFilter>>() {
        }.getType());
    }

    public void saveSelectedMenuFilters(List<PreorderFilter> filters) {
        saveObject("selected_menu_filters_oc2", filters);
    }

    public boolean hasStaticInstanceId() {
        // SharedPreferences treats putString with null as a removal, so saving a null id makes
        // this false.
        return prefs.contains(STATIC_INSTANCE_ID);
    }

    public String getStaticInstanceId() {
        return prefs.getString(STATIC_INSTANCE_ID, null);
    }

    public void saveStaticInstanceIdAsync(String id) {
        CollectionUtils.runOnMainThread(() -> saveStaticInstanceId(id));
    }

    public boolean isLoggedIn() {
        // False both after an explicit logout and when the store has been cleared, since the
        // default is false.
        return prefs.getBoolean(LOGGED_IN, false);
    }

    private void saveLoggedIn(boolean logged) {
        prefs.edit().putBoolean(LOGGED_IN, logged).apply();
    }

    public void savePreferredPaymentMethodAsync(final PaymentMethodType paymentMethod) {
        CollectionUtils.runOnMainThread(() -> savePreferredPaymentMethod(paymentMethod));
    }

    public void saveRefCodeAsync(final String refCode) {
        CollectionUtils.runOnMainThread(() -> saveRefCode(refCode));
    }

    //Phisical Stamp Card

    public boolean isPhysicalBurningShowed() {
        return prefs.getBoolean("physical_stamps_burning_mode_showed", false);
    }

    private void savePhysicalBurningShowed(final boolean showedAlert) {
        prefs.edit().putBoolean("physical_stamps_burning_mode_showed", showedAlert).apply();
    }

    public boolean isPhysicalBurningStamped() {
        return prefs.getBoolean("physical_stamps_burning_mode_stamped", false);
    }

    private void savePhysicalBurningStamped(final boolean stamped) {
        prefs.edit().putBoolean("physical_stamps_burning_mode_stamped", stamped).apply();
    }

    public void savePhysicalEarningStampedAsync(final boolean stamped) {
        CollectionUtils.runOnMainThread(() -> savePhysicalEarningStamped(stamped));
    }

    public boolean isPhysicalEarningStamped() {
        return prefs.getBoolean("physical_stamps_earning_mode_stamped", false);
    }

    private void savePhysicalEarningStamped(final boolean stamped) {
        prefs.edit().putBoolean("physical_stamps_earning_mode_stamped", stamped).apply();
    }

    private void saveStaticInstanceId(String id) {
        prefs.edit().putString(STATIC_INSTANCE_ID, id).apply();
    }

    // CHECKIN
    public void saveCheckin(Checkin checkin) {
        saveObject("currentCheckin", checkin);
    }

    public Checkin getCurrentCheckin() {
        return getObject("currentCheckin", Checkin.class);
    }

    public boolean hasCheckin() {
        return prefs.contains("currentCheckin");
    }

    // Pre-Orders
    public void saveCurrentPreOrder(final OrderV4 order) {
        saveObject("current_pre_order_oc2", order);
    }

    public OrderV4 getCurrentPreOrder() {
        return getObject("current_pre_order_oc2", OrderV4.class);
    }

    public void clearCurrentPreOrder() {
        prefs.edit().remove("current_pre_order_oc2").apply();
    }

    public boolean hasPreOrder() {
        return prefs.contains("current_pre_order_oc2");
    }

    // Tabs
    public void saveCurrentTab(final OrderV4 order) {
        // A null order removes the tab key and its timestamp; a non-null one stores the order and
        // restamps the time.
        saveObject(CURRENT_TAB, order);
        if (order != null) {
            saveTabTimestampAsync();
        } else {
            clearTabTimestampAsync();
        }
    }

    public OrderV4 getCurrentTab() {
        return getObject(CURRENT_TAB, OrderV4.class);
    }


    private void saveTabTimestamp() {
        // The time recorded is when the handed-off task runs, not when saveCurrentTab was called.
        prefs.edit().putLong(CURRENT_TAB_TIMESTAMP, System.currentTimeMillis()).apply();
    }

    public void saveTabTimestampAsync() {
        CollectionUtils.runOnMainThread(() -> saveTabTimestamp());
    }

    private void clearTabTimestamp() {
        prefs.edit().remove(CURRENT_TAB_TIMESTAMP).apply();
    }

    public void clearTabTimestampAsync() {
        CollectionUtils.runOnMainThread(() -> clearTabTimestamp());
    }

    public boolean hasTab() {
        // True whenever the key exists, even if getCurrentTab cannot parse it and returns null.
        return prefs.contains(CURRENT_TAB);
    }

    // OTTS

    public void saveCurrentOtt(final OrderV4 order) {
        saveObject("current_ott_oc2", order);
    }


    public OrderV4 getCurrentOtt() {
        return getObject("current_ott_oc2", OrderV4.class);
    }

    public void clearCurrentOtt() {
        prefs.edit().remove("current_ott_oc2").apply();
    }

    public boolean hasOtt() {
        return prefs.contains("current_ott_oc2");
    }

    //Tenant Settings

    public void saveTenantSettings(final TenantSettings tenantSettings) {
        saveObject(TENANT_SETTINGS, tenantSettings);
    }

    public TenantSettings getTenantSettings() {
        return getObject(TENANT_SETTINGS, TenantSettings.class);
    }

    // Wipes everything but onboarding, tutorial, favourites and the stored contact details
    @SuppressLint("ApplySharedPref")
    public void clearAllSync() {
        // These values must be read before the clear below, which erases them.
        final boolean tutorialShown = isTutorialShown();
        final boolean onboarding = this.isOnboarding();
        final String email = getEmail();
        final String phone = getPhone();
        // When nothing is stored this is an empty list, so saveFavLocations below writes an empty
        // JSON array rather than leaving the key absent.
        final List<ShortLocation> favIds = getFavouriteLocations();
        // commit writes synchronously, so the clear has finished before any restore is handed off
        // or written.
        prefs.edit().clear().commit();
        // Onboarding, tutorial, phone and email are restored through the Async wrappers, so they
        // may reappear after this method returns.
        saveOnboardingAsync(onboarding);
        saveTutorialShownAsync(tutorialShown);
        // Favourites go through saveObject, which serialises and writes on the calling thread, so
        // they are back when this method returns.
        saveFavLocations(favIds);
        // A null phone or email turns into a removal, so a missing value stays missing after the
        // restore.
        savePhoneAsync(phone);
        saveEmailAsync(email);
    }

    /**
     * The caller's T is not checked against the given Type, so a mismatch only surfaces where the
     * result is used.
     */
    public final <T> T getObjectWithType(String key, Type cls) {
        String json = prefs.getString(key, null);
        // A missing key returns null without calling Gson.
        if (json == null) return null;
        try {
            return gson.fromJson(json, cls);
        } catch (Exception e) {
            return null;
        }
    }

    public final <T> T getObject(String key, Class<T> cls) {
        String json = prefs.getString(key, null);
        if (json == null) return null;
        try {
            return gson.fromJson(json, cls);
        } catch (Exception e) {
            return null;
        }
    }

    private String toJson(Object object) {
        return gson.toJson(object);
    }

    private void saveString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    private void removeKey(String key) {
        prefs.edit().remove(key).apply();
    }

    // Serialises and writes on the calling thread; null removes the key
    public final void saveObject(String key, Object object) {
        if (object != null) {
            // The JSON is built on the calling thread before the edit is applied.
            saveString(key, toJson(object));
        } else {
            removeKey(key);
        }
    }

    public void saveTutorialShownAsync(final boolean tutorialShown) {
        CollectionUtils.runOnMainThread(()-> saveTutorialShown(tutorialShown));
    }

    private void saveTutorialShown(final boolean tutorialShown){
        prefs.edit().putBoolean("tutorial", tutorialShown).apply();
    }

    public void saveUserIdAsync(String userId) {
        CollectionUtils.runOnMainThread(()-> saveUserId(userId));
    }

    private void saveUserId(String userId) {
        prefs.edit().putString("pepper_userid", userId).apply();
    }

    public String getUserId() {
        return prefs.getString("pepper_userid", null);
    }

    public void saveLoggedInAsync(boolean loggedIn) {
        CollectionUtils.runOnMainThread(()-> saveLoggedIn(loggedIn));
        // When false, the store is wiped right away on the calling thread; whether the handed-off
        // write of false lands before or after the wipe, isLoggedIn then reads false.
        if(!loggedIn){
            clearAllSync();
        }
    }
}
