package app.startorder;

import app.activity.feed.FeedRepository;
import app.navigation.AppNavigator;
import app.payment.LocalizedResources;
import app.payment.NfcTagReader;
import app.payment.ProgressDialogHelper;
import com.elnono.tenants.tenantname.features.main.payments.payment_method_manager.PaymentMethodManager;
import com.elnono.tenants.tenantname.features.start_order.start.main.StartOrderPresenter;
import com.elnono.tenants.tenantname.managers.AvatarManager;
import com.elnono.tenants.tenantname.managers.TenantSettingsManager;
import mk.a_2;
import zj.c_2;

/**
 * Factory class that provides {@link StartOrderPresenter}.
 */
public final class StartOrderPresenterFactory implements c_2<StartOrderPresenter> {
    /**
     * The order service.
     */
    public final a_2<NfcTagReader> orderService;

    /**
     * The menu service.
     */
    public final a_2<FeedRepository> menuService;

    /**
     * The cart service.
     */
    public final a_2<ProgressDialogHelper> cartService;

    /**
     * The user service.
     */
    public final a_2<AppNavigator> userService;

    /**
     * The table service.
     */
    public final a_2<LocalizedResources> tableService;

    /**
     * The avatar manager.
     */
    public final a_2<AvatarManager> avatarManager;

    /**
     * The tenant manager.
     */
    public final a_2<TenantSettingsManager> tenantManager;

    /**
     * The payment method manager.
     */
    public final a_2<PaymentMethodManager> paymentMethodManager;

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
        a_2<NfcTagReader> orderService,
        a_2<FeedRepository> menuService,
        a_2<ProgressDialogHelper> cartService,
        a_2<AppNavigator> userService,
        a_2<LocalizedResources> tableService,
        a_2<AvatarManager> avatarManager,
        a_2<TenantSettingsManager> tenantManager,
        a_2<PaymentMethodManager> paymentMethodManager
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
        a_2<NfcTagReader> orderService,
        a_2<FeedRepository> menuService,
        a_2<ProgressDialogHelper> cartService,
        a_2<AppNavigator> userService,
        a_2<LocalizedResources> tableService,
        a_2<AvatarManager> avatarManager,
        a_2<TenantSettingsManager> tenantManager,
        a_2<PaymentMethodManager> paymentMethodManager) {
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
        // The avatar and payment method managers are wrapped through zj.b_2.a instead of resolved
        // with get(), so the presenter receives them as wj.a_2 handles rather than ready
        // instances.
        return newInstance(
            orderService.get(),
            menuService.get(),
            cartService.get(),
            userService.get(),
            tableService.get(),
            zj.b_2.a(avatarManager),
            tenantManager.get(),
            zj.b_2.a(paymentMethodManager));
    }

    /**
     * The argument order must match the StartOrderPresenter constructor exactly; several
     * parameters share no type checks beyond their declared classes, so reordering them here
     * breaks wiring.
     */
    public static StartOrderPresenter newInstance(NfcTagReader orderService, FeedRepository menuService, ProgressDialogHelper cartService, AppNavigator userService, LocalizedResources tableService, wj.a_2<AvatarManager> avatarManager, TenantSettingsManager tenantManager, wj.a_2<PaymentMethodManager> paymentMethodManager) {
        return new StartOrderPresenter(orderService, menuService, cartService, userService, tableService, avatarManager, tenantManager, paymentMethodManager);
    }
}
