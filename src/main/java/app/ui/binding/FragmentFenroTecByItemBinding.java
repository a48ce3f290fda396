/*
 * Binds the fragment_bill_split_by_item layout, a FrameLayout containing two card-wrapped
 * RecyclerViews, one for main items and one for paid items with its own title text. It also has a
 * claim-all image button, a confirm button and a progress bar. inflate builds the tree and bind
 * checks eight children in a fixed order, throwing a NullPointerException that names the first one
 * absent. The resulting object only holds final references to those views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.ui.customViews.DefaultFontTextView;

public final class FragmentFenroTecByItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageButton claimAllBtn;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final RecyclerView mainItemsRv;

  @NonNull
  public final MaterialCardView mainItemsRvContainer;

  @NonNull
  public final RecyclerView paidItemsRv;

  @NonNull
  public final MaterialCardView paidItemsRvContainer;

  @NonNull
  public final DefaultFontTextView paidItemsRvContainerTitleTv;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Keeps the references as given, without checks. bind only reaches this call once every view is
   * non-null, and direct callers must keep that same contract.
   */
  public FragmentFenroTecByItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton claimAllBtn, @NonNull Button confirmBtn,
      @NonNull RecyclerView mainItemsRv, @NonNull MaterialCardView mainItemsRvContainer,
      @NonNull RecyclerView paidItemsRv, @NonNull MaterialCardView paidItemsRvContainer,
      @NonNull DefaultFontTextView paidItemsRvContainerTitleTv, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.claimAllBtn = claimAllBtn;
    this.confirmBtn = confirmBtn;
    this.mainItemsRv = mainItemsRv;
    this.mainItemsRvContainer = mainItemsRvContainer;
    this.paidItemsRv = paidItemsRv;
    this.paidItemsRvContainer = paidItemsRvContainer;
    this.paidItemsRvContainerTitleTv = paidItemsRvContainerTitleTv;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFenroTecByItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to produce fitting layout params. Attach is false so the
    // inflated root, not parent, is what reaches bind.
    View root = inflater.inflate(R.layout.fragment_bill_split_by_item, parent, false);
    // Adding to parent by hand requires parent to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFenroTecByItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order of these lookups decides which id the exception names. For example, with both
      // confirmBtn and progressBar missing, confirmBtn is reported because it is checked second
      // and progressBar last.
      id = R.id.claimAllBtn;
      ImageButton claimAllBtn = ViewBindings.findChildViewById(rootView, id);
      if (claimAllBtn == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.mainItemsRv;
      RecyclerView mainItemsRv = ViewBindings.findChildViewById(rootView, id);
      if (mainItemsRv == null) {
        break missingId;
      }

      id = R.id.mainItemsRvContainer;
      MaterialCardView mainItemsRvContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainItemsRvContainer == null) {
        break missingId;
      }

      id = R.id.paidItemsRv;
      RecyclerView paidItemsRv = ViewBindings.findChildViewById(rootView, id);
      if (paidItemsRv == null) {
        break missingId;
      }

      id = R.id.paidItemsRvContainer;
      MaterialCardView paidItemsRvContainer = ViewBindings.findChildViewById(rootView, id);
      if (paidItemsRvContainer == null) {
        break missingId;
      }

      // The title belongs to the paid-items card. It is required like every other view, so its
      // absence fails the whole bind.
      id = R.id.paidItemsRvContainerTitleTv;
      DefaultFontTextView paidItemsRvContainerTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (paidItemsRvContainerTitleTv == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only when all eight children exist. The cast then demands a FrameLayout root and
      // throws a ClassCastException otherwise.
      return new FragmentFenroTecByItemBinding((FrameLayout) rootView, claimAllBtn, confirmBtn,
          mainItemsRv, mainItemsRvContainer, paidItemsRv, paidItemsRvContainer,
          paidItemsRvContainerTitleTv, progressBar);
    }
    // Converts the id of the failed lookup into its resource name for the message, so the missing
    // view can be found in the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
