/*
 * Gives typed access to the debug localization fragment layout: a LinearLayout root with two
 * buttons, a RecyclerView and two EditText filters. inflate builds the tree from
 * fragment_debug_localization and passes its root to bind. bind resolves the five children by id
 * and builds the binding, or throws naming the first id not found, so no partly filled instance is
 * returned. Unlike the activity bindings there is no inflate overload without a parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnono.tenants.blueowlcoffee.R;

public final class DebugLocalizationFragmentBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final Button applyBtn;

  public final Button clearBtn;

  public final RecyclerView fieldsRv;

  public final EditText keyFilterEt;

  public final EditText valueFilterEt;

  /**
   * Nothing is checked here, so a direct caller must pass real views; bind calls this only once
   * all five lookups succeed.
   */
  public DebugLocalizationFragmentBinding(@NonNull final LinearLayout rootView,
      @NonNull final Button applyBtn, @NonNull final Button clearBtn,
      @NonNull final RecyclerView fieldsRv, @NonNull final EditText keyFilterEt,
      @NonNull final EditText valueFilterEt) {
    this.rootView = rootView;
    this.applyBtn = applyBtn;
    this.clearBtn = clearBtn;
    this.fieldsRv = fieldsRv;
    this.keyFilterEt = keyFilterEt;
    this.valueFilterEt = valueFilterEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugLocalizationFragmentBinding bind(@NonNull final View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run applyBtn, clearBtn, fieldsRv, keyFilterEt, valueFilterEt; e.g. with only
    // clearBtn missing, id stops at R.id.clearBtn and the message names it.
    missingId: {
      id = R.id.applyBtn;
      final Button applyBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (applyBtn == null) {
        break missingId;
      }

      id = R.id.clearBtn;
      final Button clearBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.fieldsRv;
      final RecyclerView fieldsRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (fieldsRv == null) {
        break missingId;
      }

      id = R.id.keyFilterEt;
      final EditText keyFilterEt = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (keyFilterEt == null) {
        break missingId;
      }

      id = R.id.valueFilterEt;
      final EditText valueFilterEt = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (valueFilterEt == null) {
        break missingId;
      }

      // rootView is cast only here, after all five children were found; a non-LinearLayout root
      // then throws ClassCastException.
      return new DebugLocalizationFragmentBinding((LinearLayout) rootView, applyBtn, clearBtn,
          fieldsRv, keyFilterEt, valueFilterEt);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DebugLocalizationFragmentBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // parent supplies layout params only; the view is attached below when asked, so bind always
    // receives the layout's own root and attachToParent true needs a non-null parent.
    final View root = inflater.inflate(R.layout.fragment_debug_localization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
