/*
 * Gives typed access to the account screen: an avatar, a full-name text, an about text, an action
 * button and a RecyclerView of sections. inflate builds the fragment_account layout and passes its
 * root to bind. bind resolves each child by id and throws at the first one it cannot find. The
 * container field is not looked up as a child: bind fills it with the root itself, so container
 * and rootView always refer to the same LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.ui.customViews.DefaultFontTextView;
import com.elnono.tenants.tenantname.ui.customViews.PepperButton;

public final class AccountBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DefaultFontTextView aboutTv;

  @NonNull
  public final RecyclerView accountSectionsRv;

  @NonNull
  public final PepperButton actionBtn;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final DefaultFontTextView fullNameTv;

  public AccountBinding(@NonNull LinearLayout rootView,
      @NonNull DefaultFontTextView aboutTv, @NonNull RecyclerView accountSectionsRv,
      @NonNull PepperButton actionBtn, @NonNull ImageView avatar,
      @NonNull LinearLayout container, @NonNull DefaultFontTextView fullNameTv) {
    this.rootView = rootView;
    this.aboutTv = aboutTv;
    this.accountSectionsRv = accountSectionsRv;
    this.actionBtn = actionBtn;
    this.avatar = avatar;
    this.container = container;
    this.fullNameTv = fullNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. A true attachToParent needs a non-null parent,
    // because the add below calls it directly.
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountBinding bind(@NonNull View rootView) {
    // Each lookup that fails breaks out with the id of the missing view.
    int id;
    missingId: {
      // The field aboutTv comes from the id about, and fullNameTv from fullName, so field names
      // and layout ids differ in this class.
      id = R.id.about;
      DefaultFontTextView aboutTv = ViewBindings.findChildViewById(rootView, id);
      if (aboutTv == null) {
        break missingId;
      }

      id = R.id.accountSectionsRv;
      RecyclerView accountSectionsRv = ViewBindings.findChildViewById(rootView, id);
      if (accountSectionsRv == null) {
        break missingId;
      }

      id = R.id.actionBtn;
      PepperButton actionBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionBtn == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // This is a cast of the root, not a child lookup, so it cannot fail and leaves id unchanged;
      // a failure after it still reports the child that was missing.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.fullName;
      DefaultFontTextView fullNameTv = ViewBindings.findChildViewById(rootView, id);
      if (fullNameTv == null) {
        break missingId;
      }

      // The root reaches the constructor twice, once as rootView and once as container.
      return new AccountBinding((LinearLayout) rootView, aboutTv, accountSectionsRv, actionBtn,
          avatar, container, fullNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
