// Stand-in for the Pay by Bank app (Zapp) merchant library's PBBAButton, which no registry serves: a
// plain button labelled "Pay by Bank app".
package com.zapp.library.merchant.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class PBBAButton extends Button {
    public PBBAButton(Context context) {
        this(context, null);
    }

    public PBBAButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("Pay by Bank app");
    }
}
