/*
 * Binds preorder_favourites: a FrameLayout root holding a RecyclerView for favourites and a text
 * view for an empty list. inflate creates the view without attaching it and passes it to bind.
 * bind checks emptyListText, then favouritesList, and throws naming the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.ui.customViews.DefaultFontTextView;

public final class PreorderFavouritesBinding implements ViewBinding {
  /**
   * The root view of this binding.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final DefaultFontTextView emptyListText;

  @NonNull
  public final RecyclerView favouritesList;

  public PreorderFavouritesBinding(@NonNull FrameLayout rootLayout,
                                   @NonNull DefaultFontTextView emptyListText,
                                   @NonNull RecyclerView favouritesList) {
    this.rootLayout = rootLayout;
    this.emptyListText = emptyListText;
    this.favouritesList = favouritesList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PreorderFavouritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params for the root. When attachToParent is true,
    // parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.preorder_favourites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreorderFavouritesBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error message.
    int id;
    missingId: {
      // Checked first, so if both ids are absent the message names emptyListText.
      id = R.id.emptyListText;
      DefaultFontTextView emptyListText = ViewBindings.findChildViewById(rootView, id);
      if (emptyListText == null) {
        break missingId;
      }

      id = R.id.favouritesList;
      RecyclerView favouritesList = ViewBindings.findChildViewById(rootView, id);
      if (favouritesList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout. It runs only
      // after both lookups succeed.
      return new PreorderFavouritesBinding((FrameLayout) rootView, emptyListText, favouritesList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
