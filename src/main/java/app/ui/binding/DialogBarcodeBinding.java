/*
 * Builds typed references to the barcode dialog's views. inflate inflates the layout detached,
 * attaches it to the parent when asked and hands the root to bind. bind looks up eight child views
 * in a fixed order and either returns a binding built from the six it stores or throws a
 * NullPointerException naming the first id it could not find. Each bind call creates a new holder
 * of final references, and nothing is shared between calls.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.ui.customViews.CustomFontTextView;
import com.elnono.tenants.tenantname.ui.customViews.DefaultFontTextView;
import com.elnono.tenants.tenantname.ui.customViews.PepperButton;

/**
 * Holds the views of R.layout.dialog_barcode. Only some of the views it checks are kept as fields.
 */
public final class DialogBarcodeBinding implements ViewBinding {
  /**
   * The same view that bind was given; getRoot returns it.
   */
  public final LinearLayout rootView;

  public final ImageView codeImage;

  public final DefaultFontTextView codeText;

  public final DefaultFontTextView description;

  public final PepperButton finishButton;

  public final CustomFontTextView title;

  /**
   * codeRepresentation, defaultTitleIcon and titleImage are accepted but not stored. bind still
   * requires all three, so the dialog layout must keep them.
   */
  public DialogBarcodeBinding(LinearLayout rootView, ImageView codeImage,
      FrameLayout codeRepresentation, DefaultFontTextView codeText,
      ImageView defaultTitleIcon, DefaultFontTextView description,
      PepperButton finishButton, CustomFontTextView title,
      ImageView titleImage) {
    this.rootView = rootView;
    // The fields are only as non-null as the arguments: bind never passes null, but a direct
    // constructor call can.
    this.codeImage = codeImage;
    this.codeText = codeText;
    this.description = description;
    this.finishButton = finishButton;
    this.title = title;
  }

  /**
   * Satisfies ViewBinding by returning the stored LinearLayout root.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogBarcodeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The dialog view is inflated unattached and added to parent only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogBarcodeBinding bind(View rootView) {
    int id;
    // A missing view breaks out with its id kept, so the exception names the first view that was
    // not found.
    missingId: {
      id = R.id.codeImage;
      // findChildViewById searches the views under rootView, not rootView itself, and returns null
      // when none of them has the id.
      ImageView codeImage = ViewBindings.findChildViewById(rootView, id);
      if (codeImage == null) {
        break missingId;
      }

      id = R.id.codeRepresentation;
      // Required to exist, though the binding does not keep it.
      FrameLayout codeRepresentation = ViewBindings.findChildViewById(rootView, id);
      if (codeRepresentation == null) {
        break missingId;
      }

      id = R.id.codeText;
      DefaultFontTextView codeText = ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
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

      id = R.id.finishButton;
      PepperButton finishButton = ViewBindings.findChildViewById(rootView, id);
      if (finishButton == null) {
        break missingId;
      }

      // The title id comes from sqip.cardentry.R, so the lookup relies on that id matching the one
      // in dialog_barcode.
      id = sqip.cardentry.R.id.title;
      CustomFontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleImage;
      // The last required lookup; control reaches the constructor only when titleImage is also
      // found.
      ImageView titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new DialogBarcodeBinding((LinearLayout) rootView, codeImage, codeRepresentation,
          codeText, defaultTitleIcon, description, finishButton, title, titleImage);
    }
    // Turns the failing id into its full resource name for the message; getResourceName itself
    // throws Resources.NotFoundException if the id has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
