/*
 * Binds plus_minus_counter, whose root is a MaterialCardView holding a TickerView counter and
 * minus and plus ImageViews. inflate creates the view and passes it to bind. bind looks up the
 * three children by id and throws on the first missing one. The card is never looked up, because
 * the card and the root are the same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.elnono.tenants.blueowlcoffee.R;
import com.robinhood.ticker.TickerView;

public final class PlusMinusCounterBinding implements ViewBinding {
  /**
   * Returned by getRoot. This is the same instance as cardView.
   */
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final TickerView counter;

  @NonNull
  public final ImageView minusButton;

  @NonNull
  public final ImageView plusButton;

  /**
   * Set from the root cast in bind, so it holds the root itself rather than a child view.
   */
  @NonNull
  public final MaterialCardView cardView;

  public PlusMinusCounterBinding(@NonNull MaterialCardView rootView,
                                 @NonNull TickerView counter, @NonNull ImageView minusButton,
                                 @NonNull ImageView plusButton, @NonNull MaterialCardView cardView) {
    this.rootView = rootView;
    this.counter = counter;
    this.minusButton = minusButton;
    this.plusButton = plusButton;
    this.cardView = cardView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PlusMinusCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params. When attachToParent is true, parent must be
    // non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.plus_minus_counter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlusMinusCounterBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.counter;
      TickerView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.minusButton;
      ImageView minusButton = ViewBindings.findChildViewById(rootView, id);
      if (minusButton == null) {
        break missingId;
      }

      id = R.id.plusButton;
      ImageView plusButton = ViewBindings.findChildViewById(rootView, id);
      if (plusButton == null) {
        break missingId;
      }

      // The card is the root, so no id lookup is needed. This cast runs only after all three
      // children are found, and it throws ClassCastException if the layout root is another type.
      MaterialCardView cardView = (MaterialCardView) rootView;

      return new PlusMinusCounterBinding((MaterialCardView) rootView, counter, minusButton,
          plusButton, cardView);
    }
    // Only counter, minusButton or plusButton can be named here, since the card needs no lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
