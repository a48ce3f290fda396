/*
 * Gathers the views of the product details layout into one object, so callers use typed fields
 * instead of searching by id. inflate() builds the tree from
 * R.layout.fragment_product_details_oc2, adds it to a parent if asked, and always passes the root
 * to bind(). bind() resolves 33 children under the root in a fixed order and casts each to its
 * declared type. It then either builds the instance through the constructor or throws a
 * NullPointerException naming the first missing id. The instance holds only final references to
 * those views, so it stays usable for as long as the view tree is.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.ui.customViews.AspectRatioFrameLayout;
import com.elnono.tenants.tenantname.ui.customViews.CustomFontTextView;
import com.elnono.tenants.tenantname.ui.customViews.DefaultFontTextView;
import com.elnono.tenants.tenantname.ui.customViews.PlusMinusCounter;
import com.elnono.tenants.tenantname.ui.customViews.RoundedCornersImageView;
import com.elnono.tenants.tenantname.ui.customViews.RoundedFrameLayout;
import com.elnono.tenants.tenantname.ui.customViews.v4.CustomProductVisualiserImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View-binding holder for the product details screen. Every field is a view found under rootView
 * by bind(), so all are non-null once an instance exists.
 */
public final class FragmentProductDetailsOc2Binding implements ViewBinding {
  /**
   * The inflated root. getRoot() returns it, and it is the view bind() searched, so every other
   * field is one of its descendants.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final DefaultFontTextView addToBasket;

  @NonNull
  public final RoundedFrameLayout addToBasketContainer;

  @NonNull
  public final ChipGroup allergensChipGroup;

  @NonNull
  public final LinearLayout allergensContainer;

  @NonNull
  public final DefaultFontTextView allergensLabel;

  @NonNull
  public final MaterialCardView contentContainer;

  @NonNull
  public final View contentOverlay;

  @NonNull
  public final NestedScrollView contentScrollView;

  @NonNull
  public final CustomProductVisualiserImageView customProductVisualisationIv;

  @NonNull
  public final AspectRatioFrameLayout customProductVisualisationPadding;

  /**
   * Filled from the view with id customisationsRv. The field name and the layout id differ.
   */
  @NonNull
  public final RecyclerView customisationsRecyclerView;

  @NonNull
  public final MaterialCardView customiseCard;

  @NonNull
  public final MaterialCardView descriptionCard;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout expandedDetailsContainer;

  @NonNull
  public final View expandedDetailsDivider;

  @NonNull
  public final DefaultFontTextView longDescription;

  @NonNull
  public final DefaultFontTextView moreInfoBtn;

  @NonNull
  public final LinearLayout nutritionContainer;

  /**
   * Filled from the view with id nutritionRv.
   */
  @NonNull
  public final RecyclerView nutritionRecyclerView;

  @NonNull
  public final LinearLayout parentContainer;

  @NonNull
  public final RoundedCornersImageView productImage;

  @NonNull
  public final PlusMinusCounter quantityCounter;

  /**
   * Filled from the view bound under the title id of another R class. It is declared before
   * shortDescription here, but the constructor takes it after tagsLabel.
   */
  @NonNull
  public final CustomFontTextView titleText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView variantPickerExpandIv;

  /**
   * Filled from the view with id variantPickerRv.
   */
  @NonNull
  public final RecyclerView variantPickerRecyclerView;

  @NonNull
  public final DefaultFontTextView shortDescription;

  @NonNull
  public final ChipGroup tagsChipGroup;

  @NonNull
  public final LinearLayout tagsContainer;

  @NonNull
  public final DefaultFontTextView tagsLabel;

  @NonNull
  public final LinearLayout variantPickerContainer;

  /**
   * Takes customiseCardContents along with the stored views. bind() must find it, so a layout
   * without it still fails there.
   */
  public FragmentProductDetailsOc2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull DefaultFontTextView addToBasket,
      @NonNull RoundedFrameLayout addToBasketContainer, @NonNull ChipGroup allergensChipGroup,
      @NonNull LinearLayout allergensContainer, @NonNull DefaultFontTextView allergensLabel,
      @NonNull MaterialCardView contentContainer, @NonNull View contentOverlay,
      @NonNull NestedScrollView contentScrollView,
      @NonNull CustomProductVisualiserImageView customProductVisualisationIv,
      @NonNull AspectRatioFrameLayout customProductVisualisationPadding,
      @NonNull RecyclerView customisationsRv, @NonNull MaterialCardView customiseCard,
      @NonNull LinearLayout customiseCardContents, @NonNull MaterialCardView descriptionCard,
      @NonNull View divider, @NonNull LinearLayout expandedDetailsContainer,
      @NonNull View expandedDetailsDivider, @NonNull DefaultFontTextView longDescription,
      @NonNull DefaultFontTextView moreInfoBtn, @NonNull LinearLayout nutritionContainer,
      @NonNull RecyclerView nutritionRv, @NonNull LinearLayout parentContainer,
      @NonNull RoundedCornersImageView productImage, @NonNull PlusMinusCounter quantityCounter,
      @NonNull DefaultFontTextView shortDescription, @NonNull ChipGroup tagsChipGroup,
      @NonNull LinearLayout tagsContainer, @NonNull DefaultFontTextView tagsLabel,
      @NonNull CustomFontTextView title, @NonNull Toolbar toolbar,
      @NonNull LinearLayout variantPickerContainer, @NonNull ImageView variantPickerExpandIv,
      @NonNull RecyclerView variantPickerRv) {
    // Fields are assigned by name, so their declaration order has no effect. bind() must still
    // pass arguments in parameter order, in which the title, toolbar and variant picker views
    // follow the tags views.
    this.rootView = rootView;
    this.addToBasket = addToBasket;
    this.addToBasketContainer = addToBasketContainer;
    this.allergensChipGroup = allergensChipGroup;
    this.allergensContainer = allergensContainer;
    this.allergensLabel = allergensLabel;
    this.contentContainer = contentContainer;
    this.contentOverlay = contentOverlay;
    this.contentScrollView = contentScrollView;
    this.customProductVisualisationIv = customProductVisualisationIv;
    this.customProductVisualisationPadding = customProductVisualisationPadding;
    // The parameter is named after the layout id customisationsRv and lands in
    // customisationsRecyclerView. The same pattern holds for nutritionRv, title and
    // variantPickerRv below.
    this.customisationsRecyclerView = customisationsRv;
    this.customiseCard = customiseCard;
    this.descriptionCard = descriptionCard;
    this.divider = divider;
    this.expandedDetailsContainer = expandedDetailsContainer;
    this.expandedDetailsDivider = expandedDetailsDivider;
    this.longDescription = longDescription;
    this.moreInfoBtn = moreInfoBtn;
    this.nutritionContainer = nutritionContainer;
    this.nutritionRecyclerView = nutritionRv;
    this.parentContainer = parentContainer;
    this.productImage = productImage;
    this.quantityCounter = quantityCounter;
    this.shortDescription = shortDescription;
    this.tagsChipGroup = tagsChipGroup;
    this.tagsContainer = tagsContainer;
    this.tagsLabel = tagsLabel;
    this.titleText = title;
    this.toolbar = toolbar;
    this.variantPickerContainer = variantPickerContainer;
    this.variantPickerExpandIv = variantPickerExpandIv;
    this.variantPickerRecyclerView = variantPickerRv;
  }

  /**
   * Returns the view passed as rootView, cast to CoordinatorLayout. It is the same object bind()
   * searched.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with parent but attachToRoot false, so the root gets layout params generated from
   * parent without being attached yet. When attachToParent is true, parent must be non-null or
   * addView throws a NullPointerException.
   */
  @NonNull
  public static FragmentProductDetailsOc2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is fixed, so this inflate only produces trees that bind() can match with
    // this class's ids.
    View root = inflater.inflate(R.layout.fragment_product_details_oc2, parent, false);
    // Attaching here, after inflation, is what attachToParent asks for. It leaves the inflate call
    // itself detached.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Looks up each required view in a fixed order. The first null result ends the search, and its
   * id goes into the error. Example: if addToBasket is found but addToBasketContainer is not, the
   * message names addToBasketContainer's resource, and no later ids are checked.
   */
  @NonNull
  public static FragmentProductDetailsOc2Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id naming it.
    int id;
    // Each step stores its id in id before the lookup, so the code after the block always has the
    // id of the failing view.
    missingId: {
      // Each step has the same shape: set id, look the view up, leave the block if it is null. A
      // new view must follow this shape so the error names it.
      id = R.id.addToBasket;
      // findChildViewById searches the descendants of rootView. The cast assumes the view with
      // this id is a DefaultFontTextView, so a view of another type throws ClassCastException
      // here, before the null check runs.
      DefaultFontTextView addToBasket = (DefaultFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (addToBasket == null) {
        break missingId;
      }

      id = R.id.addToBasketContainer;
      RoundedFrameLayout addToBasketContainer = (RoundedFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (addToBasketContainer == null) {
        break missingId;
      }

      id = R.id.allergensChipGroup;
      ChipGroup allergensChipGroup = (ChipGroup) ViewBindings.findChildViewById(rootView, id);
      if (allergensChipGroup == null) {
        break missingId;
      }

      id = R.id.allergensContainer;
      LinearLayout allergensContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (allergensContainer == null) {
        break missingId;
      }

      // The field is called allergensLabel, but the layout id is allergensLabelTv. Renaming either
      // side must keep this lookup in step with the layout.
      id = R.id.allergensLabelTv;
      DefaultFontTextView allergensLabel = (DefaultFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (allergensLabel == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      MaterialCardView contentContainer = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.contentOverlay;
      // Kept as a plain View with no cast, so any view type carrying this id is accepted. divider
      // and expandedDetailsDivider below work the same way.
      View contentOverlay = ViewBindings.findChildViewById(rootView, id);
      if (contentOverlay == null) {
        break missingId;
      }

      id = R.id.contentScrollView;
      // The scroll container must be a NestedScrollView, or the cast throws even though a view
      // with the id exists.
      NestedScrollView contentScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (contentScrollView == null) {
        break missingId;
      }

      id = R.id.customProductVisualisationIv;
      // The custom visualiser view and its AspectRatioFrameLayout wrapper on the next step are
      // both required. A layout with only one of them fails at the missing one.
      CustomProductVisualiserImageView customProductVisualisationIv =
          (CustomProductVisualiserImageView) ViewBindings.findChildViewById(rootView, id);
      if (customProductVisualisationIv == null) {
        break missingId;
      }

      id = R.id.customProductVisualisationPadding;
      AspectRatioFrameLayout customProductVisualisationPadding =
          (AspectRatioFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (customProductVisualisationPadding == null) {
        break missingId;
      }

      id = R.id.customisationsRv;
      // Stored later in customisationsRecyclerView through the constructor parameter of the same
      // name.
      RecyclerView customisationsRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (customisationsRv == null) {
        break missingId;
      }

      id = R.id.customiseCard;
      MaterialCardView customiseCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (customiseCard == null) {
        break missingId;
      }

      // Required even though the instance does not keep it. Removing it from the layout makes
      // bind() throw.
      id = R.id.customiseCardContents;
      LinearLayout customiseCardContents = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (customiseCardContents == null) {
        break missingId;
      }

      id = R.id.descriptionCard;
      MaterialCardView descriptionCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionCard == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.expandedDetailsContainer;
      LinearLayout expandedDetailsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (expandedDetailsContainer == null) {
        break missingId;
      }

      id = R.id.expandedDetailsDivider;
      View expandedDetailsDivider = ViewBindings.findChildViewById(rootView, id);
      if (expandedDetailsDivider == null) {
        break missingId;
      }

      id = R.id.longDescription;
      DefaultFontTextView longDescription = (DefaultFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (longDescription == null) {
        break missingId;
      }

      id = R.id.moreInfoBtn;
      DefaultFontTextView moreInfoBtn = (DefaultFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (moreInfoBtn == null) {
        break missingId;
      }

      id = R.id.nutritionContainer;
      LinearLayout nutritionContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (nutritionContainer == null) {
        break missingId;
      }

      id = R.id.nutritionRv;
      RecyclerView nutritionRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (nutritionRv == null) {
        break missingId;
      }

      id = R.id.parentContainer;
      // parentContainer is a child found by id. It is a different view from rootView, which is
      // never looked up.
      LinearLayout parentContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (parentContainer == null) {
        break missingId;
      }

      id = R.id.productImage;
      RoundedCornersImageView productImage = (RoundedCornersImageView) ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.quantityCounter;
      // The quantity control must be a PlusMinusCounter, so swapping it for a plain view in the
      // layout breaks the cast.
      PlusMinusCounter quantityCounter = (PlusMinusCounter) ViewBindings.findChildViewById(rootView, id);
      if (quantityCounter == null) {
        break missingId;
      }

      id = R.id.shortDescription;
      DefaultFontTextView shortDescription = (DefaultFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (shortDescription == null) {
        break missingId;
      }

      id = R.id.tagsChipGroup;
      // Tags use a ChipGroup inside tagsContainer, matching the allergens group and container
      // checked earlier.
      ChipGroup tagsChipGroup = (ChipGroup) ViewBindings.findChildViewById(rootView, id);
      if (tagsChipGroup == null) {
        break missingId;
      }

      id = R.id.tagsContainer;
      LinearLayout tagsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tagsContainer == null) {
        break missingId;
      }

      // The field is tagsLabel, but the layout id is tagsLabelTv.
      id = R.id.tagsLabelTv;
      DefaultFontTextView tagsLabel = (DefaultFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (tagsLabel == null) {
        break missingId;
      }

      // This id comes from a different R class than the other lookups. The view found under it
      // must still be a CustomFontTextView, or the cast throws.
      id = sqip.cardentry.R.id.title;
      CustomFontTextView title = (CustomFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This Toolbar id also comes from another R class. The layout must use the same id value.
      id = com.elnono.secretdj.R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.variantPickerContainer;
      LinearLayout variantPickerContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (variantPickerContainer == null) {
        break missingId;
      }

      id = R.id.variantPickerExpandIv;
      ImageView variantPickerExpandIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (variantPickerExpandIv == null) {
        break missingId;
      }

      id = R.id.variantPickerRv;
      // This is the last of the 33 lookups. Reaching the return below means every child reference
      // is non-null.
      RecyclerView variantPickerRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (variantPickerRv == null) {
        break missingId;
      }

      // rootView must itself be a CoordinatorLayout. Any other root type fails this cast with a
      // ClassCastException rather than the missing-view error.
      return new FragmentProductDetailsOc2Binding((CoordinatorLayout) rootView, addToBasket,
          addToBasketContainer, allergensChipGroup, allergensContainer, allergensLabel,
          contentContainer, contentOverlay, contentScrollView, customProductVisualisationIv,
          customProductVisualisationPadding, customisationsRv, customiseCard,
          customiseCardContents, descriptionCard, divider, expandedDetailsContainer,
          expandedDetailsDivider, longDescription, moreInfoBtn, nutritionContainer, nutritionRv,
          parentContainer, productImage, quantityCounter, shortDescription, tagsChipGroup,
          tagsContainer, tagsLabel, title, toolbar, variantPickerContainer, variantPickerExpandIv,
          variantPickerRv);
    }
    // getResourceName throws Resources.NotFoundException if id is not a known resource, which
    // would replace the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full name in package:type/entry form. Example: if
    // addToBasketContainer is missing, the message reads "Missing required view with ID: "
    // followed by the package name and ":id/addToBasketContainer".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
