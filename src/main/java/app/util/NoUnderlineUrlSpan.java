/*
 * Styles link text as a normal URL span would, then turns the underline off.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;

import android.text.TextPaint;
import android.text.style.URLSpan;

/**
 * A version of URLSpan that draws no underline.
 */
public final class NoUnderlineUrlSpan extends URLSpan {

    public NoUnderlineUrlSpan(String url) {
        super(url);
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        Intrinsics.checkNotNullParameter(paint, "ds");
        // The parent call runs first, so clearing the underline after it wins.
        super.updateDrawState(paint);
        paint.setUnderlineText(false);
    }
}
