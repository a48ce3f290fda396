/*
 * A text view that sets its text from two of its own styled attributes when built with an
 * AttributeSet. Each attribute uses a string resource, resolved through context.getString, before
 * a literal value, and index 0 overrides index 1 when both are given. The class is left open for
 * subclassing. The context-only constructor skips attribute reading and leaves attributesApplied
 * false.
 */
package com.elnono.tenants.tenantname.ui.customViews;

import com.elnono.tenants.blueowlcoffee.R;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;


/**
 * <p>
 * A custom text view that applies its text from styled attributes.
 *
 * @see AppCompatTextView
 */
public class PepperTextView extends AppCompatTextView {

   public boolean attributesApplied;

   /**
    * No attributes are read here, so applyAttributes can still run once later.
    */
   public PepperTextView(final Context context) {
      super(context);
   }

   public PepperTextView(final Context context, final AttributeSet attributeSet) {
      super(context, attributeSet);

      applyAttributes(context, attributeSet);
   }

   public final void applyAttributes(final Context context,
         final AttributeSet attrs) {
      if (attributesApplied) {
         return;
      }

      // Set even when attrs is null, so a later call cannot apply attributes after that.
      attributesApplied = true;

      if (attrs == null) {
         return;
      }

      final TypedArray attributeSet =
            context.obtainStyledAttributes(attrs, R.styleable.PepperTextView);

      if (attributeSet == null) {
         return;
      }

      // Applied first and replaced by index 0 if that attribute is also present.
      int textResource = attributeSet.getResourceId(1, -1);
      if (textResource != -1) {
         setText(context.getString(textResource));
      } else if (attributeSet.hasValue(1)) {
         setText(attributeSet.getText(1));
      }

      // Read last, so it has the final say over the text.
      textResource = attributeSet.getResourceId(0, -1);
      if (textResource != -1) {
         setText(context.getString(textResource));
      } else if (attributeSet.hasValue(0)) {
         setText(attributeSet.getText(0));
      }

      attributeSet.recycle();
   }
}
