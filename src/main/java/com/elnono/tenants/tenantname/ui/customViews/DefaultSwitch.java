/*
 * Switch that uses the app's default font and can take its label from custom styled attributes,
 * given either as a string resource or as literal text.
 */
package com.elnono.tenants.tenantname.ui.customViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

import com.elnono.tenants.blueowlcoffee.R;

import app.util2.FontLoader;

public final class DefaultSwitch extends SwitchCompat {

    /**
     * Makes applyAttributes run only once, so the font and label are not applied again if it is
     * called a second time.
     */
    public boolean initialized;

    public DefaultSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }

    public final void applyAttributes(Context context, AttributeSet attributeSet) {
        if (!this.initialized) {
            this.initialized = true;
            FontLoader.applyDefaultFont(context, this);
            if (attributeSet != null) {
                TypedArray a =
                        context.obtainStyledAttributes(attributeSet, R.styleable.DefaultSwitch);
                if (a != null) {
                    // A resource id takes precedence, with -1 marking a missing id; hasValue then
                    // catches literal text, which has no id.
                    int idText = a.getResourceId(2, -1);
                    if (idText != -1) {
                        this.setText(idText);
                    } else if (a.hasValue(2)) {
                        this.setText(a.getText(2));
                    }

                    // Index 0 is read the same way; both branches call setText, so when both
                    // attributes are set, the index-0 text is the one left.
                    int idTextOff = a.getResourceId(0, -1);
                    if (idTextOff != -1) {
                        this.setText(idTextOff);
                    } else if (a.hasValue(0)) {
                        this.setText(a.getText(0));
                    }

                    a.recycle();
                }
            }
        }
    }
}
