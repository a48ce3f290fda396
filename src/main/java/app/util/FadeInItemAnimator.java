/*
 * Lets DefaultItemAnimator register each added item, then clears any running view animation and
 * sets it fully opaque, returning true so RecyclerView runs pending animations.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

public final class FadeInItemAnimator extends DefaultItemAnimator {

   @Override
   public boolean animateAdd(RecyclerView.ViewHolder holder) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      super.animateAdd(holder);
      holder.itemView.clearAnimation();
      holder.itemView.setAlpha(1.0F);
      return true;
   }
}
