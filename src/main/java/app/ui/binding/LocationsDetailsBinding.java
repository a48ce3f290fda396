/*
 * Binds the fragment_locations_details layout to typed fields: text views for address,
 * description, email and telephone, several buttons, a set of image views, and a banner image
 * inside a rounded container. inflate creates the tree and passes its root to bind. bind checks
 * each required child in the order written and builds the instance only if all exist. A missing
 * child stops the lookups there and raises a NullPointerException that names its id.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.ui.customViews.DefaultFontTextView;
import com.elnono.tenants.tenantname.ui.customViews.GrayscaleImageView;
import com.elnono.tenants.tenantname.ui.customViews.PepperButton;
import com.elnono.tenants.tenantname.ui.customViews.RoundedFrameLayout;
import com.elnono.tenants.tenantname.ui.customViews.StaredButton;
import com.elnono.tenants.tenantname.ui.customViews.v4.BannerImageView;

public final class LocationsDetailsBinding implements ViewBinding {
  /**
   * The root is cast to ScrollView in bind after all lookups succeed. A root of any other type
   * therefore surfaces as a ClassCastException, not as the missing-view error.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final DefaultFontTextView address;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final ImageView citymapper;

  @NonNull
  public final DefaultFontTextView description;

  /**
   * This view is found under id descriptionShowMoreText, so searching the ids for the field name
   * will not locate it.
   */
  @NonNull
  public final AppCompatTextView descriptionShowMore;

  @NonNull
  public final PepperButton directions;

  @NonNull
  public final DefaultFontTextView email;

  @NonNull
  public final ImageView facebook;

  @NonNull
  public final StaredButton favouritesToggle;

  @NonNull
  public final GrayscaleImageView foursquare;

  @NonNull
  public final GrayscaleImageView hailo;

  /**
   * Found under id imageView, and imageContainer below under imageViewContainer, so field names
   * and ids differ here.
   */
  @NonNull
  public final BannerImageView image;

  @NonNull
  public final RoundedFrameLayout imageContainer;

  @NonNull
  public final ImageView instagram;

  @NonNull
  public final ImageView share;

  @NonNull
  public final DefaultFontTextView telephone;

  @NonNull
  public final ImageView twitter;

  @NonNull
  public final ImageView uber;

  /**
   * Arguments arrive in the order bind finds them. Many share the type ImageView or
   * DefaultFontTextView, so swapping two would still compile yet wire the wrong views. When adding
   * a view, keep this signature and bind's call in step.
   */
  public LocationsDetailsBinding(@NonNull ScrollView rootView, @NonNull DefaultFontTextView address,
      @NonNull LinearLayout buttons, @NonNull ImageView citymapper,
      @NonNull DefaultFontTextView description, @NonNull AppCompatTextView descriptionShowMore,
      @NonNull PepperButton directions, @NonNull DefaultFontTextView email,
      @NonNull ImageView facebook, @NonNull StaredButton favouritesToggle,
      @NonNull GrayscaleImageView foursquare, @NonNull GrayscaleImageView hailo,
      @NonNull BannerImageView image, @NonNull RoundedFrameLayout imageContainer,
      @NonNull ImageView instagram, @NonNull FlexboxLayout linksLayout,
      @NonNull ImageView share, @NonNull DefaultFontTextView telephone,
      @NonNull ImageView twitter, @NonNull ImageView uber) {
    this.rootView = rootView;
    this.address = address;
    this.buttons = buttons;
    this.citymapper = citymapper;
    this.description = description;
    this.descriptionShowMore = descriptionShowMore;
    this.directions = directions;
    this.email = email;
    this.facebook = facebook;
    this.favouritesToggle = favouritesToggle;
    this.foursquare = foursquare;
    this.hailo = hailo;
    this.image = image;
    this.imageContainer = imageContainer;
    this.instagram = instagram;
    this.share = share;
    this.telephone = telephone;
    this.twitter = twitter;
    this.uber = uber;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false yields the layout's ScrollView root rather than the parent,
    // which bind needs for its cast. Layout params still come from parent.
    View root = inflater.inflate(R.layout.fragment_locations_details, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationsDetailsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one breaks out to the throw below.
    int id;
    missingId: {
      // Because lookups stop at the first null, if both email and uber were absent the exception
      // would name only email.
      id = R.id.address;
      DefaultFontTextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.buttons;
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.citymapper;
      ImageView citymapper = ViewBindings.findChildViewById(rootView, id);
      if (citymapper == null) {
        break missingId;
      }

      id = R.id.description;
      DefaultFontTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.descriptionShowMoreText;
      AppCompatTextView descriptionShowMore = ViewBindings.findChildViewById(rootView, id);
      if (descriptionShowMore == null) {
        break missingId;
      }

      id = R.id.directions;
      PepperButton directions = ViewBindings.findChildViewById(rootView, id);
      if (directions == null) {
        break missingId;
      }

      id = R.id.email;
      DefaultFontTextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.facebook;
      ImageView facebook = ViewBindings.findChildViewById(rootView, id);
      if (facebook == null) {
        break missingId;
      }

      id = R.id.favouritesToggle;
      StaredButton favouritesToggle = ViewBindings.findChildViewById(rootView, id);
      if (favouritesToggle == null) {
        break missingId;
      }

      id = R.id.foursquare;
      GrayscaleImageView foursquare = ViewBindings.findChildViewById(rootView, id);
      if (foursquare == null) {
        break missingId;
      }

      id = R.id.hailo;
      GrayscaleImageView hailo = ViewBindings.findChildViewById(rootView, id);
      if (hailo == null) {
        break missingId;
      }

      id = R.id.imageView;
      // The BannerImageView is looked up by id imageView, matching the field image.
      BannerImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageViewContainer;
      RoundedFrameLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.instagram;
      ImageView instagram = ViewBindings.findChildViewById(rootView, id);
      if (instagram == null) {
        break missingId;
      }

      id = R.id.linksLayout;
      // linksLayout must be present for bind to succeed, just like every other id checked in this
      // block.
      FlexboxLayout linksLayout = ViewBindings.findChildViewById(rootView, id);
      if (linksLayout == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.telephone;
      DefaultFontTextView telephone = ViewBindings.findChildViewById(rootView, id);
      if (telephone == null) {
        break missingId;
      }

      id = R.id.twitter;
      ImageView twitter = ViewBindings.findChildViewById(rootView, id);
      if (twitter == null) {
        break missingId;
      }

      id = R.id.uber;
      ImageView uber = ViewBindings.findChildViewById(rootView, id);
      if (uber == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned views.
      return new LocationsDetailsBinding((ScrollView) rootView, address, buttons, citymapper,
          description, descriptionShowMore, directions, email, facebook, favouritesToggle,
          foursquare, hailo, image, imageContainer, instagram, linksLayout, share, telephone,
          twitter, uber);
    }
    // getResourceName yields the package:type/entry name of the first id that failed, for example
    // the entry uber if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
