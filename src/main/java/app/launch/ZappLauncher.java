/*
 * Checks for, and opens, an activity registered for the custom URI scheme used here.
 * isZappInstalled only asks the package manager whether a VIEW intent for that scheme resolves.
 * launchZapp sends the secure token inside such an intent and throws for a null context or an
 * empty token.
 */
package app.launch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

public final class ZappLauncher {

    public static boolean isZappInstalled(Context context) {
        if (context == null) throw new IllegalArgumentException("context == null");

        final Intent intent = new Intent();
        intent.setData(new Uri.Builder().scheme("zapp").build());
        intent.setAction(Intent.ACTION_VIEW);
        // MATCH_DEFAULT_ONLY limits matches to activities that declare the default category, which
        // startActivity also requires for an implicit intent.
        final ResolveInfo resolved = context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);

        return resolved != null;
    }

    public static void launchZapp(Context context, String secureToken) {
        if (context == null) throw new IllegalArgumentException("context == null");
        if (TextUtils.isEmpty(secureToken))
            throw new IllegalArgumentException("secureToken is required");

        // The token takes the host position of the URI, so a token such as abc123 yields the
        // scheme followed by ://abc123.
        final Uri uri = Uri.parse(String.format("%s://%s", "zapp", secureToken));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);

        if (!(context instanceof Activity)) {
            // starting an activity from outside an activity needs a new task
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

}
