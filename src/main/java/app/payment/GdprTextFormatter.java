/*
 * Builds the GDPR agreement text from a string resource and makes its links navigate inside the
 * app. Each URLSpan whose URL contains "terms" or "privacy" is replaced, at the same range and
 * with the same flags, by a span whose click calls the matching AppNavigator method instead of
 * opening the URL. applyTo puts the result on a TextView and turns on link handling.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;

import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import app.navigation.AppNavigator;

import com.elnono.tenants.blueowlcoffee.R;

import kotlin.text.StringsKt;

public final class GdprTextFormatter {

    public final AppNavigator navigationCallback;

    public final LocalizedResources resourceManager;

    public GdprTextFormatter(AppNavigator navigationCallback, LocalizedResources resourceManager) {
        Intrinsics.checkNotNullParameter(navigationCallback, "navigationCallback");
        Intrinsics.checkNotNullParameter(resourceManager, "resourceManager");
        this.navigationCallback = navigationCallback;
        this.resourceManager = resourceManager;
    }

    public final CharSequence buildGdprText() {
        CharSequence text = resourceManager.getText(
                R.string.gdpr_agreement);
        Intrinsics.checkNotNullExpressionValue(text, "resourceManager.getText(R.string.gdpr_agreement)");
        // Only styled resource text arrives as a SpannedString that can carry spans. Plain text is
        // returned unchanged, with no clickable links.
        if (text instanceof SpannedString) {
            // SpannedString is immutable, so spans are swapped on a mutable copy.
            SpannableStringBuilder builder = new SpannableStringBuilder(text);
            // The spans are collected into an array before the loop, so removing and adding spans
            // does not change what the loop visits.
            URLSpan[] spans = builder.getSpans(0, builder.length(), URLSpan.class);
            Intrinsics.checkNotNullExpressionValue(spans, "urls");
            if (!(spans.length == 0)) {
                for (int i = 0, spansLength = spans.length; i < spansLength; i++) {
                    URLSpan span = spans[i];
                    // Start, end and flags are read before removeSpan, because a removed span no
                    // longer reports its position.
                    int start = builder.getSpanStart(span);
                    int end = builder.getSpanEnd(span);
                    int flags = builder.getSpanFlags(span);
                    String spanUrl = span.getURL();
                    Intrinsics.checkNotNullExpressionValue(spanUrl, "url.url");
                    // The match is case-sensitive, and "terms" is checked first. A URL containing
                    // both words therefore opens the terms screen, and URLs with neither word keep
                    // the default URLSpan, which opens the link.
                    if (StringsKt.contains(spanUrl, "terms", false)) {
                        builder.removeSpan(span);
                        String url = span.getURL();
                        // An anonymous subclass keeps the original URL but overrides onClick, so a
                        // tap calls the navigator instead.
                        builder.setSpan(new URLSpan(url) {
                            @Override
                            public void onClick(View widget) {
                                Intrinsics.checkNotNullParameter(widget, "widget");
                                navigationCallback.showTermsOfService();
                            }
                        }, start, end, flags);
                    } else {
                        String privacyUrl = span.getURL();
                        Intrinsics.checkNotNullExpressionValue(privacyUrl, "url.url");
                        if (StringsKt.contains(privacyUrl, "privacy", false)) {
                            builder.removeSpan(span);
                            String url2 = span.getURL();
                            builder.setSpan(new URLSpan(url2) {
                                @Override
                                public void onClick(View widget) {
                                    Intrinsics.checkNotNullParameter(widget, "widget");
                                    navigationCallback.showPrivacyPolicy();
                                }
                            }, start, end, flags);
                        }
                    }
                }
            }
            return builder;
        }
        return text;
    }

    /**
     * A null view is ignored. LinkMovementMethod is needed for the TextView to send taps to the
     * spans' onClick.
     */
    public final void applyTo(TextView gdprTextView) {
        if (gdprTextView != null) {
            gdprTextView.setClickable(true);
            gdprTextView.setMovementMethod(LinkMovementMethod.getInstance());
            gdprTextView.setText(buildGdprText());
        }
    }
}
