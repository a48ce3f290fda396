/*
 * Binds the eight child views of R.layout.fragment_rewad_details plus its FrameLayout root.
 * inflate() inflates without attaching, adds the root to a parent if requested, then calls bind().
 * bind() resolves each child through ViewBindings.findChildViewById and stops at the first missing
 * one, throwing a NullPointerException that carries that id's resource name. On success the
 * constructor copies the found views into final fields, so an instance never holds a partial set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.ui.customViews.DefaultFontTextView;
import com.elnono.tenants.tenantname.ui.customViews.PepperButton;

/**
 * Binding for the reward details layout; all eight children are required, and the root is a
 * FrameLayout.
 */
public final class FragmentRewadDetailsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout contentRoot;

  @NonNull
  public final DefaultFontTextView descriptionTv;

  /**
   * firstBtn and secondBtn are both PepperButtons. They are told apart only by their ids.
   */
  @NonNull
  public final PepperButton firstBtn;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView qrCodeIv;

  @NonNull
  public final PepperButton secondBtn;

  @NonNull
  public final DefaultFontTextView termsBtn;

  @NonNull
  public final DefaultFontTextView titleTv;

  /**
   * Parameter names differ from the fields: description fills descriptionTv, firstButton fills
   * firstBtn, qrCode fills qrCodeIv, terms fills termsBtn and titleText fills titleTv.
   */
  public FragmentRewadDetailsBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout contentRoot,
      @NonNull DefaultFontTextView description, @NonNull PepperButton firstButton,
      @NonNull ProgressBar progressBar, @NonNull ImageView qrCode,
      @NonNull PepperButton secondButton, @NonNull DefaultFontTextView terms,
      @NonNull DefaultFontTextView titleText) {
    this.rootView = rootView;
    this.contentRoot = contentRoot;
    this.descriptionTv = description;
    this.firstBtn = firstButton;
    this.progressBar = progressBar;
    this.qrCodeIv = qrCode;
    this.secondBtn = secondButton;
    this.termsBtn = terms;
    this.titleTv = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRewadDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is named fragment_rewad_details; the binding must keep using that exact
    // name.
    View root = inflater.inflate(R.layout.fragment_rewad_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRewadDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    // Checks run in field order; the first missing view ends the block and is the only one
    // reported.
    missingId: {
      id = R.id.contentRoot;
      // There is no explicit cast here. findChildViewById is generic, so the result type comes
      // from the assignment, and a view of the wrong type throws ClassCastException on assignment.
      // R.id.contentRoot is passed directly instead of id. The two must name the same resource, or
      // the error would report a view that was not the one searched.
      LinearLayout contentRoot = ViewBindings.findChildViewById(rootView, R.id.contentRoot);
      if (contentRoot == null) {
        break missingId;
      }

      id = R.id.descriptionTv;
      DefaultFontTextView description = ViewBindings.findChildViewById(rootView, R.id.descriptionTv);
      if (description == null) {
        break missingId;
      }

      id = R.id.firstBtn;
      PepperButton firstButton = ViewBindings.findChildViewById(rootView, R.id.firstBtn);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // The progress indicator is a required child, so a layout that drops it fails binding even
      // if it is only shown while loading.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.qrCodeIv;
      // The QR image is typed as a plain ImageView, so any ImageView subclass with this id passes.
      ImageView qrCode = ViewBindings.findChildViewById(rootView, R.id.qrCodeIv);
      if (qrCode == null) {
        break missingId;
      }

      id = R.id.secondBtn;
      PepperButton secondButton = ViewBindings.findChildViewById(rootView, R.id.secondBtn);
      if (secondButton == null) {
        break missingId;
      }

      // The termsBtn field is looked up under R.id.termsBtn, so the text view in the layout must
      // carry that id.
      id = R.id.termsBtn;
      DefaultFontTextView terms = ViewBindings.findChildViewById(rootView, R.id.termsBtn);
      if (terms == null) {
        break missingId;
      }

      id = R.id.titleTv;
      DefaultFontTextView titleText = ViewBindings.findChildViewById(rootView, R.id.titleTv);
      if (titleText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root throws
      // ClassCastException.
      return new FragmentRewadDetailsBinding((FrameLayout) rootView, contentRoot, description, firstButton,
          progressBar, qrCode, secondButton, terms, titleText);
    }
    // Example: if secondBtn is missing, contentRoot through qrCodeIv were found, and the message
    // ends with the package name and ":id/secondBtn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
