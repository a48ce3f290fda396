/*
 * Removes four old data files from the app files directory once per install, using a private
 * SharedPreferences file as the record that the cleanup ran. The once-only method checks for the
 * flag key, deletes the files, then writes the flag, so the deletion runs before the flag is
 * stored. Any exception is sent to Firebase Crashlytics instead of reaching the caller.
 */
package app.util2;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class LegacyDataCleaner {
    
    public static final LegacyDataCleaner INSTANCE = new LegacyDataCleaner();
    
    public final void deleteLegacyFiles(Context context) {
        // Two of the four names end with the package name, so they differ per app build that uses
        // this code.
        File file = new File(context.getFilesDir(), "ZoomTables.data");
        File file2 = new File(context.getFilesDir(), "SavedClientParameters.data.cs");
        File file3 = new File(context.getFilesDir(), Intrinsics.stringPlus("DATA_ServerControlledParametersManager.data.", context.getPackageName()));
        File file4 = new File(context.getFilesDir(), Intrinsics.stringPlus("DATA_ServerControlledParametersManager.data.v1.", context.getPackageName()));
        // File.delete returns false rather than throwing when a file is absent, so missing files
        // do not stop the others from being deleted.
        file.delete();
        file2.delete();
        file3.delete();
        file4.delete();
    }
    
    // Deletes the legacy files only once; the preference flag records that it has run.
    public static final void deleteLegacyFilesOnce(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            SharedPreferences bugFixPreferences = INSTANCE.getBugFixPreferences(context);
            // Only the key's presence is checked, not its value; if deletion throws, the flag is
            // never written and the cleanup is tried again on the next call.
            if (!bugFixPreferences.contains("154855417_fixed")) {
                INSTANCE.deleteLegacyFiles(context);
                // apply() writes the flag asynchronously, so a process killed right after may
                // repeat the cleanup, which only deletes files that no longer exist.
                bugFixPreferences.edit().putBoolean("154855417_fixed", true).apply();
            }
        } catch (Exception e) {
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
    
    public final SharedPreferences getBugFixPreferences(Context context) {
        // Mode 0 is Context.MODE_PRIVATE, so the flag file is readable by this app only.
        SharedPreferences sharedPreferences = context.getSharedPreferences("bug_fixes", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPreferences(\"bug_fixes\", Context.MODE_PRIVATE)");
        return sharedPreferences;
    }
}
