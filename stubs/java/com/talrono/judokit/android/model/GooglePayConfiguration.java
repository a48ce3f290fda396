// Stand-in for JudoKit (com.talrono.judokit.android), which no registry serves. Only the members that
// the app and the tree's copies of the SDK's classes call.
package com.talrono.judokit.android.model;

import java.io.Serializable;

/** Passed through the Judo configuration unchanged. */
public final class GooglePayConfiguration implements Serializable {
}
