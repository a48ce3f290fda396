/*
 * Binds rv_item_menu_recent_orders_group, a FrameLayout root holding one PepperButton under
 * R.id.groupBtn. inflate creates the view without attaching it and passes it to bind. bind returns
 * a binding only if the button is found and the root is a FrameLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.ui.customViews.PepperButton;

public final class MenuRecentOrdersGroupBinding implements ViewBinding {
  /**
   * The root view of this binding.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final PepperButton groupButton;

  public MenuRecentOrdersGroupBinding(@NonNull FrameLayout rootLayout,
                                      @NonNull PepperButton groupButton) {
    this.rootLayout = rootLayout;
    this.groupButton = groupButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static MenuRecentOrdersGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params for the root. When attachToParent is true,
    // parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.rv_item_menu_recent_orders_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuRecentOrdersGroupBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.groupBtn;
      PepperButton groupButton = ViewBindings.findChildViewById(rootView, id);
      if (groupButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      return new MenuRecentOrdersGroupBinding((FrameLayout) rootView, groupButton);
    }
    // There is only one lookup, so this message can only name groupBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
