package app.payment;

import al.l_2;

import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import app.navigation.AppNavigator;

import com.elnono.tenants.blueowlcoffee.R;

import on.t_2;

public final class GdprTextFormatter {

    public final AppNavigator navigationCallback;

    public final LocalizedResources resourceManager;

    public GdprTextFormatter(AppNavigator navigationCallback, LocalizedResources resourceManager) {
        l_2.g(navigationCallback, "navigationCallback");
        l_2.g(resourceManager, "resourceManager");
        this.navigationCallback = navigationCallback;
        this.resourceManager = resourceManager;
    }

    /**
     * Only styled text carries URL spans; plain text is returned unchanged.
     */
    public final CharSequence buildGdprText() {
        CharSequence text = resourceManager.getText(
                R.string.gdpr_agreement);
        l_2.f(text, "resourceManager.getText(R.string.gdpr_agreement)");
        if (text instanceof SpannedString) {
            SpannableStringBuilder builder = new SpannableStringBuilder(text);
            URLSpan[] spans = builder.getSpans(0, builder.length(), URLSpan.class);
            l_2.f(spans, "urls");
            if (!(spans.length == 0)) {
                for (int i = 0, spansLength = spans.length; i < spansLength; i++) {
                    URLSpan span = spans[i];
                    int start = builder.getSpanStart(span);
                    int end = builder.getSpanEnd(span);
                    int flags = builder.getSpanFlags(span);
                    String spanUrl = span.getURL();
                    l_2.f(spanUrl, "url.url");
                    // The match is a substring test on the link target, and "terms" is checked
                    // before "privacy".
                    if (t_2.O(spanUrl, "terms", false, 2, null)) {
                        // The old span is removed first so only the in-app handler receives
                        // clicks, and the original range and flags are kept.
                        builder.removeSpan(span);
                        String url = span.getURL();
                        builder.setSpan(new URLSpan(url) {
                            @Override
                            public void onClick(View widget) {
                                l_2.g(widget, "widget");
                                navigationCallback.showTermsOfService();
                            }
                        }, start, end, flags);
                    } else {
                        String privacyUrl = span.getURL();
                        l_2.f(privacyUrl, "url.url");
                        if (t_2.O(privacyUrl, "privacy", false, 2, null)) {
                            builder.removeSpan(span);
                            String url2 = span.getURL();
                            builder.setSpan(new URLSpan(url2) {
                                @Override
                                public void onClick(View widget) {
                                    l_2.g(widget, "widget");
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
     * A null view is ignored; LinkMovementMethod is needed for the spans to receive clicks.
     */
    public final void applyTo(TextView gdprTextView) {
        if (gdprTextView != null) {
            gdprTextView.setClickable(true);
            gdprTextView.setMovementMethod(LinkMovementMethod.getInstance());
            gdprTextView.setText(buildGdprText());
        }
    }
}
