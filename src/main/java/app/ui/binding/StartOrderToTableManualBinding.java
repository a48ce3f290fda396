/*
 * Builds a typed holder for the views of the fragment_start_order_to_table_manual layout. inflate
 * creates the tree and calls bind, which looks up every required child by ID in a fixed sequence.
 * bind then passes the views to the constructor, or throws on the first child it cannot find. The
 * constructor copies the views into public final fields, and getRoot exposes the NestedScrollView
 * root. Nothing in the class changes after construction, so a fresh binding is made for each
 * inflated tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.ui.customViews.DefaultFontTextView;
import com.elnono.tenants.tenantname.ui.customViews.PepperButton;
import com.elnono.tenants.tenantname.ui.customViews.PepperEditText;
import com.elnono.tenants.tenantname.ui.customViews.PepperTextInputLayout;

/**
 * Each view is resolved once in bind; callers read the fields directly instead of searching the
 * tree again.
 */
public final class StartOrderToTableManualBinding implements ViewBinding {
  /**
   * bind casts the incoming view to NestedScrollView, so the layout's root must be that type or
   * binding fails with a ClassCastException.
   */
  @NonNull
  public final NestedScrollView root;

  /**
   * The edit field and its surrounding input layout are looked up by separate IDs, so the layout
   * must give each its own ID.
   */
  @NonNull
  public final PepperEditText checkNumberEt;

  @NonNull
  public final PepperTextInputLayout checkNumberLayout;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final FloatingActionButton doneBtn;

  @NonNull
  public final PepperButton grantBtn;

  @NonNull
  public final DefaultFontTextView inputLayoutsDividerTv;

  @NonNull
  public final RecyclerView locationRv;

  @NonNull
  public final MaterialCardView locationsContainer;

  @NonNull
  public final ProgressBar locationsProgressBar;

  @NonNull
  public final DefaultFontTextView noLocationsTv;

  @NonNull
  public final LinearLayout permissionsRationaleContainer;

  @NonNull
  public final DefaultFontTextView permissionsRationaleTv;

  @NonNull
  public final DefaultFontTextView pickAnotherBtn;

  @NonNull
  public final LinearLayout secondStepContainer;

  @NonNull
  public final DefaultFontTextView startOTTManualLocationHint;

  @NonNull
  public final DefaultFontTextView startOTTManualTableHint;

  @NonNull
  public final PepperEditText tableNumberEt;

  @NonNull
  public final PepperTextInputLayout tableNumberLayout;

  /**
   * The constructor takes the views in the same order bind finds them and assigns them without any
   * checks. A caller that builds the binding directly is responsible for passing non-null views of
   * the right types.
   */
  public StartOrderToTableManualBinding(@NonNull NestedScrollView rootView,
      @NonNull PepperEditText checkNumberEt, @NonNull PepperTextInputLayout checkNumberLayout,
      @NonNull LinearLayout contentContainer, @NonNull FloatingActionButton doneBtn,
      @NonNull FrameLayout fragmentContainer, @NonNull PepperButton grantBtn,
      @NonNull DefaultFontTextView inputLayoutsDividerTv, @NonNull RecyclerView locationRv,
      @NonNull MaterialCardView locationsContainer, @NonNull ProgressBar locationsProgressBar,
      @NonNull DefaultFontTextView noLocationsTv,
      @NonNull LinearLayout permissionsRationaleContainer,
      @NonNull DefaultFontTextView permissionsRationaleTv,
      @NonNull DefaultFontTextView pickAnotherBtn, @NonNull LinearLayout secondStepContainer,
      @NonNull DefaultFontTextView startOTTManualLocationHint,
      @NonNull DefaultFontTextView startOTTManualTableHint, @NonNull PepperEditText tableNumberEt,
      @NonNull PepperTextInputLayout tableNumberLayout) {
    this.root = rootView;
    this.checkNumberEt = checkNumberEt;
    this.checkNumberLayout = checkNumberLayout;
    this.contentContainer = contentContainer;
    this.doneBtn = doneBtn;
    this.grantBtn = grantBtn;
    this.inputLayoutsDividerTv = inputLayoutsDividerTv;
    this.locationRv = locationRv;
    this.locationsContainer = locationsContainer;
    this.locationsProgressBar = locationsProgressBar;
    this.noLocationsTv = noLocationsTv;
    this.permissionsRationaleContainer = permissionsRationaleContainer;
    this.permissionsRationaleTv = permissionsRationaleTv;
    this.pickAnotherBtn = pickAnotherBtn;
    this.secondStepContainer = secondStepContainer;
    this.startOTTManualLocationHint = startOTTManualLocationHint;
    this.startOTTManualTableHint = startOTTManualTableHint;
    this.tableNumberEt = tableNumberEt;
    this.tableNumberLayout = tableNumberLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static StartOrderToTableManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false lets the root pick up layout params from parent
    // without being added to it.
    View root = inflater.inflate(R.layout.fragment_start_order_to_table_manual, parent, false);
    if (attachToParent) {
      // Attaching here, rather than inside inflate, requires a non-null parent whenever
      // attachToParent is true.
      parent.addView(root);
    }
    // If a child is missing, bind throws even after the root has already been added to parent
    // above.
    return bind(root);
  }

  @NonNull
  public static StartOrderToTableManualBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that failed.
    int id;
    missingId: {
      // First in the check order. When several views are missing, the one earliest in this
      // sequence is the only one named in the exception.
      id = R.id.checkNumberEt;
      PepperEditText checkNumberEt = ViewBindings.findChildViewById(rootView, id);
      if (checkNumberEt == null) {
        break missingId;
      }

      id = R.id.checkNumberLayout;
      PepperTextInputLayout checkNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkNumberLayout == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.doneBtn;
      FloatingActionButton doneBtn = ViewBindings.findChildViewById(rootView, id);
      if (doneBtn == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.grantBtn;
      PepperButton grantBtn = ViewBindings.findChildViewById(rootView, id);
      if (grantBtn == null) {
        break missingId;
      }

      id = R.id.inputLayoutsDividerTv;
      DefaultFontTextView inputLayoutsDividerTv = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutsDividerTv == null) {
        break missingId;
      }

      // For example, if every earlier view exists but locationRv does not, the break leaves id
      // equal to R.id.locationRv and the message names that entry.
      id = R.id.locationRv;
      RecyclerView locationRv = ViewBindings.findChildViewById(rootView, id);
      if (locationRv == null) {
        break missingId;
      }

      id = R.id.locationsContainer;
      MaterialCardView locationsContainer = ViewBindings.findChildViewById(rootView, id);
      if (locationsContainer == null) {
        break missingId;
      }

      id = R.id.locationsProgressBar;
      ProgressBar locationsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (locationsProgressBar == null) {
        break missingId;
      }

      id = R.id.noLocationsTv;
      DefaultFontTextView noLocationsTv = ViewBindings.findChildViewById(rootView, id);
      if (noLocationsTv == null) {
        break missingId;
      }

      // Containers and the text views inside them are checked by their own IDs. Finding a
      // container does not guarantee that its children are present.
      id = R.id.permissionsRationaleContainer;
      LinearLayout permissionsRationaleContainer = ViewBindings.findChildViewById(rootView, id);
      if (permissionsRationaleContainer == null) {
        break missingId;
      }

      id = R.id.permissionsRationaleTv;
      DefaultFontTextView permissionsRationaleTv = ViewBindings.findChildViewById(rootView, id);
      if (permissionsRationaleTv == null) {
        break missingId;
      }

      id = R.id.pickAnotherBtn;
      DefaultFontTextView pickAnotherBtn = ViewBindings.findChildViewById(rootView, id);
      if (pickAnotherBtn == null) {
        break missingId;
      }

      id = R.id.secondStepContainer;
      LinearLayout secondStepContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondStepContainer == null) {
        break missingId;
      }

      id = R.id.startOTTManualLocationHint;
      DefaultFontTextView startOTTManualLocationHint = ViewBindings.findChildViewById(rootView, id);
      if (startOTTManualLocationHint == null) {
        break missingId;
      }

      id = R.id.startOTTManualTableHint;
      DefaultFontTextView startOTTManualTableHint = ViewBindings.findChildViewById(rootView, id);
      if (startOTTManualTableHint == null) {
        break missingId;
      }

      id = R.id.tableNumberEt;
      PepperEditText tableNumberEt = ViewBindings.findChildViewById(rootView, id);
      if (tableNumberEt == null) {
        break missingId;
      }

      // Last lookup, so a failure here means every earlier view was found.
      id = R.id.tableNumberLayout;
      PepperTextInputLayout tableNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableNumberLayout == null) {
        break missingId;
      }

      // Reached only when every lookup has returned non-null; the cast is the last point where
      // binding can fail.
      return new StartOrderToTableManualBinding((NestedScrollView) rootView, checkNumberEt,
          checkNumberLayout, contentContainer, doneBtn, fragmentContainer, grantBtn,
          inputLayoutsDividerTv, locationRv, locationsContainer, locationsProgressBar, noLocationsTv,
          permissionsRationaleContainer, permissionsRationaleTv, pickAnotherBtn, secondStepContainer,
          startOTTManualLocationHint, startOTTManualTableHint, tableNumberEt, tableNumberLayout);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message names
    // the view instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
