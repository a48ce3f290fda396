/*
 * Wraps the about screen's layout in a holder so callers reach its eleven child views and the root
 * through final fields instead of repeated id lookups. inflate builds the fragment_about layout,
 * optionally adds it to a parent, and passes the new root to bind. bind can also be called on a
 * view that was inflated elsewhere. bind looks up every child by id in a fixed order and either
 * returns a fully filled AboutBinding or throws, so a returned instance never holds a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.ui.customViews.DefaultFontTextView;
import com.elnono.tenants.tenantname.ui.customViews.RoundedFrameLayout;

public final class AboutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundedFrameLayout controlsContainer;

  @NonNull
  public final DefaultFontTextView copyrightTv;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final DefaultFontTextView faqTv;

  @NonNull
  public final DefaultFontTextView getInTouchTv;

  @NonNull
  public final TextView markdownView;

  @NonNull
  public final DefaultFontTextView privacyTv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final DefaultFontTextView termsTv;

  @NonNull
  public final DefaultFontTextView versionTv;

  /**
   * Stores the views exactly as given and checks nothing; bind is the path that proves each one
   * was found, so a direct caller must pass views taken from the same tree.
   */
  public AboutBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedFrameLayout controlsContainer, @NonNull DefaultFontTextView copyrightTv,
      @NonNull View divider1, @NonNull View divider2, @NonNull DefaultFontTextView faqTv,
      @NonNull DefaultFontTextView getInTouchTv, @NonNull TextView markdownView,
      @NonNull DefaultFontTextView privacyTv, @NonNull ProgressBar progressBar,
      @NonNull DefaultFontTextView termsTv, @NonNull DefaultFontTextView versionTv) {
    this.rootView = rootView;
    this.controlsContainer = controlsContainer;
    this.copyrightTv = copyrightTv;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.faqTv = faqTv;
    this.getInTouchTv = getInTouchTv;
    this.markdownView = markdownView;
    this.privacyTv = privacyTv;
    this.progressBar = progressBar;
    this.termsTv = termsTv;
    this.versionTv = versionTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build the root's layout params
    // from the parent, and makes inflate return the layout's own root rather than the parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutBinding bind(@NonNull View rootView) {
    // Each lookup that fails breaks out with the id of the missing view.
    int id;
    // Lookups run in the order listed, so when several views are absent only the first is
    // reported; if both faqTv and termsTv are missing, the message names faqTv's id.
    missingId: {
      id = R.id.controlsContainer;
      // findChildViewById searches the tree below rootView and gives null rather than throwing
      // when nothing matches, which is what the null checks rely on.
      RoundedFrameLayout controlsContainer = ViewBindings.findChildViewById(rootView, id);
      if (controlsContainer == null) {
        break missingId;
      }

      id = R.id.copyrightTv;
      DefaultFontTextView copyrightTv = ViewBindings.findChildViewById(rootView, id);
      if (copyrightTv == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.faqTv;
      DefaultFontTextView faqTv = ViewBindings.findChildViewById(rootView, id);
      if (faqTv == null) {
        break missingId;
      }

      id = R.id.getInTouchTv;
      DefaultFontTextView getInTouchTv = ViewBindings.findChildViewById(rootView, id);
      if (getInTouchTv == null) {
        break missingId;
      }

      id = R.id.markdownView;
      TextView markdownView = ViewBindings.findChildViewById(rootView, id);
      if (markdownView == null) {
        break missingId;
      }

      id = R.id.privacyTv;
      DefaultFontTextView privacyTv = ViewBindings.findChildViewById(rootView, id);
      if (privacyTv == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.termsTv;
      DefaultFontTextView termsTv = ViewBindings.findChildViewById(rootView, id);
      if (termsTv == null) {
        break missingId;
      }

      id = R.id.versionTv;
      DefaultFontTextView versionTv = ViewBindings.findChildViewById(rootView, id);
      if (versionTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all lookups succeed, so a root of another type
      // fails with ClassCastException instead of the missing-view message.
      return new AboutBinding((LinearLayout) rootView, controlsContainer, copyrightTv, divider1,
          divider2, faqTv, getInTouchTv, markdownView, privacyTv, progressBar, termsTv, versionTv);
    }
    // getResourceName turns the numeric id held in id into its full package:type/entry name, so
    // the message shows the layout's id name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
