/*
 * Shows one active order: its time or table label, its items and its venue, with buttons for
 * directions and for a new order. The order arrives as a Serializable argument and is handed to
 * the presenter in onCreate. It comes back through three presenter streams that initViews
 * subscribes to; each stream feeds a show method, and every error goes to showError. Order events
 * from the event bus are forwarded to the presenter, which either republishes the order or calls
 * close. The settings manager and link launcher must be injected before any show method that uses
 * them runs.
 */
package app.activeorder;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import org.greenrobot.eventbus.Subscribe;
import events.AppEvents;
import app.util.AppExtensionsKt;
import androidx.core.graphics.ColorUtils;
import com.squareup.picasso.Transformation;
import app.injection3.BaseFragment;
import app.order.model.PreorderHelper;
import app.strings.StringPlaceholderData;
import app.ui.binding.FragmentViewActiveOrderOc2Binding;
import app.util2.ExternalAppLauncher;
import app.util2.ImageLoader;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.managers.TenantSettingsManager;
import com.elnono.tenants.tenantname.ui.customViews.DefaultFontTextView;
import com.elnono.tenants.tenantname.ui.customViews.v4.BannerImageView;
import com.dorvono.peppersdk.model.locations.Location;
import com.dorvono.peppersdk.model.order.OrderScenario;
import com.dorvono.peppersdk.model.order.OrderV4;
import com.dorvono.peppersdk.model.order.OrderV4Item;
import com.dorvono.peppersdk.model.view.BannerSize;

import java.io.Serializable;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.UninitializedPropertyAccessException;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

public final class ActiveOrderFragment extends BaseFragment<ActiveOrderView, ActiveOrderPresenter, FragmentViewActiveOrderOc2Binding> implements ActiveOrderView {

    public static final Companion Companion = new Companion();

    public final String tag = "ActiveOrderOC2Fragment";

    /**
     * Resolved from resources on the first getToolbarTitle call and reused after that.
     */
    public final Lazy<String> screenTitle$delegate = LazyKt.lazy(() -> getString(R.string.active_order_screen_title));

    public final ActiveOrderFragment self = this;

    /**
     * Set by ActiveOrderFragmentInjector and read only through getConfigDataManager, which throws
     * while it is null.
     */
    public TenantSettingsManager configDataManager;

    /**
     * Built once, on first use. initViews attaches it to the list, and showOrderItems and
     * showOrderStatus then change that same instance.
     */
    public final Lazy<SummarisedOrderAdapter> orderAdapter$delegate = LazyKt.lazy(() -> new SummarisedOrderAdapter(getUiDecorator()));

    /**
     * Set by ActiveOrderFragmentInjector and read through getExternalLinksUtils, which throws
     * while it is null.
     */
    public ExternalAppLauncher externalLinksUtils;

    @Override
    public String getToolbarTitle() {
        return (String) screenTitle$delegate.getValue();
    }

    @Override
    public void initViews() {
        FragmentViewActiveOrderOc2Binding binding = getBinding();
        // This default image stays in place when showLocation gets a null or blank image URL.
        binding.locationIv.setImageDrawable(getResourceManager().getMipmapByName("alert_background"));
        getUiDecorator().applyHeaderStyle(binding.headerContainer);
        getUiDecorator().applyTextStyle(binding.timeLeftText);
        getUiDecorator().applyTextStyle(binding.orderLabelTv);
        getUiDecorator().applyButtonStyle(binding.directionsButton);
        getUiDecorator().applyButtonStyle(binding.newOrderButton);
        // An alpha of 178 out of 255 makes the label background about 70% opaque over the image
        // while keeping the decorator's background hue.
        binding.locationTv.setBackgroundColor(ColorUtils.setAlphaComponent(getUiDecorator().getColors().getBackgroundColor(), 178));
        binding.locationTv.setTextColor(getUiDecorator().getColors().getTextColor());
        binding.itemsList.setAdapter(getOrderAdapter());
        // Each stream gets its own subscription. An error from any of the three ends in showError,
        // whose dialog closes the screen.
        addDisposable(AppExtensionsKt.subscribeOnMainNextError(
                getPresenter().getOrderSubject(),
                it -> {
                    showOrderStatus(it);
                    return Unit.INSTANCE;
                },
                it -> {
                    showError(it);
                    return Unit.INSTANCE;
                }));
        addDisposable(AppExtensionsKt.subscribeOnMainNextError(
                getPresenter().getOrderItemsStream(),
                it -> {
                    showOrderItems(it);
                    return Unit.INSTANCE;
                },
                it -> {
                    showError(it);
                    return Unit.INSTANCE;
                }));
        addDisposable(AppExtensionsKt.subscribeOnMainNextError(
                getPresenter().getLocationStream(),
                it -> {
                    showLocation(it);
                    return Unit.INSTANCE;
                },
                it -> {
                    showError(it);
                    return Unit.INSTANCE;
                }));
    }

    @Override
    public String getScreenName() {
        return tag;
    }

    /**
     * Throws UninitializedPropertyAccessException until the injector has set the field, for
     * example if showOrderStatus runs first.
     */
    public final TenantSettingsManager getConfigDataManager() {
        TenantSettingsManager configDataManager = this.configDataManager;
        if (configDataManager == null) {
            throw new UninitializedPropertyAccessException("lateinit property configDataManager has not been initialized");
        }
        return configDataManager;
    }

    @Override
    public void close() {
        // Closes by a back press only while the fragment is attached; a detached fragment has no
        // activity to go back in, so the call does nothing.
        if (isAdded()) {
            ComponentActivity activity = getActivity();
            if (activity != null) {
                activity.onBackPressed();
            }
        }
    }

    public final ExternalAppLauncher getExternalLinksUtils() {
        ExternalAppLauncher externalLinksUtils = this.externalLinksUtils;
        if (externalLinksUtils == null) {
            throw new UninitializedPropertyAccessException("lateinit property externalLinksUtils has not been initialized");
        }
        return externalLinksUtils;
    }

    public final SummarisedOrderAdapter getOrderAdapter() {
        return (SummarisedOrderAdapter) orderAdapter$delegate.getValue();
    }

    @Override
    public ActiveOrderFragment getMvpView() {
        return self;
    }

    public final void showError(Throwable it) {
        // A Throwable without a message falls back to the generic error string.
        String message = it.getMessage();
        if (message == null) {
            message = getResourceManager().getString(R.string.error_abstract);
        }
        // The dialog's listener calls close, so acknowledging any error leaves the screen.
        BaseFragment.showDialog$default(this, message, view -> close(), false, 4, null);
    }

    public final void showLocation(Location location) {
        FragmentViewActiveOrderOc2Binding binding = getBinding();
        String mainImageUrl = location.getMainImageUrl();
        // isBlank also treats whitespace-only URLs as missing, so a URL of three spaces keeps the
        // placeholder.
        boolean shouldShowTheDefaultPlaceholder = mainImageUrl == null || StringsKt.isBlank(mainImageUrl);
        if (!shouldShowTheDefaultPlaceholder) {
            BannerImageView locationIv = binding.locationIv;
            ImageLoader.loadImageWithDefaults(locationIv, location.getMainImageUrl(), true, false, BannerSize.DOUBLE, null, new Transformation[0], null, false, null, 936, null);
        }

        binding.locationTv.setText(location.getTitle());
        DefaultFontTextView newOrderButton = binding.newOrderButton;
        AppExtensionsKt.setVisibleOrGone(newOrderButton, true);
        // Both listeners are replaced on each location emission, so they act on the most recently
        // shown location.
        binding.directionsButton.setOnClickListener(view -> getExternalLinksUtils().openLocationInMaps(location));
        // The presenter, not this lambda, decides which screen to open from the order's scenario.
        binding.newOrderButton.setOnClickListener(view -> getPresenter().openOrderLocation());
    }

    public final void showOrderItems(List<OrderV4Item> it) {
        getOrderAdapter().setItems(it);
    }

    @SuppressLint("StringFormatInvalid")
    public final void showOrderStatus(OrderV4 order) {
        FragmentViewActiveOrderOc2Binding binding = getBinding();
        OrderScenario orderScenario = order.getOrderScenario();
        // An order without a scenario leaves every view as it was.
        if (orderScenario == null) {
            return;
        }
        switch (orderScenario) {
            case PREORDER:
            case TAB: {
                getOrderAdapter().setShowPrices(true);
                TextView timeLeftText = binding.timeLeftText;
                String timeText;
                // With a time slot, the helper's text is wrapped in the timeslot template, and a
                // null text becomes an empty time. Without a slot, the helper's text is shown as
                // is, null included.
                if (order.getOrderTimeSlot() != null) {
                    String displayText = PreorderHelper.getOrderTimeText(order, getResourceManager(), getConfigDataManager(), true);
                    Object[] timeArgs = new Object[]{StringPlaceholderData.Companion.withTime(displayText == null ? "" : displayText)};
                    timeText = getResourceManager().getString(R.string.active_order_preorder_timeslot, timeArgs);
                } else {
                    timeText = PreorderHelper.getOrderTimeText(order, getResourceManager(), getConfigDataManager(), true);
                }
                timeLeftText.setText(timeText);
                TextView orderLabelTv = binding.orderLabelTv;
                String checkId = order.getCheckId();
                // A missing check id is shown as an empty placeholder rather than failing.
                Object[] labelArgs = new Object[]{StringPlaceholderData.Companion.withCheckId(checkId != null ? checkId : "")};
                orderLabelTv.setText(getResourceManager().getString(R.string.view_order_take_order_label, labelArgs));
                DefaultFontTextView directionsButton = binding.directionsButton;
                AppExtensionsKt.setVisibleOrGone(directionsButton, true);
                break;
            }
            case ORDER_TO_TABLE:
            // Table orders show the check id in timeLeftText instead of a time, and they hide both
            // the second label and the directions button.
            case TABLE: {
                getOrderAdapter().setShowPrices(true);
                TextView timeLeftText = binding.timeLeftText;
                String checkId = order.getCheckId();
                Object[] labelArgs = new Object[]{StringPlaceholderData.Companion.withCheckId(checkId != null ? checkId : "")};
                timeLeftText.setText(getResourceManager().getString(R.string.view_order_ott_label, labelArgs));
                // Cleared before hiding, so no text from an earlier pre-order emission lingers in
                // it.
                binding.orderLabelTv.setText((CharSequence) null);
                DefaultFontTextView orderLabelTv = binding.orderLabelTv;
                AppExtensionsKt.setVisibleOrGone(orderLabelTv, false);
                DefaultFontTextView directionsButton = binding.directionsButton;
                AppExtensionsKt.setVisibleOrGone(directionsButton, false);
                break;
            }
            // Any other scenario changes nothing, including the price flag.
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The key "order" matches Companion.newInstance. The presenter keeps the order in a
            // BehaviorSubject, so the streams subscribed in initViews still receive it.
            Serializable serializable = arguments.getSerializable("order");
            if (serializable != null) {
                getPresenter().publishOrder((OrderV4) serializable);
            }
        }
    }

    /**
     * The bus picks the overload by event type; pre-order events go to onOrderRefresh.
     */
    @Subscribe
    public final void onOrderUpdated(AppEvents.CurrentPreOrderEvent event) {
        getPresenter().onOrderRefresh(event.order);
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, FragmentViewActiveOrderOc2Binding> getBindingInflater() {
        // Supplies the generated inflate method in the (inflater, parent, attach) shape that
        // BaseFragment expects.
        return FragmentViewActiveOrderOc2Binding::inflate;
    }

    /**
     * OTT events go to onOrderUpdate, which applies the same order id check.
     */
    @Subscribe
    public final void onOrderUpdated(AppEvents.CurrentOttEvent event) {
        getPresenter().onOrderUpdate(event.ott);
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Use this rather than the constructor, because onCreate publishes nothing without the
         * "order" argument.
         */
        public final ActiveOrderFragment newInstance(OrderV4 order) {
            ActiveOrderFragment fragment = new ActiveOrderFragment();
            Bundle arguments = new Bundle();
            arguments.putSerializable("order", order);
            fragment.setArguments(arguments);
            return fragment;
        }
    }
}
