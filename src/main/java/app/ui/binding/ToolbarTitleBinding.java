/*
 * Binds an already inflated view whose root is itself a Toolbar holding a CustomFontTextView
 * title. There is no inflate method, so callers must pass an existing root view to bind.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnono.tenants.tenantname.ui.customViews.CustomFontTextView;

import sqip.cardentry.R;

public final class ToolbarTitleBinding implements ViewBinding {
  @NonNull
  public final Toolbar rootView;

  @NonNull
  public final CustomFontTextView title;

  @NonNull
  public final Toolbar toolbar;

  public ToolbarTitleBinding(@NonNull Toolbar rootView, @NonNull CustomFontTextView title,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarTitleBinding bind(@NonNull View rootView) {
    // The title id comes from the R class imported at the top of this class, so the lookup uses
    // that class's id value.
    int id = R.id.title;
    CustomFontTextView title = ViewBindings.findChildViewById(rootView, id);
    if (title == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is the toolbar itself, so the toolbar field and rootView refer to the same object.
    // The cast only runs after the title check, so a missing title is reported before a wrong root
    // type causes a ClassCastException.
    Toolbar toolbar = (Toolbar) rootView;

    return new ToolbarTitleBinding((Toolbar) rootView, title, toolbar);
  }
}
