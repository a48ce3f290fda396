/*
 * Opens other apps or web pages from the host activity for maps, directions, email, social
 * profiles, ride booking and text sharing, each by building a VIEW, SENDTO or SEND intent and
 * starting it from the stored activity. Several methods first ask the package manager for a given
 * app's package; getPackageInfo throws when it is absent, and the catch then starts a web URL or
 * store page instead. openInstagramProfile instead asks the Companion helper whether any activity
 * can handle a package-bound intent. The settings manager is read only by shareText, for the app
 * name.
 */
package app.util2;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.managers.TenantSettingsManager;
import com.dorvono.peppersdk.model.locations.Location;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.DefaultConstructorMarker;
import app.injection3.BaseActivity;

/**
 * Convenience class for opening other apps/web pages
 */
public final class ExternalAppLauncher {
    /**
     * Shared stateless helper; the marker constructor just calls the no-argument one.
     */
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    /**
     * Every intent is started from this activity, and openLocationInMaps also reports its error
     * through it.
     */
    public final BaseActivity<?, ?, ?> activity;
    public final TenantSettingsManager configDataManager;

    public ExternalAppLauncher(BaseActivity<?, ?, ?> baseActivity, TenantSettingsManager configDataManager) {

        this.configDataManager = configDataManager;
        this.activity = baseActivity;
    }

    public final void openCitymapperDirections(double d, double d2) {
        Intent intent;
        Uri uri;
        try {
            // Throws if the Citymapper app is not installed
            activity.getPackageManager().getPackageInfo("com.citymapper.app.release", 0);
            // Locale.US keeps the decimal point a dot, and %f writes six decimals, e.g. 51.5
            // becomes 51.500000.
            uri = Uri.parse(String.format(Locale.US, "citymapper://directions?endcoord=%f,%f", Double.valueOf(d), Double.valueOf(d2)));
            intent = new Intent("android.intent.action.VIEW", uri);
            activity.startActivity(intent);
        } catch (Exception unused) {
            // The catch takes any exception, so a failure to start the app link also falls back to
            // the web page.
            uri = Uri.parse(String.format(Locale.US, "https://citymapper.com/directions?endcoord=%f,%f", Double.valueOf(d), Double.valueOf(d2)));
            intent = new Intent("android.intent.action.VIEW", uri);
            activity.startActivity(intent);
        }
    }

    public final void openLocationInMaps(Location location) {
        Intent intent;

        // The geo URI centres on 0,0 and uses the coordinates with eight decimals plus the title
        // in brackets as its search query; the copied three-element array is just the format
        // argument list.
        Uri parse = Uri.parse(String.format(Locale.US, "geo:0,0?q=%.8f,%.8f (%s)", Arrays.copyOf(new Object[]{Double.valueOf(location.getLatitude()), Double.valueOf(location.getLongitude()), location.getTitle()}, 3)));

        try {
            intent = new Intent("android.intent.action.VIEW", parse);
            activity.startActivity(intent);
        } catch (Exception unused) {
            // startActivity throws when nothing handles the geo URI, and that or any other
            // exception becomes a user-facing error message instead of a crash.
            activity.showError(activity.getString(R.string.error_maps_not_available));
        }
    }

    public final void sendLocationEmail(Location location) {
        // The address comes from the location's contacts map under the "email" key and is built
        // into a mailto URI; the chooser lets the user pick the mail app.
        Intent intent = new Intent("android.intent.action.SENDTO", Uri.fromParts("mailto", location.getContacts().get("email"), (String) null));
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.location_send_email)));
    }

    public final void openFacebookPage(String str) {
        Intent intent;

        try {
            activity.getPackageManager().getPackageInfo("com.facebook.katana", 0);
            intent = new Intent("android.intent.action.VIEW", Uri.parse("fb://page/" + str));
            activity.startActivity(intent);
        } catch (Exception unused) {
            intent = new Intent("android.intent.action.VIEW", Uri.parse("https://www.facebook.com/" + str));
            activity.startActivity(intent);
        }
    }

    public final void openFoursquareVenue(String str) {
        // No package check or fallback here; if nothing handles the https link, startActivity's
        // exception reaches the caller.
        Uri uri = Uri.parse(String.format("https://foursquare.com/venue/%s", str));
        activity.startActivity(new Intent("android.intent.action.VIEW", uri));
    }

    public final void openHailoRide(double d, double d2, String str) {
        Intent intent;

        try {
            activity.getPackageManager().getPackageInfo("com.hailocab.consumer", 0);
            // Destination coordinates use Locale.US with six decimals; the address string is
            // inserted as given.
            intent = new Intent("android.intent.action.VIEW", Uri.parse(String.format(Locale.US, "hailoapp://confirm?destinationCoordinate=%f,%f&destinationAddress=%s", Double.valueOf(d), Double.valueOf(d2), str)));
            activity.startActivity(intent);
        } catch (Exception unused) {
            // App not installed: open its store page instead
            intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse("market://details?id=com.hailocab.consumer"));
            activity.startActivity(intent);
        }
    }

    public final void openInstagramProfile(String str) {
        Uri uri = Uri.parse(String.format("https://instagram.com/_u/%s", str));
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        // Binding the intent to the Instagram package means it resolves only when that app is
        // installed; otherwise the same URL is sent unbound to any handler, such as a browser.
        intent.setPackage("com.instagram.android");

        if (Companion.canResolveIntent(Companion, activity, intent)) {
            activity.startActivity(intent);
        } else {
            activity.startActivity(new Intent("android.intent.action.VIEW", uri));
        }
    }

    public final void shareText(String str, String str2) {

        // Example: app name "Cafe", str "Great coffee" and str2 "Visit us" give "Cafe Great
        // coffee. Visit us".
        String format = String.format("%s %s. %s", configDataManager.getAppDisplayName(), str, str2);

        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.TEXT", format);
        activity.startActivity(Intent.createChooser(intent, "Share Using"));
    }

    public final void openTwitterProfile(String str) {
        Intent intent;
        try {
            activity.getPackageManager().getPackageInfo("com.twitter.android", 0);

            // Without the Twitter app the catch opens the profile through the twitter.com web URL.
            intent = new Intent("android.intent.action.VIEW", Uri.parse(String.format("twitter://user?screen_name=%s", str)));
            activity.startActivity(intent);
        } catch (Exception unused) {
            intent = new Intent("android.intent.action.VIEW", Uri.parse("https://twitter.com/#!/" + str));
            activity.startActivity(intent);
        }
    }

    public final void openUberPickup(double d, double d2, String str) {
        // Whatever the method name, the coordinates and nickname fill the dropoff fields of the
        // setPickup link; Locale.US keeps the decimals dot-separated.
        Uri uri = Uri.parse(String.format(Locale.US, "https://m.uber.com/ul/?action=setPickup&dropoff[latitude]=%f&dropoff[longitude]=%f&dropoff[nickname]=%s", d, d2, str));
        activity.startActivity(new Intent("android.intent.action.VIEW", uri));
    }


    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Static bridge to isIntentResolvable on the given Companion.
         */
        public static final boolean canResolveIntent(Companion companion, Context context, Intent intent) {

            return companion.isIntentResolvable(context, intent);
        }

        public final boolean isIntentResolvable(Context context, Intent intent) {
            // MATCH_DEFAULT_ONLY keeps only activities in CATEGORY_DEFAULT, the ones startActivity
            // can choose for an implicit intent, so an empty list means no handler would be found.
            List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            return !list.isEmpty();
        }
    }

}
