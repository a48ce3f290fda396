/*
 * Shows a dialog listing the items of a past order, lets the user tick items and adds the ticked
 * ones to the basket. The RecentOrder arrives in the arguments through Factory.newInstance and is
 * handed to the presenter in onCreate. bindViews then styles the views, attaches the lazily built
 * adapter and subscribes to the presenter's item list and its quantity and total stream. Row
 * clicks reach toggleItem through ItemClickHandler, and the button calls addSelectedToBasket.
 * Through RecentOrderView the presenter can close the dialog, confirm a product's prep time or
 * show a location-closed dialog.
 */
package app.preorder.basket;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import app.dialog.CustomDialog;
import app.dialog.DialogType;
import app.injection3.BaseDialogFragment;
import app.menu.Product;
import app.order.model.PreorderHelper;
import app.order.model.RecentOrder;
import app.payment.LocalizedResources;
import app.strings.StringPlaceholderData;
import app.ui.binding.FragmentRecentOrderItemsBinding;
import app.util2.CurrencyFormatter;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.managers.TenantSettingsManager;

import io.reactivex.Single;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class RecentOrderItemsFragment extends BaseDialogFragment<RecentOrderView,
        RecentOrderViewModel, FragmentRecentOrderItemsBinding> implements RecentOrderView {
    public static final Factory factory = new Factory(null);
    public TenantSettingsManager configDataManager;
    public final String fragmentTag;
    public final RecentOrderItemsFragment self;
    /**
     * The adapter is built on the first getAdapter call from the fragment's UiDecorator, and that
     * one instance is reused afterwards.
     */
    public final Lazy adapter$delegate;

    public RecentOrderItemsFragment() {
        this.fragmentTag = "RecentOrderItemsFragment";
        // getPresenterView returns this reference, so the presenter reaches the fragment as its
        // RecentOrderView.
        this.self = this;
        this.adapter$delegate = LazyKt.lazy(new Function0<RecentOrderAdapter>() {
            @Override
            public RecentOrderAdapter invoke() {
                return new RecentOrderAdapter(getUiDecorator(), new ItemClickHandler(RecentOrderItemsFragment.this));
            }
        });
    }


    @Override
    public String getFragmentTag() {
        return this.fragmentTag;
    }

    // Analytics names the screen by its fragment tag.
    @Override
    public String getScreenName() {
        return this.fragmentTag;
    }

    @Override
    public void bindViews() {
        FragmentRecentOrderItemsBinding binding = getBinding();
        getUiDecorator().decorateTitle(binding.titleText);
        getUiDecorator().decorateButtonContainer(binding.addToBasketContainer);
        getUiDecorator().decorateButton(binding.addToBasket);
        binding.itemsRecyclerView.setAdapter(getAdapter());
        binding.addToBasket.setOnClickListener(view -> {
            getBinding().addToBasket.performHapticFeedback(1);
            getPresenter().addSelectedToBasket();
        });

        // Each emitted list replaces the adapter contents, and DiffUtil then updates only the rows
        // whose id or checked flag changed. An error is printed and ends that subscription.
        addDisposable(
                getPresenter().getCartItems().subscribe(list -> getAdapter().submitList((List) list), Throwable::printStackTrace)
        );
        // The pair is the selected quantity and the total price, and it drives the button label
        // and enabled state.
        addDisposable(
                getPresenter().getQuantityAndTotal().subscribe(
                        pair -> updateQuantityAndTotal(pair.getFirst().intValue(), pair.getSecond().doubleValue()),
                        Throwable::printStackTrace)
        );
    }

    public final RecentOrderAdapter getAdapter() {
        return (RecentOrderAdapter) this.adapter$delegate.getValue();
    }

    public final TenantSettingsManager getConfigDataManager() {
        return this.configDataManager;
    }

    @Override
    public RecentOrderItemsFragment getPresenterView() {
        return this.self;
    }

    /**
     * Picks the plural form of the button label by quantity and fills in the count and the
     * formatted total. For example, quantity 2 and total 9.5 selects the form for 2 with both
     * values filled in. At quantity 0 the button is disabled and styled as disabled, so nothing
     * can be added.
     */
    public final void updateQuantityAndTotal(int quantity, double total) {
        TextView addToBasket = getBinding().addToBasket;
        LocalizedResources localizedResources = getLocalizedResources();
        Object[] args = new Object[2];
        StringPlaceholderData.Companion placeholders = StringPlaceholderData.Companion;
        args[0] = placeholders.fromInt(quantity);
        Resources resources = getResources();
        args[1] = placeholders.fromText(CurrencyFormatter.formatCurrency(resources, total));
        addToBasket.setText(localizedResources.getQuantityString(R.plurals.preorder_recent_order_add_to_basket,
                quantity, args));

        getBinding().addToBasket.setEnabled(quantity > 0);
        if (quantity > 0) {
            getUiDecorator().decorateButton(getBinding().addToBasket);
        } else {
            getUiDecorator().decorateDisabledButton(getBinding().addToBasket);
        }
    }

    @Override
    public void close() {
        // Allowing state loss avoids the exception a plain dismiss throws when the fragment's
        // state has already been saved.
        this.dismissAllowingStateLoss();
    }

    @Override
    public Single<Boolean> addProduct(Product product) {
        PreorderHelper preorderHelper = PreorderHelper.INSTANCE;
        LocalizedResources rm = getLocalizedResources();
        TenantSettingsManager cfgData = getConfigDataManager();
        FragmentManager childFragmentManager = getChildFragmentManager();
        // Delegates to PreorderHelper.confirmPrepTime with the localized resources, the tenant
        // settings and the child fragment manager, and returns its Single to the presenter.
        return preorderHelper.confirmPrepTime(product, rm, cfgData, childFragmentManager);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // loaded stays null unless a recent order was found in the arguments and passed to the
        // presenter.
        Unit loaded = null;
        if (arguments != null) {
            // The key must match the one that Factory.newInstance writes.
            RecentOrder recentOrder = arguments.getParcelable("recent_order");
            if (recentOrder != null) {
                getPresenter().loadRecentOrder(recentOrder);
                loaded = Unit.INSTANCE;
            }
        }
        // without a recent order there is nothing to show
        if (loaded == null) {
            close();
        }
    }

    @Override
    public void showLocationClosedError() {
        CustomDialog dialog = CustomDialog.Factory.newInstance$default(CustomDialog.factory,
                DialogType.DIALOG_LOCATION_CLOSED_ERROR, null, 2, null);
        getBaseActivity().showDialog(dialog);
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, FragmentRecentOrderItemsBinding> getBindingInflater() {
        return FragmentBindingInflater.INSTANCE;
    }

    public static final class Factory {
        public Factory() {
        }

        public final RecentOrderItemsFragment newInstance(RecentOrder recentOrder) {
            // A capacity of 1 matches the single recent_order entry stored in the bundle.
            Bundle bundle = new Bundle(1);
            bundle.putParcelable("recent_order", recentOrder);
            RecentOrderItemsFragment fragment = new RecentOrderItemsFragment();
            fragment.setArguments(bundle);
            return fragment;
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
