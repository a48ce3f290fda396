// Stand-in for the Cardinal Mobile SDK (com.cardinalcommerce:cardinalmobilesdk, 3-D Secure), which no
// registry here serves. Only the members that the app calls.
package com.cardinalcommerce.shared.cs.userinterfaces.uielements;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class CCAButton extends Button {
    public CCAButton(Context context) {
        super(context);
    }

    public CCAButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
