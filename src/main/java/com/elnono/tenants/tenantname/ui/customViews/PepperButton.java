/*
 * A button whose constructor copies its text from two of its own styled attributes, preferring a
 * string resource over literal text for each. The attribute at index 0 is checked after index 1,
 * so it wins when both are present. attributesApplied makes the work happen at most once per
 * instance.
 */
package com.elnono.tenants.tenantname.ui.customViews;

import com.elnono.tenants.blueowlcoffee.R;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;


/**
 * <p>
 * A custom button that applies its text from styled attributes.
 *
 * @see AppCompatButton
 */

public final class PepperButton extends AppCompatButton {

   public boolean attributesApplied;

   public PepperButton(final Context context, final AttributeSet attrs) {
      super(context, attrs);

      applyAttributes(context, attrs);
   }

   public final void applyAttributes(final Context context,
         final AttributeSet attrs) {
      if (attributesApplied) {
         return;
      }

      // Set before the null and lookup checks, so a call that finds no attributes still counts as
      // applied.
      attributesApplied = true;

      if (attrs == null) {
         return;
      }

      final TypedArray attributeSet =
            context.obtainStyledAttributes(attrs, R.styleable.PepperButton);

      if (attributeSet == null) {
         return;
      }

      // A resource id takes priority; the literal value is read only when no resource is given.
      int textResource = attributeSet.getResourceId(1, -1);
      if (textResource != -1) {
         setText(textResource);
      } else if (attributeSet.hasValue(1)) {
         setText(attributeSet.getText(1));
      }

      // Checked second, so index 0 overwrites the text from index 1 when both are set.
      textResource = attributeSet.getResourceId(0, -1);
      if (textResource != -1) {
         setText(textResource);
      } else if (attributeSet.hasValue(0)) {
         setText(attributeSet.getText(0));
      }

      attributeSet.recycle();
   }
}
