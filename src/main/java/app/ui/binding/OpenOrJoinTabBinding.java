/*
 * Binds the fragment_open_or_join_tab layout, rooted at a FrameLayout, to typed fields for two
 * parallel groups of views prefixed joinTab and openTab. Each group holds a card, a container, an
 * icon, a title and body text. inflate builds the tree unattached and hands it to bind. bind
 * resolves eleven child ids in a fixed order, the fragment container first, then the join-tab
 * views and then the open-tab views. It throws a NullPointerException naming the first id it
 * cannot find, so only a complete layout produces a binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.ui.customViews.DefaultFontTextView;

public final class OpenOrJoinTabBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Join-tab group: these five fields match the open-tab group below one for one and are bound
   * from ids ending in BodyTv, CardView, Container, Iv and TitleTv.
   */
  @NonNull
  public final DefaultFontTextView joinTabBody;

  @NonNull
  public final MaterialCardView joinTabCard;

  @NonNull
  public final LinearLayout joinTabContainer;

  @NonNull
  public final ImageView joinTabIcon;

  @NonNull
  public final DefaultFontTextView joinTabTitle;

  /**
   * Open-tab group, bound from the openTab ids with the same suffixes as the join-tab group.
   */
  @NonNull
  public final DefaultFontTextView openTabBody;

  @NonNull
  public final MaterialCardView openTabCard;

  @NonNull
  public final LinearLayout openTabContainer;

  @NonNull
  public final ImageView openTabIcon;

  @NonNull
  public final DefaultFontTextView openTabTitle;

  /**
   * Receives the views in the same order in which bind resolves them.
   */
  public OpenOrJoinTabBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView fragmentContainer, @NonNull DefaultFontTextView joinTabBody,
      @NonNull MaterialCardView joinTabCard, @NonNull LinearLayout joinTabContainer,
      @NonNull ImageView joinTabIcon, @NonNull DefaultFontTextView joinTabTitle,
      @NonNull DefaultFontTextView openTabBody, @NonNull MaterialCardView openTabCard,
      @NonNull LinearLayout openTabContainer, @NonNull ImageView openTabIcon,
      @NonNull DefaultFontTextView openTabTitle, @NonNull FrameLayout rootLayout) {
    this.rootView = rootView;
    this.joinTabBody = joinTabBody;
    this.joinTabCard = joinTabCard;
    this.joinTabContainer = joinTabContainer;
    this.joinTabIcon = joinTabIcon;
    this.joinTabTitle = joinTabTitle;
    this.openTabBody = openTabBody;
    this.openTabCard = openTabCard;
    this.openTabContainer = openTabContainer;
    this.openTabIcon = openTabIcon;
    this.openTabTitle = openTabTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenOrJoinTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached, and when attachToParent is true the root is added to parent
    // here, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_open_or_join_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenOrJoinTabBinding bind(@NonNull View rootView) {
    int id;
    // Every break leaves id at the lookup that failed, and the code after the block turns it into
    // the message.
    missingId: {
      // This is checked first, so a layout without it reports fragmentContainer even if tab views
      // are missing too.
      id = R.id.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.joinTabBodyTv;
      DefaultFontTextView joinTabBody = ViewBindings.findChildViewById(rootView, id);
      if (joinTabBody == null) {
        break missingId;
      }

      id = R.id.joinTabCardView;
      MaterialCardView joinTabCard = ViewBindings.findChildViewById(rootView, id);
      if (joinTabCard == null) {
        break missingId;
      }

      id = R.id.joinTabContainer;
      LinearLayout joinTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (joinTabContainer == null) {
        break missingId;
      }

      id = R.id.joinTabIv;
      ImageView joinTabIcon = ViewBindings.findChildViewById(rootView, id);
      if (joinTabIcon == null) {
        break missingId;
      }

      id = R.id.joinTabTitleTv;
      DefaultFontTextView joinTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (joinTabTitle == null) {
        break missingId;
      }

      id = R.id.openTabBodyTv;
      DefaultFontTextView openTabBody = ViewBindings.findChildViewById(rootView, id);
      if (openTabBody == null) {
        break missingId;
      }

      id = R.id.openTabCardView;
      MaterialCardView openTabCard = ViewBindings.findChildViewById(rootView, id);
      if (openTabCard == null) {
        break missingId;
      }

      id = R.id.openTabContainer;
      LinearLayout openTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (openTabContainer == null) {
        break missingId;
      }

      id = R.id.openTabIv;
      ImageView openTabIcon = ViewBindings.findChildViewById(rootView, id);
      if (openTabIcon == null) {
        break missingId;
      }

      id = R.id.openTabTitleTv;
      DefaultFontTextView openTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (openTabTitle == null) {
        break missingId;
      }

      // Both casts need a FrameLayout root; any other root type throws ClassCastException.
      return new OpenOrJoinTabBinding((FrameLayout) rootView, fragmentContainer, joinTabBody,
          joinTabCard, joinTabContainer, joinTabIcon, joinTabTitle, openTabBody, openTabCard,
          openTabContainer, openTabIcon, openTabTitle, (FrameLayout) rootView);
    }
    // Example: if only openTabIv is missing, the first nine lookups pass and the message names the
    // openTabIv resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
