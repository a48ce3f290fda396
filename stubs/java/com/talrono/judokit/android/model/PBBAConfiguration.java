// Stand-in for JudoKit (com.talrono.judokit.android), which no registry serves. Only the members that
// the app and the tree's copies of the SDK's classes call.
package com.talrono.judokit.android.model;

import android.net.Uri;

import java.io.Serializable;

public final class PBBAConfiguration implements Serializable {
    private final String deepLinkScheme;
    private final String deepLinkURL;

    private PBBAConfiguration(String deepLinkScheme, String deepLinkURL) {
        this.deepLinkScheme = deepLinkScheme;
        this.deepLinkURL = deepLinkURL;
    }

    public String getDeepLinkScheme() { return deepLinkScheme; }
    /**
     * Keeps the URL as text and parses a new Uri each call, where JudoKit returns the Uri it was
     * given.
     */
    public Uri getDeepLinkURL() { return deepLinkURL == null ? null : Uri.parse(deepLinkURL); }

    public static final class Builder {
        private String deepLinkScheme;
        private Uri deepLinkURL;

        public Builder setDeepLinkScheme(String deepLinkScheme) {
            this.deepLinkScheme = deepLinkScheme;
            return this;
        }

        public Builder setDeepLinkURL(Uri deepLinkURL) {
            this.deepLinkURL = deepLinkURL;
            return this;
        }

        public PBBAConfiguration build() {
            return new PBBAConfiguration(deepLinkScheme, deepLinkURL == null ? null : deepLinkURL.toString());
        }
    }
}
