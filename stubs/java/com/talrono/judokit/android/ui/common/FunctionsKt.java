// Stand-in for JudoKit (com.talrono.judokit.android), which no registry serves. Only the members that
// the app and the tree's copies of the SDK's classes call.
package com.talrono.judokit.android.ui.common;

import android.content.Context;

public final class FunctionsKt {
    private FunctionsKt() {
    }

    /** No banking app takes Pay by Bank app payments here. */
    public static boolean isBankingAppAvailable(Context context) {
        // The context goes unused, whereas the SDK's version checks the device for such an app.
        return false;
    }
}
