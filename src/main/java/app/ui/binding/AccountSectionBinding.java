/*
 * Gives typed access to the account section row, whose layout is a single text view with no
 * children. inflate builds that view from the layout and passes it to bind, which casts the root
 * to DefaultFontTextView. The same object is then stored as both rootView and title.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.ui.customViews.DefaultFontTextView;

/**
 * Binding for a layout whose root is itself the single text view, so rootView and title are the
 * same object.
 */
public final class AccountSectionBinding implements ViewBinding {
  @NonNull
  public final DefaultFontTextView rootView;

  @NonNull
  public final DefaultFontTextView title;

  public AccountSectionBinding(@NonNull DefaultFontTextView rootView,
      @NonNull DefaultFontTextView textView) {
    this.rootView = rootView;
    this.title = textView;
  }

  @Override
  @NonNull
  public DefaultFontTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view. It is added below only when asked, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.rv_item_account_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountSectionBinding bind(@NonNull View rootView) {
    // A null root fails here with a named exception before the cast. A root that is not a
    // DefaultFontTextView instead fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    DefaultFontTextView textView = (DefaultFontTextView) rootView;

    return new AccountSectionBinding((DefaultFontTextView) rootView, textView);
  }
}
