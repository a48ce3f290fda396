/*
 * Wraps an rv_item_checkout_order_note row in final typed fields for a divider and two note text
 * views. inflate creates the row detached, attaches it on request and passes the row root to bind.
 * bind finds the divider, casts the root, then finds the two text views, throwing a
 * NullPointerException for the first absent child. The constructor stores the cast root once and
 * ignores its duplicate.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.ui.customViews.DefaultFontTextView;

/**
 * Binds rv_item_checkout_order_note, a list row whose root must be a ConstraintLayout; divider is
 * typed as a plain View, so any view with that ID satisfies it.
 */
public final class RvItemCheckoutOrderNoteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  /**
   * Filled from the constructor argument noteContent; noteTitleTv is likewise filled from
   * noteTitle.
   */
  @NonNull
  public final DefaultFontTextView noteContentTv;

  @NonNull
  public final DefaultFontTextView noteTitleTv;

  /**
   * root is the same object as rootView and is discarded; only rootView is kept.
   */
  public RvItemCheckoutOrderNoteBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ConstraintLayout root, @NonNull DefaultFontTextView noteContent,
      @NonNull DefaultFontTextView noteTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.noteContentTv = noteContent;
    this.noteTitleTv = noteTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemCheckoutOrderNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the row itself, so bind casts and searches the right
    // tree. With attachToParent true, a null parent throws on addView.
    View root = inflater.inflate(R.layout.rv_item_checkout_order_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemCheckoutOrderNoteBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one breaks out to the throw below.
    int id;
    missingId: {
      // divider is checked before the root cast, so a wrong root type with the divider also
      // missing still gives the missing-view error, not ClassCastException.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // This cast happens before the remaining lookups, so a root of the wrong type throws
      // ClassCastException even when noteContentTv or noteTitleTv are also missing.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.noteContentTv;
      DefaultFontTextView noteContent = ViewBindings.findChildViewById(rootView, id);
      if (noteContent == null) {
        break missingId;
      }

      id = R.id.noteTitleTv;
      DefaultFontTextView noteTitle = ViewBindings.findChildViewById(rootView, id);
      if (noteTitle == null) {
        break missingId;
      }

      // noteContent precedes noteTitle in the argument list, and both are the same type, so their
      // order here decides which field each fills.
      return new RvItemCheckoutOrderNoteBinding((ConstraintLayout) rootView, divider, root, noteContent,
          noteTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
