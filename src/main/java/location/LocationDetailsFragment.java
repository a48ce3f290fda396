/*
 * Shows the details screen for one location. onCreate reads the location id and asks the presenter
 * to load it. initViews styles the views, wires the click handlers and subscribes to the
 * presenter's location stream, and showLocation renders each emitted Location into the image,
 * description, generated action buttons, link buttons and contact rows. Most clicks go straight to
 * a presenter method. The check-in and tab buttons are kept in fields so that event-bus callbacks
 * can relabel them later, and whether the description is expanded is held only in the description
 * view's max-line count.
 */
package location;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.managers.TenantSettingsManager;
import com.elnono.tenants.tenantname.ui.customViews.v4.CTAListenerFactory;
import com.dorvono.peppersdk.model.checkin.Checkin;
import com.dorvono.peppersdk.model.locations.Links;
import com.dorvono.peppersdk.model.locations.Location;
import com.dorvono.peppersdk.model.order.OrderV4;
import com.dorvono.peppersdk.model.view.BannerSize;
import com.dorvono.peppersdk.model.view.ItemType;

import app.payment.AnalyticsTracker;
import app.injection3.BaseFragment;
import app.dialog.CustomDialog;
import app.dialog.DialogType;
import org.greenrobot.eventbus.Subscribe;
import events.AppEvents;
import kotlin.jvm.functions.Function3;
import app.util.ChainedClickListener;
import app.activity.feed.PreferencesStore;
import app.theme.TemplatedUiSettings;
import androidx.transition.TransitionManager;
import app.util2.DialogHelper;
import app.util2.ImageLoader;
import app.util2.TextViewUtils;
import androidx.core.view.ViewCompat;

import java.util.Map;

public class LocationDetailsFragment extends BaseFragment<LocationView, BasePresenter, LocationsDetailsBinding> implements LocationView {

    /**
     * Bundle key shared by newInstance, which writes the id, and onCreate, which reads it back
     * from the arguments or the saved state.
     */
    private static final String KEY_LOCATION = "location";

    /**
     * The four injected dependencies are assigned through LocationDetailsFragmentBinder and must
     * be set before initViews, which dereferences sessionManager, userManager and themeColors.
     */
    public TenantSettingsManager userManager;
    public CTAListenerFactory ctaListenerFactory;
    public PreferencesStore sessionManager;
    public TemplatedUiSettings themeColors;

    /**
     * Set only after onCreate has a non-empty id; updateCheckinButton compares check-ins against
     * it.
     */
    public String locationId;
    /**
     * Read from resources in initViews; it is both the collapsed line limit and the threshold
     * above which the expand toggle is shown.
     */
    public int collapsedMaxLines;

    /**
     * These fields stay null until addButtons meets a CHECKIN or TABS button; the update methods
     * return early while they are null, so events arriving before that are ignored.
     */
    public Button checkinButton;
    public Button tabButton;
    public String checkinButtonText;
    public String tabButtonText;
    /**
     * Starts empty so that getToolbarTitle returns a non-null string before the first location
     * arrives.
     */
    public String titleText = "";

    /**
     * Reports the location id together with the button's action string; addButtons chains this
     * after each button's own click action.
     */
    public static void trackLocationButton(Location location, Location.LocationButton button) {
        AnalyticsTracker.INSTANCE.trackLocationButtonClick(location.get_id(), button.getAction());
    }

    public LocationDetailsFragment() {
    }

    /**
     * The id is read back in onCreate; a null or empty id makes the screen go back without loading
     * anything.
     */
    public static LocationDetailsFragment newInstance(String locationId) {
        LocationDetailsFragment fragment = new LocationDetailsFragment();
        Bundle args = new Bundle();
        args.putString(KEY_LOCATION, locationId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Compares the current tab's location id with this location's id. If they match, the button
     * reads as an active tab; otherwise it returns to the title captured in addButtons.
     */
    public final void updateTabButton(Location location) {
        if (tabButton == null) {
            return;
        }

        OrderV4 order = storageHelper.getCurrentTab();

        boolean savedOrder = (order != null && TextUtils.equals(order.getLocationId(), location.get_id()));

        if (savedOrder) {
            tabButton.setText(R.string.cta_tab_active);
        } else {
            tabButton.setText(tabButtonText);
        }
    }

    /**
     * The expanded state is not stored separately: setDescriptionExpanded uses Integer.MAX_VALUE
     * for expanded and collapsedMaxLines for collapsed, so with a limit of 4, a value of 4 reads
     * as collapsed.
     */
    public final boolean isDescriptionExpanded() {
        return getBinding().descriptionText.getMaxLines() == Integer.MAX_VALUE;
    }

    @Override
    public String getToolbarTitle() {
        return titleText;
    }

    @Override
    public void initViews() {
        // The favourite control appears only for a logged-in user when multiple locations are
        // enabled. It starts unstarred until showLocation sets the presenter's favourite state.
        if (sessionManager.isLoggedIn() && userManager.isMultipleLocationsEnabled()) {
            getBinding().favouriteButton.configure(getString(R.string.favourites_remove), getString(R.string.favourites_add), themeColors);
            getBinding().favouriteButton.setStar(false);
        } else {
            getBinding().favouriteButton.setVisibility(View.GONE);
        }

        getUiDecorator().styleViewPrimaryBackground(getBinding().headerView);

        collapsedMaxLines = getResources().getInteger(R.integer.locationDetailsMaxLines);
        getBinding().descriptionText.setMaxLines(collapsedMaxLines);
        getUiDecorator().applyTextAndLinkColors(getBinding().descriptionText);
        getUiDecorator().styleTextView(getBinding().directionsButton);

        getBinding().descriptionToggle.setTextColor(themeColors.getTintColour());
        ViewCompat.setBackgroundTintList(getBinding().descriptionToggle, ColorStateList.valueOf(themeColors.getPrimaryActionBackgroundColour()));

        getBinding().actionIcon.setImageTintList(ColorStateList.valueOf(themeColors.getTintColour()));

        // Each location emitted by the presenter is rendered again by showLocation; errors are
        // only printed.
        addDisposable2(presenter.observeLocation().subscribe(this::showLocation, Throwable::printStackTrace));

        getBinding().phoneText.setOnClickListener(this::onPhoneButtonClicked);

        getBinding().emailText.setOnClickListener(this::onEmailButtonClicked);

        getBinding().directionsButton.setOnClickListener(this::onDirectionsClicked);

        getBinding().addressText.setOnClickListener(this::onMapClicked);

        getBinding().facebookButton.setOnClickListener(this::onFacebookClicked);

        getBinding().foursquareButton.setOnClickListener(this::onFoursquareClicked);

        getBinding().citymapperButton.setOnClickListener(this::onCitymapperClicked);

        getBinding().hailoButton.setOnClickListener(this::onHailoClicked);

        getBinding().uberButton.setOnClickListener(this::onUberClicked);

        getBinding().twitterButton.setOnClickListener(this::onTwitterClicked);

        getBinding().instagramButton.setOnClickListener(this::onInstagramClicked);

        getBinding().actionIcon.setOnClickListener(this::onActionIconClicked);

        getBinding().favouriteButton.setOnClickListener(this::onFavouriteClicked);

        // The description text and its toggle both flip the same expanded state.
        getBinding().descriptionText.setOnClickListener(this::onDescriptionClicked);
        getBinding().descriptionToggle.setOnClickListener(this::onDescriptionTextClicked);
    }

    private void onFavouriteClicked(View view) {
        toggleFavourite();
    }

    private void onActionIconClicked(View v) {
        handleActionIcon();
    }

    private void onInstagramClicked(View v) {
        openInstagram();
    }

    private void onCitymapperClicked(View v) {
        openCitymapper();
    }

    private void onUberClicked(View v) {
        openUber();
    }

    private void onTwitterClicked(View v) {
        openTwitter();
    }

    private void onHailoClicked(View v) {
        openHailo();
    }

    private void onDescriptionClicked(View view) {
        toggleDescriptionExpanded();
    }

    private void onDescriptionTextClicked(View view) {
        toggleDescriptionExpanded();
    }

    private void onDirectionsClicked(View view) {
        openDirections();
    }

    private void onMapClicked(View view) {
        openDirections();
    }

    private void onFacebookClicked(View view) {
        openFacebook();
    }

    private void onFoursquareClicked(View view) {
        openFoursquare();
    }

    private void onEmailButtonClicked(View view) {
        sendEmail();
    }

    private void onPhoneButtonClicked(View view) {
        callPhone();
    }

    /**
     * Shows the presenter's opening-hours text in a titled dialog hosted by the child fragment
     * manager.
     */
    private void onOpeningTimesClicked(View view) {
        DialogHelper.show(CustomDialog.newInstanceWithTitle(DialogType.DIALOG_OPENING_TIMES, presenter.getOpeningHoursText()), getChildFragmentManager());
    }

    private void onLoginRequired(View view) {
        navigationCallback.showSignInRequired();
    }

    /**
     * Runs posted from updateDescriptionToggle, so the toggle is re-laid out after the current
     * layout pass instead of during it.
     */
    private void refreshDescriptionLayout() {
        getBinding().descriptionToggle.requestLayout();
    }

    // Shows the expand toggle only when the full description needs more lines than the collapsed limit
    private void updateDescriptionLayout(final Location location, View view, int left, int top, int right, int bottom,
                                         int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int availableWidth = right - left;
        float textSize = getBinding().descriptionText.getTextSize();
        String text = location.getDescription();

        // For example, with collapsedMaxLines 4 and a description measuring 6 lines at this width,
        // needCollapse is true and the toggle shows; at 3 lines it is hidden.
        int fullLineCount = TextViewUtils.measureLineCount(textSize, text, availableWidth);

        boolean needCollapse = collapsedMaxLines < fullLineCount;
        updateDescriptionToggle(needCollapse, isDescriptionExpanded());
    }

    public void toggleDescriptionExpanded() {
        setDescriptionExpanded(!isDescriptionExpanded());
    }

    public void openDirections() {
        presenter.openDirections();
    }

    public void openFacebook() {
        presenter.openFacebook();
    }

    public void openFoursquare() {
        presenter.openFoursquare();
    }

    public void sendEmail() {
        presenter.emailLocation();
    }

    public void callPhone() {
        presenter.callLocation();
    }

    public void openCitymapper() {
        presenter.openCityMapper();
    }

    public void openHailo() {
        presenter.openHailo();
    }

    public void openInstagram() {
        presenter.openInstagram();
    }

    /**
     * The action icon shares the location through the presenter.
     */
    public void handleActionIcon() {
        presenter.shareLocation();
    }

    public void openTwitter() {
        presenter.openTwitter();
    }

    public void openUber() {
        presenter.openUber();
    }

    /**
     * A guest is sent to the sign-in prompt and the presenter is not called.
     */
    public void toggleFavourite() {
        if (!storageHelper.isLoggedIn()) {
            navigationCallback.showSignInRequired();
            return;
        }

        presenter.toggleFavourite();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The arguments take precedence; the saved state is consulted only when the fragment has
        // no arguments at all.
        String locationId = null;
        if (getArguments() != null) {
            locationId = getArguments().getString(KEY_LOCATION, null);
        } else if (savedInstanceState != null) {
            locationId = savedInstanceState.getString(KEY_LOCATION, null);
        }

        // A missing or empty id closes the screen and returns early, so locationId stays null and
        // nothing is loaded.
        if (TextUtils.isEmpty(locationId)) {
            navigationCallback.goBack();
            return;
        }

        this.locationId = locationId;
        presenter.loadLocation(locationId);
    }

    /**
     * Sets the toolbar title from the location, then fills the image, description, buttons, links,
     * contacts and favourite star in that order.
     */
    public final void showLocation(Location location) {
        final Location displayMarker = location;
        this.titleText = displayMarker.getTitle();
        updateActivityToolbar();

        // A null or blank image URL skips loading and leaves the image view as it was.
        if (location.getMainImageUrl() != null && !location.getMainImageUrl().trim().isEmpty()) {
            ImageLoader.loadImageWithOptions(getBinding().mainImage, displayMarker.getMainImageUrl(), true, true, BannerSize.FAVOURITE);
        }
        // Title already exist in toolbar

        getBinding().descriptionText.setText(displayMarker.getDescription());
        // The width of the description is known only after layout, so each layout change measures
        // the text again for the captured location to decide whether the toggle is needed.
        getBinding().descriptionText.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> updateDescriptionLayout(displayMarker, v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom));

        addButtons(location);
        bindLinks(location);
        bindContacts(location);

        // The star comes from the presenter's state rather than from the Location passed in.
        getBinding().favouriteButton.setStar(presenter.isFavourite());
    }

    /**
     * Builds one full-width button per LocationButton, in list order, and appends each to
     * buttonsLayout.
     */
    public final void addButtons(final Location location) {
        final LinearLayout buttonsLayout = getBinding().buttonsLayout;
        // Login state is read once, so the choice between the real action and the sign-in prompt
        // is fixed when the buttons are built.
        boolean isLoggedIn = storageHelper.isLoggedIn();

        for (Location.LocationButton b : location.getButtons()) {
            Button btn = new AppCompatButton(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.bottomMargin = getResources().getDimensionPixelSize(com.elnono.secretdj.R.dimen.medium_padding);
            btn.setLayoutParams(lp);
            btn.setText(b.getTitle());
            btn.setAllCaps(false);

            // The CHECKIN and TABS buttons are remembered with their original titles so later
            // events can switch their labels and switch them back; they are labelled at once from
            // the stored check-in or tab.
            if (b.getItemType() == ItemType.CHECKIN) {
                checkinButton = btn;
                checkinButtonText = b.getTitle();
                updateCheckinButton(storageHelper.getCurrentCheckin());
            } else if (b.getItemType() == ItemType.TABS) {
                tabButton = btn;
                tabButtonText = b.getTitle();
                updateTabButton(location);
            }

            // Only PRIMARY buttons get the primary style; every other style falls back to the
            // secondary look.
            if (b.getStyle() == Location.Style.PRIMARY) {
                getUiDecorator().styleTextView(btn);
            } else {
                getUiDecorator().styleSecondaryTextView(btn);
            }

            View.OnClickListener actionListener;
            switch (b.getItemType()) {
                case OPENING_TIMES:
                    // A non-empty alternative opening-hours value is opened as an external link
                    // titled with the opening-times screen title; otherwise the built-in
                    // opening-hours dialog is used.
                    if (location.getAlternativeOpeningHoursText() != null
                            && !location.getAlternativeOpeningHoursText().isEmpty()) {
                        actionListener = ctaListenerFactory.createExternalLinkListener(location.getAlternativeOpeningHoursText(), getString(R.string.opening_times_screen_title));
                    } else {
                        actionListener = createOpeningTimesListener();
                    }
                    break;
                case CHECKIN:
                    // Check-in, tab and preorder actions need a signed-in user; guests get the
                    // sign-in prompt instead.
                    actionListener = isLoggedIn
                            ? ctaListenerFactory.createCheckInListener(location)
                            : createLoginListener();
                    break;
                case TABS:
                    actionListener = isLoggedIn
                            ? ctaListenerFactory.createLocationTabListener(location)
                            : createLoginListener();
                    break;
                case PREORDER:
                    actionListener = isLoggedIn
                            ? ctaListenerFactory.createOrderLocationListener(location)
                            : createLoginListener();
                    break;
                case BROWSER:
                    actionListener = ctaListenerFactory.createUrlListener(b.getUrl());
                    break;
                // Item types not handled here leave the action listener null.
                default:
                    actionListener = null;
                    break;
            }
            // The button's action and the analytics call are combined into a single listener.
            btn.setOnClickListener(ChainedClickListener.create(actionListener, () -> trackLocationButton(location, b)));
            buttonsLayout.addView(btn);
        }
    }

    public final View.OnClickListener createLoginListener() {
        return this::onLoginRequired;
    }

    public final View.OnClickListener createOpeningTimesListener() {
        return this::onOpeningTimesClicked;
    }

    @Override
    public void showError(String message) {
        super.showError(message);
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, LocationsDetailsBinding> getBindingInflater() {
        return LocationsDetailsBinding::inflate;
    }

    /**
     * beginDelayedTransition animates the line-limit change. It casts the root view to ViewGroup,
     * so it must be called while the view exists.
     */
    public final void setDescriptionExpanded(boolean expanded) {
        TransitionManager.beginDelayedTransition((ViewGroup) getView());
        getBinding().descriptionText.setMaxLines(expanded ? Integer.MAX_VALUE : collapsedMaxLines);
    }

    /**
     * Each link button is shown only when its flag is enabled. If the location has no links
     * object, the buttons keep their current visibility.
     */
    public final void bindLinks(Location location) {
        Links social = location.getLinks();
        if (social != null) {
            getBinding().twitterButton.setVisibility(social.twitterEnabled() ? View.VISIBLE : View.GONE);
            getBinding().citymapperButton.setVisibility(social.citymapperEnabled() ? View.VISIBLE : View.GONE);
            getBinding().facebookButton.setVisibility(social.facebookEnabled() ? View.VISIBLE : View.GONE);
            getBinding().hailoButton.setVisibility(social.hailoEnabled() ? View.VISIBLE : View.GONE);
            getBinding().instagramButton.setVisibility(social.instagramEnabled() ? View.VISIBLE : View.GONE);
            getBinding().uberButton.setVisibility(social.uberEnabled() ? View.VISIBLE : View.GONE);
            getBinding().foursquareButton.setVisibility(social.foursquareEnabled() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The phone and email rows are driven by the "phone" and "email" keys of the contacts map. A
     * missing key hides the row; a present value is shown in the tint colour.
     */
    public final void bindContacts(Location location) {
        Map<String, String> contact = location.getContacts();

        // A location without an address object hides the address row.
        if (location.getAddress() == null || location.getAddress().getFullAddress() == null) {
            getBinding().addressText.setVisibility(View.GONE);
        } else {
            getBinding().addressText.setText(location.getAddress().getFullAddress());
            getBinding().addressText.setTextColor(themeColors.getTintColour());
        }

        if (contact.get("phone") == null) {
            getBinding().phoneText.setVisibility(View.GONE);
        } else {
            getBinding().phoneText.setText(contact.get("phone"));
            getBinding().phoneText.setTextColor(themeColors.getTintColour());
        }

        if (contact.get("email") == null) {
            getBinding().emailText.setVisibility(View.GONE);
        } else {
            getBinding().emailText.setText(contact.get("email"));
            getBinding().emailText.setTextColor(themeColors.getTintColour());
        }
    }

    @Override
    public void setFavouriteState(boolean favourite) {
        getBinding().favouriteButton.setStar(favourite);
    }

    /**
     * Relabels the check-in button from event-bus notifications: a check-in event passes the new
     * check-in, and a check-out passes null, which restores the original title.
     */
    @Subscribe
    public void onUserCheckedIn(AppEvents.UserCheckedIn event) {
        updateCheckinButton(event.checkin);
    }

    @Subscribe
    public void onUserCheckedOut(AppEvents.UserCheckedOut event) {
        updateCheckinButton(null);
    }

    /**
     * Shows the check-out label only when the check-in belongs to this screen's locationId. A null
     * check-in or a different location restores the title captured in addButtons.
     */
    public final void updateCheckinButton(Checkin checkin) {
        if (checkinButton == null) {
            return;
        }

        boolean savedCheckin = checkin != null && TextUtils.equals(checkin.getLocationId(), locationId);

        if (savedCheckin) {
            checkinButton.setText(R.string.cta_checkout);
        } else {
            checkinButton.setText(checkinButtonText);
        }
    }

    /**
     * Called from the layout listener. The visibility and the text are set only when they change,
     * so that repeated layout passes do not keep setting the toggle to the same values.
     */
    public final void updateDescriptionToggle(boolean needCollapse, boolean descriptionExpanded) {
        final int toggleDescVisibility = needCollapse ? View.VISIBLE : View.GONE;
        // The label follows the current state: "show less" while expanded, "show more" while
        // collapsed.
        final String toggleDescText = getString(
                descriptionExpanded
                        ? R.string.location_details_show_less
                        : R.string.location_details_show_more
        );
        if (toggleDescVisibility != getBinding().descriptionToggle.getVisibility()) {
            getBinding().descriptionToggle.setVisibility(toggleDescVisibility);
        }
        if (!TextUtils.equals(getBinding().descriptionToggle.getText(), toggleDescText)) {
            getBinding().descriptionToggle.setText(toggleDescText);
        }
        // Posting defers the toggle's requestLayout until the current layout pass has finished.
        getBinding().descriptionToggle.post(this::refreshDescriptionLayout);
    }

    @Override
    public String getScreenName() {
        return "fragLocationsDetails";
    }

    /**
     * The fragment itself serves as the LocationView given to the base class.
     */
    @Override
    public LocationView getView2() {
        return this;
    }
}
