/*
 * Wraps the generated binding of the location details layout and copies its view references into
 * fields under other names, which the screen's code uses. It creates no views itself: inflate
 * builds the generated binding and the constructor only copies references, so each field is the
 * same view object as the one in views.
 */
package location;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.elnono.tenants.tenantname.ui.customViews.DefaultFontTextView;
import com.elnono.tenants.tenantname.ui.customViews.GrayscaleImageView;
import com.elnono.tenants.tenantname.ui.customViews.PepperButton;
import com.elnono.tenants.tenantname.ui.customViews.RoundedFrameLayout;
import com.elnono.tenants.tenantname.ui.customViews.StaredButton;
import com.elnono.tenants.tenantname.ui.customViews.v4.BannerImageView;

/**
 * The views of the location details screen (fragment_locations_details) under the names that
 * LocationDetailsFragment uses; the layout is bound by {@link app.ui.binding.LocationsDetailsBinding}.
 */
public final class LocationsDetailsBinding implements ViewBinding {
  /**
   * Fully qualified because the generated class has the same simple name as this one.
   */
  @NonNull
  public final app.ui.binding.LocationsDetailsBinding views;
  public final RoundedFrameLayout headerView;
  public final BannerImageView mainImage;
  public final ImageView actionIcon;
  public final StaredButton favouriteButton;
  public final DefaultFontTextView addressText;
  public final DefaultFontTextView phoneText;
  public final DefaultFontTextView emailText;
  public final DefaultFontTextView descriptionText;
  public final AppCompatTextView descriptionToggle;
  public final PepperButton directionsButton;
  public final LinearLayout buttonsLayout;
  public final ImageView citymapperButton;
  public final ImageView facebookButton;
  public final GrayscaleImageView foursquareButton;
  public final GrayscaleImageView hailoButton;
  public final ImageView instagramButton;
  public final ImageView twitterButton;
  public final ImageView uberButton;

  public LocationsDetailsBinding(@NonNull app.ui.binding.LocationsDetailsBinding views) {
    this.views = views;
    // Several names change here, for example share becomes actionIcon, favouritesToggle becomes
    // favouriteButton and descriptionShowMore becomes descriptionToggle, so search by either name
    // when tracing a view.
    this.headerView = views.imageContainer;
    this.mainImage = views.image;
    this.actionIcon = views.share;
    this.favouriteButton = views.favouritesToggle;
    this.addressText = views.address;
    this.phoneText = views.telephone;
    this.emailText = views.email;
    this.descriptionText = views.description;
    this.descriptionToggle = views.descriptionShowMore;
    this.directionsButton = views.directions;
    this.buttonsLayout = views.buttons;
    this.citymapperButton = views.citymapper;
    this.facebookButton = views.facebook;
    this.foursquareButton = views.foursquare;
    this.hailoButton = views.hailo;
    this.instagramButton = views.instagram;
    this.twitterButton = views.twitter;
    this.uberButton = views.uber;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // The root belongs to the generated binding and is a ScrollView, so this and views.getRoot()
    // are the same view.
    return views.getRoot();
  }

  @NonNull
  public static LocationsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed on unchanged; when it is true, the layout is added to parent as it
    // is inflated.
    return new LocationsDetailsBinding(app.ui.binding.LocationsDetailsBinding.inflate(inflater, parent, attachToParent));
  }
}
