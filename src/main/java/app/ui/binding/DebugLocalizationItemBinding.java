/*
 * Gives typed access to the views of a layout that has two key labels and an editable text field,
 * so callers read final fields instead of repeating lookups. inflate builds the layout and passes
 * its root to bind. bind looks up each required child by id, stops at the first one that is
 * absent, and throws a NullPointerException naming that id's resource. Only when all three are
 * found does it call the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnono.tenants.blueowlcoffee.R;

public final class DebugLocalizationItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView androidXmlKeyTv;

  @NonNull
  public final EditText contentEt;

  @NonNull
  public final TextView runtimeKeyTv;

  public DebugLocalizationItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView androidXmlKeyTv, @NonNull EditText contentEt,
      @NonNull TextView runtimeKeyTv) {
    this.rootView = rootView;
    this.androidXmlKeyTv = androidXmlKeyTv;
    this.contentEt = contentEt;
    this.runtimeKeyTv = runtimeKeyTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugLocalizationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the returned view the layout's own root rather than
    // parent, which bind needs for its LinearLayout cast. parent still supplies layout parameters.
    // When attachToParent is true, parent must be non-null because it is added to by hand.
    View root = inflater.inflate(R.layout.rv_item_debug_localization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugLocalizationItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error thrown below.
    int id;
    missingId: {
      id = R.id.androidXmlKeyTv;
      TextView androidXmlKeyTv = ViewBindings.findChildViewById(rootView, id);
      if (androidXmlKeyTv == null) {
        break missingId;
      }

      id = R.id.contentEt;
      EditText contentEt = ViewBindings.findChildViewById(rootView, id);
      if (contentEt == null) {
        break missingId;
      }

      id = R.id.runtimeKeyTv;
      TextView runtimeKeyTv = ViewBindings.findChildViewById(rootView, id);
      if (runtimeKeyTv == null) {
        break missingId;
      }

      return new DebugLocalizationItemBinding((LinearLayout) rootView, androidXmlKeyTv, contentEt,
          runtimeKeyTv);
    }
    // id still holds the last id assigned before the break. For example, if only contentEt is
    // absent, the message names R.id.contentEt's entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
