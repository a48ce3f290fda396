// Stand-in for the Cardinal Mobile SDK (com.cardinalcommerce:cardinalmobilesdk, 3-D Secure), which no
// registry here serves. Only the members that the app calls.
package com.cardinalcommerce.shared.cs.userinterfaces.uielements;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class CCATextView extends TextView {
    public CCATextView(Context context) {
        super(context);
    }

    public CCATextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCCAText(String text) {
        setText(text);
    }
}
