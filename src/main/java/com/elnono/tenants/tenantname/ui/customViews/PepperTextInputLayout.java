/*
 * A text input layout that sets its hint from two of its own styled attributes, resolving a string
 * resource through context.getString before falling back to literal text. Index 1 is read after
 * index 0, so its value is kept when both are present. attributesApplied ensures only one pass per
 * instance.
 */
package com.elnono.tenants.tenantname.ui.customViews;

import com.elnono.tenants.blueowlcoffee.R;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputLayout;


/**
 * <p>
 * A custom text input layout that applies its hint from styled attributes.
 *
 * @see TextInputLayout
 */

public final class PepperTextInputLayout extends TextInputLayout {

   public boolean attributesApplied;

   public PepperTextInputLayout(final Context context,
         final AttributeSet attrs) {
      super(context, attrs);

      applyAttributes(context, attrs);
   }

   public final void applyAttributes(final Context context,
         final AttributeSet attrs) {
      if (attributesApplied) {
         return;
      }

      // Set before any lookup, so later calls return at once whatever the first call found.
      attributesApplied = true;

      if (attrs == null) {
         return;
      }

      final TypedArray attributeSet =
            context.obtainStyledAttributes(attrs, R.styleable.PepperTextInputLayout, 0, 0);

      if (attributeSet == null) {
         return;
      }

      int textResource = attributeSet.getResourceId(0, -1);
      if (textResource != -1) {
         // Uses the resolved String because TextInputLayout.setHint takes a CharSequence.
         setHint(context.getString(textResource));
      } else if (attributeSet.hasValue(0)) {
         setHint(attributeSet.getText(0));
      }

      // Checked second, so it overwrites the hint from index 0 when both exist.
      textResource = attributeSet.getResourceId(1, -1);
      if (textResource != -1) {
         setHint(context.getString(textResource));
      } else if (attributeSet.hasValue(1)) {
         setHint(attributeSet.getText(1));
      }

      attributeSet.recycle();
   }
}
