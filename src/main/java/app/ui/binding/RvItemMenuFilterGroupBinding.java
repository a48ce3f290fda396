/*
 * Wraps one rv_item_menu_filter_group row, giving list code typed access to its two headings, a
 * card and the nested RecyclerView of filters. inflate creates the row detached, adds it to parent
 * on request and passes the row root to bind. bind resolves the four children by ID and throws a
 * NullPointerException naming the first absent one. Otherwise it casts the root to FrameLayout and
 * fills the constructor, whose final fields are then fixed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.ui.customViews.DefaultFontTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for one menu filter group item: a title, a description, a card, and the list of filters.
 * It is built only through bind(), which guarantees all four exist.
 */
public final class RvItemMenuFilterGroupBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final DefaultFontTextView categoryDescriptionTv;

  @NonNull
  public final DefaultFontTextView categoryTitleTv;

  @NonNull
  public final MaterialCardView contentContainer;

  /**
   * Only its presence is checked; bind sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView filtersRv;

  /**
   * Two text views of one type lead the arguments, so description and title can be swapped without
   * a compile error; bind passes description first.
   */
  public RvItemMenuFilterGroupBinding(@NonNull FrameLayout rootView,
      @NonNull DefaultFontTextView categoryDescriptionTv,
      @NonNull DefaultFontTextView categoryTitleTv, @NonNull MaterialCardView contentContainer,
      @NonNull RecyclerView filtersRv) {
    this.rootView = rootView;
    this.categoryDescriptionTv = categoryDescriptionTv;
    this.categoryTitleTv = categoryTitleTv;
    this.contentContainer = contentContainer;
    this.filtersRv = filtersRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, using parent only for layout params. This suits list items, whose parent
   * normally attaches them itself, so attachToParent would usually be false here. When it is true,
   * parent must be non-null.
   */
  @NonNull
  public static RvItemMenuFilterGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rv_item_menu_filter_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the row root, not parent, since the inflater was told not to attach.
    return bind(root);
  }

  /**
   * Checks the views in declaration order. The reported id is the first one missing, even if later
   * views are also absent.
   */
  @NonNull
  public static RvItemMenuFilterGroupBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id naming it.
    int id;
    missingId: {
      id = R.id.categoryDescriptionTv;
      // A view of another class under this ID throws ClassCastException at this cast, before the
      // null check.
      DefaultFontTextView categoryDescriptionTv = (DefaultFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (categoryDescriptionTv == null) {
        break missingId;
      }

      id = R.id.categoryTitleTv;
      DefaultFontTextView categoryTitleTv = (DefaultFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (categoryTitleTv == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      // The card is resolved by ID like the others; whether the text views sit inside it is not
      // checked.
      MaterialCardView contentContainer = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.filtersRv;
      RecyclerView filtersRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (filtersRv == null) {
        break missingId;
      }

      // The root view must be a FrameLayout. A different root type throws a ClassCastException,
      // not the missing-view error.
      return new RvItemMenuFilterGroupBinding((FrameLayout) rootView, categoryDescriptionTv,
          categoryTitleTv, contentContainer, filtersRv);
    }
    // For example, with contentContainer and filtersRv both absent, id still holds
    // R.id.contentContainer, so only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
