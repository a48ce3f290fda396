/*
 * Gives typed, non-null access to the views of the dialog_physical_stamp_award layout, whose root
 * must be a FrameLayout. A caller can inflate the layout through inflate, which passes the new
 * root to bind, or can pass an already inflated root straight to bind. bind looks up every
 * required child id in a fixed order. Only when all are present does it build the binding through
 * the constructor, which copies the found views into public final fields. If any lookup fails, no
 * binding is made and bind throws with the resource name of the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.ui.customViews.CustomFontTextView;
import com.elnono.tenants.tenantname.ui.customViews.DefaultFontTextView;
import com.elnono.tenants.tenantname.ui.customViews.PepperButton;
import com.elnono.tenants.tenantname.ui.customViews.RoundedFrameLayout;
import com.elnono.tenants.tenantname.ui.customViews.StampDetectorView;
import com.robinhood.ticker.TickerView;

/**
 * Every field is final and assigned once in the constructor, so a binding keeps referring to the
 * exact view objects found when bind ran.
 */
public final class DialogPhysicalStampAwardBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind passes the same object for this field and for rootLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton burnSuccessFAB;

  @NonNull
  public final FrameLayout burnSuccessLayout;

  @NonNull
  public final LinearLayout cardsContainer;

  @NonNull
  public final RoundedFrameLayout cardsCounterContainer;

  @NonNull
  public final TickerView cardsCounterCounterPartTv;

  @NonNull
  public final DefaultFontTextView cardsCounterLeftPartTv;

  @NonNull
  public final DefaultFontTextView cardsCounterRightPartTv;

  @NonNull
  public final TickerView cardsCounterTv;

  @NonNull
  public final RoundedFrameLayout contentContainer;

  /**
   * Holds the view whose id is dialogTitleTv, so the field name and the layout id differ.
   */
  @NonNull
  public final CustomFontTextView title;

  @NonNull
  public final ImageView helpBtn;

  @NonNull
  public final LinearLayout helpContainer;

  @NonNull
  public final PepperButton helpOkBtn;

  @NonNull
  public final CustomFontTextView helpTitle;

  /**
   * helpText1, helpText2 and helpText3 hold the views with ids helpTv1, helpTv2 and helpTv3, in
   * that order.
   */
  @NonNull
  public final DefaultFontTextView helpText1;

  @NonNull
  public final DefaultFontTextView helpText2;

  @NonNull
  public final DefaultFontTextView helpText3;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Same instance as rootView, obtained by casting the root rather than by a child lookup.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final ImageView screenChangeModeIv;

  @NonNull
  public final FrameLayout screenChangeOverlay;

  @NonNull
  public final ImageView stampImageView;

  @NonNull
  public final CustomFontTextView stampOverlayText;

  @NonNull
  public final Space stampSpacing;

  /**
   * Holds the view whose id is stampView, not an id named stampDetectionView.
   */
  @NonNull
  public final StampDetectorView stampDetectionView;

  @NonNull
  public final LinearLayout stampsContainer;

  @NonNull
  public final LinearLayout stampsContentView;

  @NonNull
  public final FlexboxLayout stampsLine1;

  @NonNull
  public final FlexboxLayout stampsLine2;

  @NonNull
  public final RoundedFrameLayout switchModeButton;

  @NonNull
  public final ImageView switchModeButtonIv;

  @NonNull
  public final FrameLayout switchModeContainer;

  /**
   * Arguments are matched by position, and several share a type, such as the CustomFontTextView
   * and DefaultFontTextView ones. A swapped pair therefore still compiles and silently binds the
   * wrong view, so the call in bind must follow this order exactly.
   */
  public DialogPhysicalStampAwardBinding(@NonNull FrameLayout rootView,
      @NonNull Space bottomSpacer, @NonNull CustomFontTextView burnSuccessBodyTv,
      @NonNull FloatingActionButton burnSuccessFAB, @NonNull FrameLayout burnSuccessLayout,
      @NonNull CustomFontTextView burnSuccessTitleTv, @NonNull LinearLayout cardsContainer,
      @NonNull RoundedFrameLayout cardsCounterContainer, @NonNull TickerView cardsCounterCounterPartTv,
      @NonNull DefaultFontTextView cardsCounterLeftPartTv,
      @NonNull DefaultFontTextView cardsCounterRightPartTv, @NonNull TickerView cardsCounterTv,
      @NonNull Barrier contentBottomBarrier, @NonNull RoundedFrameLayout contentContainer,
      @NonNull CustomFontTextView dialogTitleTv, @NonNull ImageView helpBtn,
      @NonNull LinearLayout helpContainer, @NonNull ImageView helpIv1, @NonNull ImageView helpIv2,
      @NonNull ImageView helpIv3, @NonNull PepperButton helpOkBtn, @NonNull CustomFontTextView helpTitle,
      @NonNull DefaultFontTextView helpTv1, @NonNull DefaultFontTextView helpTv2,
      @NonNull DefaultFontTextView helpTv3, @NonNull ProgressBar progressBar,
      @NonNull FrameLayout rootLayout, @NonNull ImageView screenChangeModeIv,
      @NonNull FrameLayout screenChangeOverlay, @NonNull ImageView stampImageView,
      @NonNull CustomFontTextView stampOverlayText, @NonNull FrameLayout stampPlaceContainer,
      @NonNull Space stampSpacing, @NonNull StampDetectorView stampView,
      @NonNull LinearLayout stampsContainer, @NonNull LinearLayout stampsContentView,
      @NonNull FlexboxLayout stampsLine1, @NonNull FlexboxLayout stampsLine2,
      @NonNull RoundedFrameLayout switchModeButton, @NonNull ImageView switchModeButtonIv,
      @NonNull FrameLayout switchModeContainer) {
    this.rootView = rootView;
    this.burnSuccessFAB = burnSuccessFAB;
    this.burnSuccessLayout = burnSuccessLayout;
    this.cardsContainer = cardsContainer;
    this.cardsCounterContainer = cardsCounterContainer;
    this.cardsCounterCounterPartTv = cardsCounterCounterPartTv;
    this.cardsCounterLeftPartTv = cardsCounterLeftPartTv;
    this.cardsCounterRightPartTv = cardsCounterRightPartTv;
    this.cardsCounterTv = cardsCounterTv;
    this.contentContainer = contentContainer;
    this.title = dialogTitleTv;
    this.helpBtn = helpBtn;
    this.helpContainer = helpContainer;
    this.helpOkBtn = helpOkBtn;
    this.helpTitle = helpTitle;
    this.helpText1 = helpTv1;
    this.helpText2 = helpTv2;
    this.helpText3 = helpTv3;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
    this.screenChangeModeIv = screenChangeModeIv;
    this.screenChangeOverlay = screenChangeOverlay;
    this.stampImageView = stampImageView;
    this.stampOverlayText = stampOverlayText;
    this.stampSpacing = stampSpacing;
    this.stampDetectionView = stampView;
    this.stampsContainer = stampsContainer;
    this.stampsContentView = stampsContentView;
    this.stampsLine1 = stampsLine1;
    this.stampsLine2 = stampsLine2;
    this.switchModeButton = switchModeButton;
    this.switchModeButtonIv = switchModeButtonIv;
    this.switchModeContainer = switchModeContainer;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout and returns the root given to the
   * constructor.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * A caller must pass a non-null parent whenever attachToParent is true, because the root is
   * added with an explicit parent.addView call.
   */
  @NonNull
  public static DialogPhysicalStampAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater only uses parent to build layout params
    // suited to it and does not add the root itself.
    View root = inflater.inflate(R.layout.dialog_physical_stamp_award, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Searches only the descendants of rootView, never rootView itself, and requires rootView to be
   * a FrameLayout. A different root type makes a cast below throw ClassCastException.
   */
  @NonNull
  public static DialogPhysicalStampAwardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step writes id before its lookup, so when a lookup returns null and the code breaks
    // out, id still names that view. For example, if bottomSpacer and burnSuccessBodyTv are found
    // but burnSuccessFAB is not, the block exits with id equal to R.id.burnSuccessFAB, and no
    // later lookup runs.
    missingId: {
      id = R.id.bottomSpacer;
      // findChildViewById returns null rather than throwing when no descendant has the id, which
      // is what every null check in this block relies on.
      Space bottomSpacer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpacer == null) {
        break missingId;
      }

      id = R.id.burnSuccessBodyTv;
      CustomFontTextView burnSuccessBodyTv = ViewBindings.findChildViewById(rootView, id);
      if (burnSuccessBodyTv == null) {
        break missingId;
      }

      id = R.id.burnSuccessFAB;
      FloatingActionButton burnSuccessFAB = ViewBindings.findChildViewById(rootView, id);
      if (burnSuccessFAB == null) {
        break missingId;
      }

      id = R.id.burnSuccessLayout;
      FrameLayout burnSuccessLayout = ViewBindings.findChildViewById(rootView, id);
      if (burnSuccessLayout == null) {
        break missingId;
      }

      id = R.id.burnSuccessTitleTv;
      CustomFontTextView burnSuccessTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (burnSuccessTitleTv == null) {
        break missingId;
      }

      id = R.id.cardsContainer;
      LinearLayout cardsContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardsContainer == null) {
        break missingId;
      }

      id = R.id.cardsCounterContainer;
      RoundedFrameLayout cardsCounterContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardsCounterContainer == null) {
        break missingId;
      }

      id = R.id.cardsCounterCounterPartTv;
      TickerView cardsCounterCounterPartTv = ViewBindings.findChildViewById(rootView, id);
      if (cardsCounterCounterPartTv == null) {
        break missingId;
      }

      id = R.id.cardsCounterLeftPartTv;
      DefaultFontTextView cardsCounterLeftPartTv = ViewBindings.findChildViewById(rootView, id);
      if (cardsCounterLeftPartTv == null) {
        break missingId;
      }

      id = R.id.cardsCounterRightPartTv;
      DefaultFontTextView cardsCounterRightPartTv = ViewBindings.findChildViewById(rootView, id);
      if (cardsCounterRightPartTv == null) {
        break missingId;
      }

      id = R.id.cardsCounterTv;
      TickerView cardsCounterTv = ViewBindings.findChildViewById(rootView, id);
      if (cardsCounterTv == null) {
        break missingId;
      }

      id = R.id.contentBottomBarrier;
      // Even this ConstraintLayout Barrier is required, so removing it from the layout makes bind
      // throw.
      Barrier contentBottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (contentBottomBarrier == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      RoundedFrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.dialogTitleTv;
      CustomFontTextView dialogTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleTv == null) {
        break missingId;
      }

      id = R.id.helpBtn;
      ImageView helpBtn = ViewBindings.findChildViewById(rootView, id);
      if (helpBtn == null) {
        break missingId;
      }

      id = R.id.helpContainer;
      LinearLayout helpContainer = ViewBindings.findChildViewById(rootView, id);
      if (helpContainer == null) {
        break missingId;
      }

      id = R.id.helpIv1;
      ImageView helpIv1 = ViewBindings.findChildViewById(rootView, id);
      if (helpIv1 == null) {
        break missingId;
      }

      id = R.id.helpIv2;
      ImageView helpIv2 = ViewBindings.findChildViewById(rootView, id);
      if (helpIv2 == null) {
        break missingId;
      }

      id = R.id.helpIv3;
      ImageView helpIv3 = ViewBindings.findChildViewById(rootView, id);
      if (helpIv3 == null) {
        break missingId;
      }

      id = R.id.helpOkBtn;
      PepperButton helpOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (helpOkBtn == null) {
        break missingId;
      }

      id = R.id.helpTitle;
      CustomFontTextView helpTitle = ViewBindings.findChildViewById(rootView, id);
      if (helpTitle == null) {
        break missingId;
      }

      id = R.id.helpTv1;
      DefaultFontTextView helpTv1 = ViewBindings.findChildViewById(rootView, id);
      if (helpTv1 == null) {
        break missingId;
      }

      id = R.id.helpTv2;
      DefaultFontTextView helpTv2 = ViewBindings.findChildViewById(rootView, id);
      if (helpTv2 == null) {
        break missingId;
      }

      id = R.id.helpTv3;
      DefaultFontTextView helpTv3 = ViewBindings.findChildViewById(rootView, id);
      if (helpTv3 == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // findChildViewById never matches the root, so rootLayout comes from a cast instead. The
      // cast runs before the remaining lookups, so a root that is not a FrameLayout fails here
      // with ClassCastException, even if later views are also missing.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.screenChangeModeIv;
      ImageView screenChangeModeIv = ViewBindings.findChildViewById(rootView, id);
      if (screenChangeModeIv == null) {
        break missingId;
      }

      id = R.id.screenChangeOverlay;
      FrameLayout screenChangeOverlay = ViewBindings.findChildViewById(rootView, id);
      if (screenChangeOverlay == null) {
        break missingId;
      }

      id = R.id.stampImageView;
      ImageView stampImageView = ViewBindings.findChildViewById(rootView, id);
      if (stampImageView == null) {
        break missingId;
      }

      id = R.id.stampOverlayText;
      CustomFontTextView stampOverlayText = ViewBindings.findChildViewById(rootView, id);
      if (stampOverlayText == null) {
        break missingId;
      }

      id = R.id.stampPlaceContainer;
      FrameLayout stampPlaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (stampPlaceContainer == null) {
        break missingId;
      }

      id = R.id.stampSpacing;
      Space stampSpacing = ViewBindings.findChildViewById(rootView, id);
      if (stampSpacing == null) {
        break missingId;
      }

      id = R.id.stampView;
      // Looked up by the id stampView and later stored in the stampDetectionView field.
      StampDetectorView stampView = ViewBindings.findChildViewById(rootView, id);
      if (stampView == null) {
        break missingId;
      }

      id = R.id.stampsContainer;
      LinearLayout stampsContainer = ViewBindings.findChildViewById(rootView, id);
      if (stampsContainer == null) {
        break missingId;
      }

      id = R.id.stampsContentView;
      LinearLayout stampsContentView = ViewBindings.findChildViewById(rootView, id);
      if (stampsContentView == null) {
        break missingId;
      }

      id = R.id.stampsLine1;
      FlexboxLayout stampsLine1 = ViewBindings.findChildViewById(rootView, id);
      if (stampsLine1 == null) {
        break missingId;
      }

      id = R.id.stampsLine2;
      FlexboxLayout stampsLine2 = ViewBindings.findChildViewById(rootView, id);
      if (stampsLine2 == null) {
        break missingId;
      }

      id = R.id.switchModeButton;
      RoundedFrameLayout switchModeButton = ViewBindings.findChildViewById(rootView, id);
      if (switchModeButton == null) {
        break missingId;
      }

      id = R.id.switchModeButtonIv;
      ImageView switchModeButtonIv = ViewBindings.findChildViewById(rootView, id);
      if (switchModeButtonIv == null) {
        break missingId;
      }

      id = R.id.switchModeContainer;
      FrameLayout switchModeContainer = ViewBindings.findChildViewById(rootView, id);
      if (switchModeContainer == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The arguments must stay in the same order
      // as the constructor's parameter list.
      return new DialogPhysicalStampAwardBinding((FrameLayout) rootView, bottomSpacer,
          burnSuccessBodyTv, burnSuccessFAB, burnSuccessLayout, burnSuccessTitleTv, cardsContainer,
          cardsCounterContainer, cardsCounterCounterPartTv, cardsCounterLeftPartTv,
          cardsCounterRightPartTv, cardsCounterTv, contentBottomBarrier, contentContainer,
          dialogTitleTv, helpBtn, helpContainer, helpIv1, helpIv2, helpIv3, helpOkBtn, helpTitle,
          helpTv1, helpTv2, helpTv3, progressBar, rootLayout, screenChangeModeIv,
          screenChangeOverlay, stampImageView, stampOverlayText, stampPlaceContainer, stampSpacing,
          stampView, stampsContainer, stampsContentView, stampsLine1, stampsLine2, switchModeButton,
          switchModeButtonIv, switchModeContainer);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
