/*
 * Binds the fragment_join_tab layout, whose root is a ScrollView holding a PIN entry field, two
 * text views and a done button. inflate creates the layout detached, attaches it to the parent
 * only on request, and calls bind. bind casts the root, then looks up doneBtn, joinTabCopy1Tv,
 * joinTabCopy2Tv and pinEt in that order. The first absent view aborts the binding with a
 * NullPointerException naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.ui.customViews.DefaultFontTextView;
import com.elnono.tenants.tenantname.ui.customViews.PepperEditText;

public final class JoinTabBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  /**
   * Refers to the same object as rootView, since bind fills both from the root view.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final FloatingActionButton doneButton;

  @NonNull
  public final DefaultFontTextView joinTabCopy1;

  @NonNull
  public final DefaultFontTextView joinTabCopy2;

  @NonNull
  public final PepperEditText pinEditText;

  public JoinTabBinding(@NonNull ScrollView rootView, @NonNull ScrollView scrollView,
      @NonNull FloatingActionButton doneButton, @NonNull DefaultFontTextView joinTabCopy1,
      @NonNull DefaultFontTextView joinTabCopy2, @NonNull PepperEditText pinEditText) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.doneButton = doneButton;
    this.joinTabCopy1 = joinTabCopy1;
    this.joinTabCopy2 = joinTabCopy2;
    this.pinEditText = pinEditText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static JoinTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_join_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JoinTabBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The root itself serves as scrollView. This cast runs before any lookup, so a root that is
      // not a ScrollView fails with ClassCastException instead of the missing-view message.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.doneBtn;
      FloatingActionButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.joinTabCopy1Tv;
      DefaultFontTextView joinTabCopy1 = ViewBindings.findChildViewById(rootView, id);
      if (joinTabCopy1 == null) {
        break missingId;
      }

      id = R.id.joinTabCopy2Tv;
      DefaultFontTextView joinTabCopy2 = ViewBindings.findChildViewById(rootView, id);
      if (joinTabCopy2 == null) {
        break missingId;
      }

      id = R.id.pinEt;
      PepperEditText pinEditText = ViewBindings.findChildViewById(rootView, id);
      if (pinEditText == null) {
        break missingId;
      }

      return new JoinTabBinding((ScrollView) rootView, scrollView, doneButton, joinTabCopy1,
          joinTabCopy2, pinEditText);
    }
    // id is the last id assigned before the break, so the message names exactly the view that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
