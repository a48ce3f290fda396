/*
 * Binds a layout made of a LinearLayout root, a TextView and an EditText to typed references.
 * inflate builds the view tree without attaching it, adds it to the parent only when asked, then
 * hands the root to bind. bind looks up each child by id in a fixed order and either returns a
 * binding holding all three views or throws a NullPointerException naming the first id it could
 * not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnono.tenants.blueowlcoffee.R;

public final class DebugConfigSettingIntBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns; bind fills it by casting the view
   * it was given.
   */
  public final LinearLayout rootView;

  public final TextView fieldName;

  public final EditText fieldSetting;

  public DebugConfigSettingIntBinding(LinearLayout rootView,
      TextView fieldName, EditText fieldSetting) {
    this.rootView = rootView;
    this.fieldName = fieldName;
    this.fieldSetting = fieldSetting;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DebugConfigSettingIntBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the view joins the parent only through
    // the explicit addView below; a null parent with attachToParent true would throw there.
    View root = inflater.inflate(R.layout.rv_item_debug_config_setting_int, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DebugConfigSettingIntBinding bind(View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    // Any break leaves this block early, skipping the return, and id then still holds the lookup
    // that failed.
    missingId: {
      id = R.id.fieldNameTv;
      TextView fieldName = ViewBindings.findChildViewById(rootView, id);
      if (fieldName == null) {
        break missingId;
      }

      id = R.id.fieldSettingEt;
      EditText fieldSetting = ViewBindings.findChildViewById(rootView, id);
      if (fieldSetting == null) {
        break missingId;
      }

      // The root must really be a LinearLayout, or this cast throws ClassCastException after both
      // lookups succeeded.
      return new DebugConfigSettingIntBinding((LinearLayout) rootView, fieldName, fieldSetting);
    }
    // getResourceName yields the package:type/entry form, so the message shows something like
    // pkg:id/fieldSettingEt rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
