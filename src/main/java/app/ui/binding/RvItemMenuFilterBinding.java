/*
 * Wraps the menu filter row layout, whose root is itself the checkbox, so there are no children to
 * search. inflate builds it unattached, adds it to the parent only when asked, and hands it to
 * bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnono.tenants.blueowlcoffee.R;

/**
 * The layout is a single CheckBox, so the root and filterCb fields hold the same view.
 */
public final class RvItemMenuFilterBinding implements ViewBinding {
  @NonNull
  public final CheckBox rootView;

  @NonNull
  public final CheckBox filterCb;

  public RvItemMenuFilterBinding(@NonNull CheckBox rootView, @NonNull CheckBox checkBox) {
    this.rootView = rootView;
    this.filterCb = checkBox;
  }

  @Override
  @NonNull
  public CheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemMenuFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rv_item_menu_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemMenuFilterBinding bind(@NonNull View rootView) {
    // Rejects a null root explicitly with a NullPointerException whose message is the parameter
    // name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a CheckBox throws ClassCastException here, the only shape check bind
    // makes.
    CheckBox checkBox = (CheckBox) rootView;

    return new RvItemMenuFilterBinding((CheckBox) rootView, checkBox);
  }
}
