/*
 * Creates typed view references for the custom dialog layout. inflate produces a detached root,
 * optionally adds it to the parent and always ends in bind. bind checks eleven child ids in order
 * and either builds a binding or throws with the name of the first id that is absent. Nine of
 * those views, plus the root, are kept as public final fields for callers to use.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.ui.customViews.CustomFontTextView;
import com.elnono.tenants.tenantname.ui.customViews.DefaultFontTextView;
import com.elnono.tenants.tenantname.ui.customViews.IconTextView;
import com.elnono.tenants.tenantname.ui.customViews.PepperButton;

/**
 * Typed view references for dialog_custom. Some of the views that are looked up are passed to the
 * constructor but not kept as fields.
 */
public final class DialogCustomBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same view it searched.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PepperButton buttonOne;

  @NonNull
  public final PepperButton buttonThree;

  @NonNull
  public final PepperButton buttonTwo;

  @NonNull
  public final ImageView defaultTitleIcon;

  @NonNull
  public final DefaultFontTextView description;

  @NonNull
  public final CustomFontTextView dialogTitle;

  /**
   * Filled from the view with id qrCodeIv, so the field name and the layout id differ.
   */
  @NonNull
  public final ImageView qrCodeImage;

  /**
   * An IconTextView rather than an ImageView, unlike defaultTitleIcon and titleImage.
   */
  @NonNull
  public final IconTextView titleIcon;

  @NonNull
  public final ImageView titleImage;

  /**
   * The buttonHolder and descriptionScrollView arguments are accepted here but not stored in any
   * field.
   */
  public DialogCustomBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout buttonHolder,
      @NonNull PepperButton buttonOne, @NonNull PepperButton buttonThree,
      @NonNull PepperButton buttonTwo, @NonNull ImageView defaultTitleIcon,
      @NonNull DefaultFontTextView description, @NonNull ScrollView descriptionScrollView,
      @NonNull CustomFontTextView dialogTitle, @NonNull ImageView qrCodeImage,
      @NonNull IconTextView titleIcon, @NonNull ImageView titleImage) {
    // Only references are copied; a null passed by a direct caller is stored despite the NonNull
    // annotations, which are not enforced at runtime.
    this.rootView = rootView;
    this.buttonOne = buttonOne;
    this.buttonThree = buttonThree;
    this.buttonTwo = buttonTwo;
    this.defaultTitleIcon = defaultTitleIcon;
    this.description = description;
    this.dialogTitle = dialogTitle;
    this.qrCodeImage = qrCodeImage;
    this.titleIcon = titleIcon;
    this.titleImage = titleImage;
  }

  /**
   * Satisfies ViewBinding by returning the stored root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so bind gets the LinearLayout root itself. The parent is
    // attached below only on request.
    View root = inflater.inflate(R.layout.dialog_custom, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every id assignment comes before its lookup. A break therefore leaves id naming the view
    // that was missing.
    missingId: {
      // This lookup is still required, even though its result is not kept. The dialog layout must
      // contain this view, or binding throws.
      id = R.id.buttonHolder;
      LinearLayout buttonHolder = ViewBindings.findChildViewById(rootView, id);
      if (buttonHolder == null) {
        break missingId;
      }

      // The buttons are checked in the order One, Three, Two, so if both Three and Two are missing
      // the message names buttonThree.
      id = R.id.buttonOne;
      PepperButton buttonOne = ViewBindings.findChildViewById(rootView, id);
      if (buttonOne == null) {
        break missingId;
      }

      id = R.id.buttonThree;
      PepperButton buttonThree = ViewBindings.findChildViewById(rootView, id);
      if (buttonThree == null) {
        break missingId;
      }

      id = R.id.buttonTwo;
      PepperButton buttonTwo = ViewBindings.findChildViewById(rootView, id);
      if (buttonTwo == null) {
        break missingId;
      }

      id = R.id.defaultTitleIcon;
      ImageView defaultTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (defaultTitleIcon == null) {
        break missingId;
      }

      id = R.id.description;
      DefaultFontTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // Like the button holder, this view is required to exist but is not stored afterwards.
      id = R.id.descriptionScrollView;
      ScrollView descriptionScrollView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionScrollView == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      CustomFontTextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.qrCodeIv;
      ImageView qrCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImage == null) {
        break missingId;
      }

      id = R.id.titleIcon;
      // A view at this id whose type is not IconTextView makes the assignment throw a
      // ClassCastException before the null check is reached.
      IconTextView titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      // titleImage is the last check; finding it means every required view is present.
      id = R.id.titleImage;
      ImageView titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of any other type throws a ClassCastException.
      return new DialogCustomBinding((LinearLayout) rootView, buttonHolder, buttonOne, buttonThree,
          buttonTwo, defaultTitleIcon, description, descriptionScrollView, dialogTitle, qrCodeImage,
          titleIcon, titleImage);
    }
    // Converts the missing id to its resource name for the message. Only the first failure is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
