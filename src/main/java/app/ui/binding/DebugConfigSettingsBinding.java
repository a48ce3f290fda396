/*
 * Wraps the debug config settings layout, holding typed references to its apply and clear buttons
 * and its field list so callers skip repeated lookups. Callers use inflate, which inflates the
 * layout and hands its root to bind, or call bind on a view already inflated. bind looks up each
 * child by id, casts it, and throws if any is absent. getRoot returns the LinearLayout root for
 * the caller to place.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.elnono.tenants.blueowlcoffee.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DebugConfigSettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button applyBtn;

  @NonNull
  public final Button clearBtn;

  @NonNull
  public final RecyclerView fieldsRv;

  public DebugConfigSettingsBinding(@NonNull LinearLayout rootView, @NonNull Button applyBtn,
      @NonNull Button clearBtn, @NonNull RecyclerView fieldsRv) {
    this.rootView = rootView;
    this.applyBtn = applyBtn;
    this.clearBtn = clearBtn;
    this.fieldsRv = fieldsRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugConfigSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout params; the view is
    // added by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_debug_config_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugConfigSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id naming it.
    int id;
    missingId: {
      id = R.id.applyBtn;
      Button applyBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (applyBtn == null) {
        break missingId;
      }

      id = R.id.clearBtn;
      Button clearBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.fieldsRv;
      RecyclerView fieldsRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (fieldsRv == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout, so binding a root view of another type throws
      // ClassCastException.
      return new DebugConfigSettingsBinding((LinearLayout) rootView, applyBtn, clearBtn, fieldsRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
