/*
 * An edit text that fills both its text and its hint from four styled attributes: indices 3 then 0
 * for the text, and 2 then 1 for the hint. Each attribute uses a resource id before a literal
 * value. Later checks overwrite earlier ones, so index 0 decides the text and index 1 the hint
 * when both attributes of a pair are set. attributesApplied restricts this to one pass.
 */
package com.elnono.tenants.tenantname.ui.customViews;

import com.elnono.tenants.blueowlcoffee.R;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;


/**
 * <p>
 * A custom edit text that applies its text and hint from styled attributes.
 *
 * @see TextInputEditText
 */

public final class PepperEditText extends TextInputEditText {

   public boolean attributesApplied;

   public PepperEditText(final Context context, final AttributeSet attrs) {
      super(context, attrs);

      applyAttributes(context, attrs);
   }

   public final void applyAttributes(final Context context,
         final AttributeSet attrs) {
      if (attributesApplied) {
         return;
      }

      // Flagged first, so repeated calls do nothing, even after an early return on null attrs.
      attributesApplied = true;

      if (attrs == null) {
         return;
      }

      final TypedArray attributeSet =
            context.obtainStyledAttributes(attrs, R.styleable.PepperEditText, 0, 0);

      if (attributeSet == null) {
         return;
      }

      // First text source; it is kept only if index 0 supplies nothing.
      int textResource = attributeSet.getResourceId(3, -1);
      if (textResource != -1) {
         setText(textResource);
      } else if (attributeSet.hasValue(3)) {
         setText(attributeSet.getText(3));
      }

      textResource = attributeSet.getResourceId(0, -1);
      if (textResource != -1) {
         setText(textResource);
      } else if (attributeSet.hasValue(0)) {
         setText(attributeSet.getText(0));
      }

      // Hint attributes follow the same resource-before-literal order as the text.
      textResource = attributeSet.getResourceId(2, -1);
      if (textResource != -1) {
         setHint(textResource);
      } else if (attributeSet.hasValue(2)) {
         setHint(attributeSet.getText(2));
      }

      // Read last, so it overrides the hint from index 2.
      textResource = attributeSet.getResourceId(1, -1);
      if (textResource != -1) {
         setHint(textResource);
      } else if (attributeSet.hasValue(1)) {
         setHint(attributeSet.getText(1));
      }

      attributeSet.recycle();
   }
}
