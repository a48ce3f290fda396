package app.startorder;

import app.activity.feed.PepperRepository;
import app.navigation.AppNavigator;
import app.payment.LocalizedResources;
import app.payment.NfcTagReader;
import app.payment.ProgressDialogHelper;
import com.elnono.tenants.tenantname.features.main.payments.payment_method_manager.PaymentMethodManager;
import com.elnono.tenants.tenantname.features.start_order.start.main.StartOrderPresenter;
import com.elnono.tenants.tenantname.managers.AvatarManager;
import com.elnono.tenants.tenantname.managers.TenantSettingsManager;
import javax.inject.Provider;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

/**
 * Factory class that provides {@link StartOrderPresenter}.
 */
public final class StartOrderPresenterFactory implements Factory<StartOrderPresenter> {
    /**
     * The order service.
     */
    public final Provider<NfcTagReader> orderService;

    /**
     * The menu service.
     */
    public final Provider<PepperRepository> menuService;

    /**
     * The cart service.
     */
    public final Provider<ProgressDialogHelper> cartService;

    /**
     * The user service.
     */
    public final Provider<AppNavigator> userService;

    /**
     * The table service.
     */
    public final Provider<LocalizedResources> tableService;

    /**
     * The avatar manager.
     */
    public final Provider<AvatarManager> avatarManager;

    /**
     * The tenant manager.
     */
    public final Provider<TenantSettingsManager> tenantManager;

    /**
     * The payment method manager.
     */
    public final Provider<PaymentMethodManager> paymentMethodManager;

    /**
     * The factory class that provides {@link StartOrderPresenter}.
     *
     * @param orderService The order service.
     * @param menuService The menu service.
     * @param cartService The cart service.
     * @param userService The user service.
     * @param tableService The table service.
     * @param avatarManager The avatar manager.
     * @param tenantManager The tenant manager.
     * @param paymentMethodManager The payment method manager.
     */
    public StartOrderPresenterFactory(
        Provider<NfcTagReader> orderService,
        Provider<PepperRepository> menuService,
        Provider<ProgressDialogHelper> cartService,
        Provider<AppNavigator> userService,
        Provider<LocalizedResources> tableService,
        Provider<AvatarManager> avatarManager,
        Provider<TenantSettingsManager> tenantManager,
        Provider<PaymentMethodManager> paymentMethodManager
    ) {
        // Providers are only stored here; nothing is resolved until get() runs, so building the
        // factory does not construct any dependency.
        this.orderService = orderService;
        this.menuService = menuService;
        this.cartService = cartService;
        this.userService = userService;
        this.tableService = tableService;
        this.avatarManager = avatarManager;
        this.tenantManager = tenantManager;
        this.paymentMethodManager = paymentMethodManager;
    }

    /**
     * Creates a factory for StartOrderPresenter.
     */
    public static StartOrderPresenterFactory create(
        Provider<NfcTagReader> orderService,
        Provider<PepperRepository> menuService,
        Provider<ProgressDialogHelper> cartService,
        Provider<AppNavigator> userService,
        Provider<LocalizedResources> tableService,
        Provider<AvatarManager> avatarManager,
        Provider<TenantSettingsManager> tenantManager,
        Provider<PaymentMethodManager> paymentMethodManager) {
        // Same argument order as the constructor; a mismatch would swap same-typed providers
        // silently only if their types matched, otherwise it fails to compile.
        return new StartOrderPresenterFactory(
            orderService,
            menuService,
            cartService,
            userService,
            tableService,
            avatarManager,
            tenantManager,
            paymentMethodManager);
    }

    /**
     * Every call resolves the providers again and builds a new presenter, so callers must not
     * expect the same instance twice.
     */
    @Override
    public StartOrderPresenter get() {
        // The avatar and payment method managers are wrapped through DoubleCheck.lazy instead of resolved
        // with get(), so the presenter receives them as Lazy handles rather than ready
        // instances.
        return newInstance(
            orderService.get(),
            menuService.get(),
            cartService.get(),
            userService.get(),
            tableService.get(),
            DoubleCheck.lazy(avatarManager),
            tenantManager.get(),
            DoubleCheck.lazy(paymentMethodManager));
    }

    /**
     * The argument order must match the StartOrderPresenter constructor exactly; several
     * parameters share no type checks beyond their declared classes, so reordering them here
     * breaks wiring.
     */
    public static StartOrderPresenter newInstance(NfcTagReader orderService, PepperRepository menuService, ProgressDialogHelper cartService, AppNavigator userService, LocalizedResources tableService, Lazy<AvatarManager> avatarManager, TenantSettingsManager tenantManager, Lazy<PaymentMethodManager> paymentMethodManager) {
        return new StartOrderPresenter(orderService, menuService, cartService, userService, tableService, avatarManager, tenantManager, paymentMethodManager);
    }
}
