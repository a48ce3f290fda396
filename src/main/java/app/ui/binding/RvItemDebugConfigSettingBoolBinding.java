/*
 * Binds the rv_item_debug_config_setting_bool layout, a LinearLayout row that holds a name
 * TextView and a SwitchCompat. inflate creates the row and passes it to bind. bind returns a
 * binding only when both children are present and otherwise throws, naming the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnono.tenants.blueowlcoffee.R;

public final class RvItemDebugConfigSettingBoolBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView fieldNameTv;

  @NonNull
  public final SwitchCompat fieldSettingSwitch;

  public RvItemDebugConfigSettingBoolBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldNameTv, @NonNull SwitchCompat fieldSettingSwitch) {
    this.rootView = rootView;
    this.fieldNameTv = fieldNameTv;
    this.fieldSettingSwitch = fieldSettingSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * parent is dereferenced only when attachToParent is true. With false, the inflater uses it just
   * to build the row's layout params.
   */
  @NonNull
  public static RvItemDebugConfigSettingBoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rv_item_debug_config_setting_bool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemDebugConfigSettingBoolBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // fieldNameTv is checked first, so if both views are missing the message names fieldNameTv.
    missingId: {
      id = R.id.fieldNameTv;
      TextView fieldNameTv = ViewBindings.findChildViewById(rootView, id);
      if (fieldNameTv == null) {
        break missingId;
      }

      id = R.id.fieldSettingSwitch;
      SwitchCompat fieldSettingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fieldSettingSwitch == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the row's root has another type,
      // after both lookups have passed.
      return new RvItemDebugConfigSettingBoolBinding((LinearLayout) rootView, fieldNameTv,
          fieldSettingSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
