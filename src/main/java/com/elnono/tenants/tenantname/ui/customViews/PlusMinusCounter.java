/*
 * A counter widget built from an inflated layout: plus and minus buttons around an animated
 * number, all inside a card. count changes only through setCount, which notifies
 * onCountChangeListener and then refreshes the number and the button states in updateButtons.
 * increment and decrement are thin wrappers used by the button clicks. minCount and maxCount
 * decide which buttons are enabled, and their setters move count onto the new limit when it falls
 * outside. The other setters restyle the card, border, colours and elevation through binding.
 */
package com.elnono.tenants.tenantname.ui.customViews;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.ui.binding.PlusMinusCounterBinding;

import com.robinhood.ticker.TickerUtils;

public final class PlusMinusCounter extends FrameLayout {

   /**
    * Assigned in initViews from the constructor. The styling setters and updateButtons use it
    * without a null check.
    */
   public PlusMinusCounterBinding binding;
   public int count;
   public PlusMinusCounter.OnCountChangeListener onCountChangeListener;
   public int maxCount = 100;
   public int minCount = 1;

   public PlusMinusCounter(Context context, AttributeSet attrs) {
      super(context, attrs);
      initViews();
   }

   public final void initViews() {
      PlusMinusCounterBinding inflated = PlusMinusCounterBinding.inflate(LayoutInflater.from(this.getContext()), this, true);
      this.binding = inflated;

      // Gives the ticker the digit characters it animates between.
      inflated.counter.setCharacterLists(TickerUtils.provideNumberList());

      // count starts at 0, so this call always takes the change path and draws the initial state.
      // No listener is attached yet, so nothing is notified.
      this.setCount(1);

      this.binding.plusButton.setOnClickListener(v -> {
         this.increment();
      });
      this.binding.minusButton.setOnClickListener(v -> {
         this.decrement();
      });
   }

   public final void updateButtons() {
      PlusMinusCounterBinding currentBinding = this.binding;

      currentBinding.counter.setText(String.valueOf(this.getCount()));
      // A button is enabled only while count is strictly inside its bound, so at count 100 with
      // maxCount 100 plus is disabled. Disabled buttons fade to 0.2 alpha.
      currentBinding.plusButton.setEnabled(this.getCount() < this.maxCount);
      ImageView plusButton = currentBinding.plusButton;
      plusButton.setAlpha(plusButton.isEnabled() ? 1.0F : 0.2F);
      currentBinding.minusButton.setEnabled(this.getCount() > this.minCount);
      ImageView minusButton = currentBinding.minusButton;
      minusButton.setAlpha(!minusButton.isEnabled() ? 0.2F : 1.0F);
   }

   public final void decrement() {
      setCount(this.count - 1);
   }

   public final int getCount() {
      return this.count;
   }

   public final void increment() {
      setCount(this.count + 1);
   }

   public final void setCount(int newCount) {
      // No clamping happens here. The bounds act only through button enabling and the two limit
      // setters.
      if (this.count != newCount) {
         this.count = newCount;
         if (this.onCountChangeListener != null) {
            this.onCountChangeListener.onCountChanged(newCount);
         }

         this.updateButtons();
      }
   }

   public final void setMaxCount(int newCount) {
      if (this.maxCount != newCount) {
         this.maxCount = newCount;
         this.updateButtons();
         // For example, count 5 with a new max of 3 moves count to 3. When count already equals
         // the new max, setCount does nothing, which is why updateButtons runs first.
         if (newCount <= this.count) {
            this.setCount(newCount);
         }
      }
   }

   public final void setMinCount(int newCount) {
      if (this.minCount != newCount) {
         this.minCount = newCount;
         this.updateButtons();
         // For example, count 1 with a new min of 2 moves count to 2. At equality the earlier
         // updateButtons call has already refreshed the buttons.
         if (this.count <= newCount) {
            this.setCount(newCount);
         }
      }
   }

   public final void setBorder(boolean shouldShow, int color) {
      PlusMinusCounterBinding currentBinding;
      if (shouldShow) {
         currentBinding = this.binding;

         currentBinding.cardView.setStrokeColor(color);
         currentBinding = this.binding;

         // Unit 1 is COMPLEX_UNIT_DIP, so the stroke is 1dp converted to pixels and truncated; a
         // density of 2.75 gives 2px.
         currentBinding.cardView.setStrokeWidth((int) TypedValue.applyDimension(1, 1.0F, this.getContext().getResources().getDisplayMetrics()));
      } else {
         currentBinding = this.binding;

         currentBinding.cardView.setStrokeWidth(0);
      }
   }

   public final void setCardBackgroundColor(int color) {
      PlusMinusCounterBinding currentBinding = this.binding;

      currentBinding.cardView.setCardBackgroundColor(color);
   }

   public final void setMainColor(int color) {
      PlusMinusCounterBinding currentBinding = this.binding;

      currentBinding.counter.setTextColor(color);
      currentBinding.plusButton.setImageTintList(ColorStateList.valueOf(color));
      currentBinding.minusButton.setImageTintList(ColorStateList.valueOf(color));
   }

   public final void setOnCountChangeListener(PlusMinusCounter.OnCountChangeListener listener) {
      this.onCountChangeListener = listener;
   }

   public final void setCardCornerRadius(float radius) {
      PlusMinusCounterBinding currentBinding = this.binding;

      currentBinding.cardView.setRadius(radius);
   }

   @Override
   public void setElevation(float elevation) {
      PlusMinusCounterBinding currentBinding = this.binding;
      // Skips calls made before initViews assigns binding. Elevation is applied to the card, and
      // super.setElevation is not called for this frame.
      if (currentBinding == null) {
         return;
      }

      currentBinding.cardView.setCardElevation(elevation);
   }

   public interface OnCountChangeListener {

      void onCountChanged(int newCount);
   }

}
