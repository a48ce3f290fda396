/*
 * A ScrollView that can cap its own height. The constructor reads an optional maximum from the
 * layout attributes into maxHeight, and onMeasure turns that value into an at-most height
 * constraint. Without the attribute it measures like a plain ScrollView.
 */
package com.elnono.tenants.tenantname.ui.customViews;

import com.elnono.tenants.blueowlcoffee.R;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;


public final class MaxHeightScrollView extends ScrollView {


   /**
    * Null means no cap. It is set, in pixels, only when the layout supplies the attribute.
    */
   public Integer maxHeight;

   public MaxHeightScrollView(final Context context, final AttributeSet attrs) {
      super(context, attrs);
      // Attribute reading is skipped in the layout editor preview, so the preview never applies a
      // cap.
      if (!isInEditMode()) {
         readAttributes(context, attrs);
      }
   }

   public final void readAttributes(final Context context, final AttributeSet attrs) {
      if (attrs == null) return;

      final TypedArray styledAttributes =
            context.obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollView);
      final int maxHeight = styledAttributes.getDimensionPixelSize(0, -1);
      // An absent attribute yields the -1 default, which leaves maxHeight null.
      if (maxHeight != -1) {
         this.maxHeight = maxHeight;
      }

      styledAttributes.recycle();
   }

   // Caps the measured height at maxHeight when one is set.
   @Override
   public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
      if (maxHeight != null) {
         // The parent's height spec is replaced, not combined. For example, maxHeight 300 gives
         // AT_MOST 300 whatever height the parent offered.
         super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST));
      } else {
         super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      }
   }
}
