package app.util;

import al.l_2;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

public final class FadeInItemAnimator extends DefaultItemAnimator {

   @Override
   public boolean animateAdd(RecyclerView.ViewHolder holder) {
      l_2.g(holder, "holder");
      super.animateAdd(holder);
      holder.itemView.clearAnimation();
      holder.itemView.setAlpha(1.0F);
      // Returning true keeps the holder in the parent's pending add and dispatch bookkeeping.
      return true;
   }
}
