/*
 * Binds the product details layout, a CoordinatorLayout root whose descendants include collapsing
 * and fixed toolbars, a scroll area, several cards with their contents, description and nutrition
 * texts, an image, a chip group and a quantity counter. inflate creates the tree unattached,
 * attaches it only on request, and passes it to bind. bind finds twenty-two descendants in a fixed
 * order, stops at the first absent one and reports it by name. After bind returns, the binding
 * only holds view references; filling those views is up to callers.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.ui.customViews.CustomFontTextView;
import com.elnono.tenants.tenantname.ui.customViews.DefaultFontTextView;
import com.elnono.tenants.tenantname.ui.customViews.PlusMinusCounter;

public final class FragmentProductDetailsBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout because bind casts the root to it; a layout with another root type
   * fails in that cast.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final DefaultFontTextView addToBasket;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final MaterialCardView customiseCard;

  @NonNull
  public final LinearLayout customiseCardContents;

  @NonNull
  public final MaterialCardView descriptionCard;

  @NonNull
  public final MaterialCardView dietCard;

  /**
   * fixedToolbar and toolbar are two distinct Toolbar views found under different ids, so code
   * that sets titles or menus has to use the intended one.
   */
  @NonNull
  public final Toolbar fixedToolbar;

  @NonNull
  public final CustomFontTextView fixedToolbarTitle;

  @NonNull
  public final ChipGroup labelsContainer;

  @NonNull
  public final DefaultFontTextView longDescription;

  @NonNull
  public final DefaultFontTextView moreInfo;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final MaterialCardView nutritionCard;

  @NonNull
  public final LinearLayout nutritionCardContents;

  @NonNull
  public final DefaultFontTextView nutritionText;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final PlusMinusCounter quantityCounter;

  @NonNull
  public final DefaultFontTextView saveFavourite;

  @NonNull
  public final DefaultFontTextView shortDescription;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Argument order must match the call at the end of bind: many parameters share a type, such as
   * the DefaultFontTextView and MaterialCardView ones, so a swap would compile yet point a field
   * at the wrong view.
   */
  public FragmentProductDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull DefaultFontTextView addToBasket,
      @NonNull AppBarLayout appBarLayout,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull MaterialCardView customiseCard, @NonNull LinearLayout customiseCardContents,
      @NonNull MaterialCardView descriptionCard, @NonNull MaterialCardView dietCard,
      @NonNull LinearLayout dietCardContents, @NonNull Toolbar fixedToolbar,
      @NonNull CustomFontTextView fixedToolbarTitle, @NonNull ChipGroup labelsContainer,
      @NonNull DefaultFontTextView longDescription, @NonNull DefaultFontTextView moreInfo,
      @NonNull NestedScrollView nestedScrollView, @NonNull MaterialCardView nutritionCard,
      @NonNull LinearLayout nutritionCardContents, @NonNull DefaultFontTextView nutritionText,
      @NonNull ImageView productImage, @NonNull PlusMinusCounter quantityCounter,
      @NonNull DefaultFontTextView saveFavourite, @NonNull DefaultFontTextView shortDescription,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addToBasket = addToBasket;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.customiseCard = customiseCard;
    this.customiseCardContents = customiseCardContents;
    this.descriptionCard = descriptionCard;
    this.dietCard = dietCard;
    this.fixedToolbar = fixedToolbar;
    this.fixedToolbarTitle = fixedToolbarTitle;
    this.labelsContainer = labelsContainer;
    this.longDescription = longDescription;
    this.moreInfo = moreInfo;
    this.nestedScrollView = nestedScrollView;
    this.nutritionCard = nutritionCard;
    this.nutritionCardContents = nutritionCardContents;
    this.nutritionText = nutritionText;
    this.productImage = productImage;
    this.quantityCounter = quantityCounter;
    this.saveFavourite = saveFavourite;
    this.shortDescription = shortDescription;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false lets the inflater create layout params for that parent
    // without adding the view; the addView below runs only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_product_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductDetailsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Every lookup assigns id before searching, so a break out of this labelled block carries the
    // id of the missing view to the throw below and skips the return.
    missingId: {
      // Lookups run in the constructor's parameter order; the first null decides which id the
      // error names, so reordering changes only which missing view is reported, not whether bind
      // succeeds.
      id = R.id.addToBasket;
      // findChildViewById searches descendants of the root, not the root itself, and its result is
      // cast to the declared type, so a view of another class under this id throws
      // ClassCastException.
      DefaultFontTextView addToBasket = ViewBindings.findChildViewById(rootView, id);
      if (addToBasket == null) {
        break missingId;
      }

      // This id constant comes from a different package than most lookups; bind still succeeds
      // only if the inflated layout contains a descendant with that id value.
      id = com.talrono.judokit.android.R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = com.talrono.judokit.android.R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.customiseCard;
      MaterialCardView customiseCard = ViewBindings.findChildViewById(rootView, id);
      if (customiseCard == null) {
        break missingId;
      }

      id = R.id.customiseCardContents;
      LinearLayout customiseCardContents = ViewBindings.findChildViewById(rootView, id);
      if (customiseCardContents == null) {
        break missingId;
      }

      id = R.id.descriptionCard;
      MaterialCardView descriptionCard = ViewBindings.findChildViewById(rootView, id);
      if (descriptionCard == null) {
        break missingId;
      }

      id = R.id.dietCard;
      MaterialCardView dietCard = ViewBindings.findChildViewById(rootView, id);
      if (dietCard == null) {
        break missingId;
      }

      // Example: with a layout that has everything up to dietCard but no dietCardContents, id is
      // left at dietCardContents, the fourteen later lookups are skipped, and the exception
      // message names dietCardContents.
      id = R.id.dietCardContents;
      LinearLayout dietCardContents = ViewBindings.findChildViewById(rootView, id);
      if (dietCardContents == null) {
        break missingId;
      }

      id = R.id.fixedToolbar;
      Toolbar fixedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fixedToolbar == null) {
        break missingId;
      }

      id = R.id.fixedToolbarTitle;
      CustomFontTextView fixedToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (fixedToolbarTitle == null) {
        break missingId;
      }

      id = R.id.labelsContainer;
      ChipGroup labelsContainer = ViewBindings.findChildViewById(rootView, id);
      if (labelsContainer == null) {
        break missingId;
      }

      id = R.id.longDescription;
      DefaultFontTextView longDescription = ViewBindings.findChildViewById(rootView, id);
      if (longDescription == null) {
        break missingId;
      }

      id = R.id.moreInfo;
      DefaultFontTextView moreInfo = ViewBindings.findChildViewById(rootView, id);
      if (moreInfo == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.nutritionCard;
      MaterialCardView nutritionCard = ViewBindings.findChildViewById(rootView, id);
      if (nutritionCard == null) {
        break missingId;
      }

      id = R.id.nutritionCardContents;
      LinearLayout nutritionCardContents = ViewBindings.findChildViewById(rootView, id);
      if (nutritionCardContents == null) {
        break missingId;
      }

      id = R.id.nutritionText;
      DefaultFontTextView nutritionText = ViewBindings.findChildViewById(rootView, id);
      if (nutritionText == null) {
        break missingId;
      }

      id = R.id.productImage;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.quantityCounter;
      PlusMinusCounter quantityCounter = ViewBindings.findChildViewById(rootView, id);
      if (quantityCounter == null) {
        break missingId;
      }

      id = R.id.saveFavourite;
      DefaultFontTextView saveFavourite = ViewBindings.findChildViewById(rootView, id);
      if (saveFavourite == null) {
        break missingId;
      }

      id = R.id.shortDescription;
      DefaultFontTextView shortDescription = ViewBindings.findChildViewById(rootView, id);
      if (shortDescription == null) {
        break missingId;
      }

      // The last lookup; its id also comes from another package's constants, and a null here still
      // discards every view found so far and throws.
      id = com.elnono.secretdj.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Only reached when all twenty-two lookups returned a view; the root cast is the final point
      // where bind can fail.
      return new FragmentProductDetailsBinding((CoordinatorLayout) rootView, addToBasket,
          appBarLayout, collapsingToolbarLayout, customiseCard, customiseCardContents,
          descriptionCard, dietCard, dietCardContents, fixedToolbar, fixedToolbarTitle,
          labelsContainer, longDescription, moreInfo, nestedScrollView, nutritionCard,
          nutritionCardContents, nutritionText, productImage, quantityCounter, saveFavourite,
          shortDescription, toolbar);
    }
    // Runs only after a break; getResourceName turns the numeric id into its full resource name,
    // and the error is thrown rather than returned, so bind never yields a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
