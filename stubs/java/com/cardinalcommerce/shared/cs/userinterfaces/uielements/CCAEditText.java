// Stand-in for the Cardinal Mobile SDK (com.cardinalcommerce:cardinalmobilesdk, 3-D Secure), which no
// registry here serves. Only the members that the app calls.
package com.cardinalcommerce.shared.cs.userinterfaces.uielements;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class CCAEditText extends EditText {
    public CCAEditText(Context context) {
        super(context);
    }

    public CCAEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
