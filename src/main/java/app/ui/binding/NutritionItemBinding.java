/*
 * Binds the nutrition item layout, a text label above a RecyclerView of nutrition values, exposed
 * as final typed fields. inflate inflates the layout detached, adds it to the parent only when
 * asked, then passes it to bind. bind finds both children by id and builds the holder, and can
 * also be called directly on a view inflated elsewhere.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.ui.customViews.DefaultFontTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NutritionItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DefaultFontTextView nutritionText;

  @NonNull
  public final RecyclerView nutritionValuesRecyclerView;

  public NutritionItemBinding(@NonNull LinearLayout rootView,
      @NonNull DefaultFontTextView nutritionText, @NonNull RecyclerView nutritionValuesRv) {
    this.rootView = rootView;
    this.nutritionText = nutritionText;
    // The constructor argument named nutritionValuesRv is stored under the longer field name,
    // while the layout id keeps the short name.
    this.nutritionValuesRecyclerView = nutritionValuesRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NutritionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nutrition_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NutritionItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id naming it.
    int id;
    missingId: {
      id = R.id.nutritionText;
      DefaultFontTextView nutritionText = (DefaultFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (nutritionText == null) {
        break missingId;
      }

      id = R.id.nutritionValuesRv;
      RecyclerView nutritionValuesRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (nutritionValuesRv == null) {
        break missingId;
      }

      return new NutritionItemBinding((LinearLayout) rootView, nutritionText, nutritionValuesRv);
    }
    // Reached only through a break; getResourceName turns the int id into a readable name for the
    // message, e.g. the name of nutritionValuesRv when that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
