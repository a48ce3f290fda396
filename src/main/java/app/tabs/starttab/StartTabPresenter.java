/*
 * Drives the start-tab screen, where a user either opens a new tab at a location or joins an
 * existing one by PIN. On initialize it checks whether the user already has an open order.
 * loadLocation must be called before joinTab, joinTabById or openTab, since each returns without
 * doing anything while locationId is null. Requests go through the repository with a
 * non-cancellable progress dialog. Analytics are logged from doOnSuccess/doOnError before the
 * subscriber runs, and results reach the view only through runOnView. Every subscription is passed
 * to addDisposable.
 */
package app.tabs.starttab;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.features.tabs.start_tab.OpenOrJoinTabContract$StartTabError;
import com.dorvono.peppersdk.model.error.PepperError;
import com.dorvono.peppersdk.model.order.OrderV4;

import app.activity.feed.PepperRepository;
import app.activity.feed.PreferencesStore;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.text.StringsKt;

import app.payment.AnalyticsTracker;
import app.payment.LocalizedResources;
import app.payment.ProgressDialogHelper;

import app.util.Optional;

public final class StartTabPresenter extends OpenOrJoinTabPresenter {
    public final PepperRepository sdkHelper;
    public final ProgressDialogHelper loadingManager;
    public final LocalizedResources resourceManager;
    public final PreferencesStore storageHelper;
    /**
     * Set only by loadLocation; while it is null, joinTab, joinTabById and openTab do nothing.
     */
    public String locationId;

    public StartTabPresenter(PepperRepository sdkHelper, ProgressDialogHelper loadingManager, LocalizedResources resourceManager, PreferencesStore storageHelper) {
        super();
        this.sdkHelper = sdkHelper;
        this.loadingManager = loadingManager;
        this.resourceManager = resourceManager;
        this.storageHelper = storageHelper;
    }

    /**
     * Subscribes to the repository's current-order stream: a present order leads to
     * onOpenTabChecked showing UserHasTabError, and a failure leads to GenericError.
     */
    public final void checkOpenTab() {
        Disposable disposable = this.sdkHelper.observeCurrentOrder(null).subscribe(
            tabOptional -> StartTabPresenter.onOpenTabChecked(this, tabOptional), error -> StartTabPresenter.onOpenTabCheckFailed(this, error));
        this.addDisposable(disposable);
    }

    /**
     * A PepperError keeps its own message, falling back to error_create_tab when that is null, and
     * is passed on as the cause. Any other throwable is replaced by the error_abstract text with a
     * null cause. The pin is carried in both cases.
     */
    public final void handleJoinTabError(Throwable throwable, String pin) {
        boolean bIsPepperError = throwable instanceof PepperError;
        if(bIsPepperError) {
            this.runOnView(view -> {
                String message = throwable.getMessage();
                if (message == null) {
                    message = this.resourceManager.getString(R.string.error_create_tab);
                }

                view.showError(new OpenOrJoinTabContract$StartTabError.JoinTabError(message, throwable, pin));
                return Unit.INSTANCE;
            });
        } else {
            this.runOnView(view -> {
                String error = this.resourceManager.getString(R.string.error_abstract);
                view.showError(new OpenOrJoinTabContract$StartTabError.JoinTabError(error, null, pin));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Same split as handleJoinTabError, but it builds OpenTabError, which carries no pin.
     */
    public final void handleOpenTabError(Throwable throwable) {
        boolean bIsPepperError = throwable instanceof PepperError;
        if(bIsPepperError) {
            this.runOnView(view -> {
                String message = throwable.getMessage();
                if (message == null) {
                    message = this.resourceManager.getString(R.string.error_create_tab);
                }

                view.showError(new OpenOrJoinTabContract$StartTabError.OpenTabError(message, throwable));
                return Unit.INSTANCE;
            });
        } else {
            this.runOnView(view -> {
                String error = this.resourceManager.getString(R.string.error_abstract);
                view.showError(new OpenOrJoinTabContract$StartTabError.OpenTabError(error, null));
                return Unit.INSTANCE;
            });
        }
    }

    @Override
    public void onInitialize() {
        this.checkOpenTab();
    }

    @Override
    public void joinTab() {
        // With no location loaded, the join screen is never shown.
        if (this.locationId != null) {
            runOnView(view -> {
                view.showFragment();
                return Unit.INSTANCE;
            });
        }
    }

    @Override
    public void loadLocation(String locationId) {
        this.locationId = locationId;
    }

    @Override
    public void joinTabById(String pin) {
        // This is only a null check; unlike openTab, a blank id is let through here.
        String localLocationId = this.locationId;
        if(localLocationId == null) {
            return;
        }

        // An invalid PIN returns without telling the view: "123" or "12345" fail the length test,
        // and no request is made.
        if (!this.validateLocation(pin)) {
            return;
        }

        // Loader is created with cancellable = false
        Disposable disposable = this.sdkHelper.fetchOrder(localLocationId, pin, ProgressDialogHelper.createDialogFromResIdsDefault(this.loadingManager, R.string.progress_joining_tab, 0, false, null, 10, null)).doOnSuccess(order -> StartTabPresenter.logJoinSuccess(order)).doOnError(error -> StartTabPresenter.logJoinError(error)).subscribe(
                order -> StartTabPresenter.onJoinSuccess(this, order), error -> StartTabPresenter.onJoinTabFailed(this, pin, error));
        this.addDisposable(disposable);
    }

    @Override
    public void openTab() {
        String locationId = this.locationId;
        // Blank ids such as "  " are rejected as well as null.
        if ((locationId == null || StringsKt.isBlank(locationId))) {
            return;
        }

        // A stored payment card is required before opening. Without one, the view gets
        // PaymentMethodRequiredError and no request is sent.
        Object paymentCard = this.storageHelper.getPaymentCard();
        if(paymentCard == null) {
            this.runOnView(view -> {
                view.showError(new OpenOrJoinTabContract$StartTabError.PaymentMethodRequiredError());
                return Unit.INSTANCE;
            });
            return;
        }

        // Loader is created with cancellable = false
        Disposable disposable = this.sdkHelper.fetchOrderById(locationId, null, ProgressDialogHelper.createDialogFromResIdsDefault(this.loadingManager, R.string.progress_opening_new_tab, 0, false, null, 10, null)).doOnSuccess(order -> StartTabPresenter.logOpenSuccess(order)).doOnError(error -> StartTabPresenter.logOpenError(error)).subscribe(order -> StartTabPresenter.onOpenSuccess(this, order), error -> StartTabPresenter.onOpenFailed(this, error));
        this.addDisposable(disposable);
    }

    // A valid PIN is exactly four characters long
    @Override
    public boolean validateLocation(String pin) {
        return pin.length() == 4;
    }

    /**
     * A null from get() is treated as no open tab, and nothing is shown. A present order is
     * reported through showError as UserHasTabError carrying the order's id.
     */
    public static void onOpenTabChecked(StartTabPresenter this_StartTabPresenter, Optional tabOptional) {
        OrderV4 tab = (OrderV4)tabOptional.get();
        if(tab != null) {
            this_StartTabPresenter.runOnView(view -> {
                String tabId = tab.getId();
                view.showError(new OpenOrJoinTabContract$StartTabError.UserHasTabError(tabId));
                return Unit.INSTANCE;
            });
        }

    }

    /**
     * When the throwable has no message, the GenericError text falls back to error_abstract.
     */
    public static void onOpenTabCheckFailed(StartTabPresenter this_StartTabPresenter, Throwable error) {
        this_StartTabPresenter.runOnView(view -> {
            String message = error.getMessage();
            if (message == null) {
                message = this_StartTabPresenter.resourceManager.getString(R.string.error_abstract);
            }

            view.showError(new OpenOrJoinTabContract$StartTabError.GenericError(message));
            return Unit.INSTANCE;
        });
    }

    public static void onJoinTabFailed(StartTabPresenter this_StartTabPresenter, String pin, Throwable error) {
        this_StartTabPresenter.handleJoinTabError(error, pin);
    }

    /**
     * Runs from doOnSuccess, so the join is tracked before onJoinSuccess updates the view; the
     * order argument is unused.
     */
    public static void logJoinSuccess(OrderV4 order) {
        AnalyticsTracker.INSTANCE.trackTabJoinSuccess();
    }

    /**
     * Only the throwable's message, which may be null, is sent to analytics.
     */
    public static void logJoinError(Throwable error) {
        AnalyticsTracker.INSTANCE.trackTabJoinError(error.getMessage());
    }

    /**
     * A successful join and a successful open end the same way: the view receives the order's id
     * through onOrderCreated.
     */
    public static void onJoinSuccess(StartTabPresenter this_StartTabPresenter, OrderV4 order) {
        this_StartTabPresenter.runOnView(view -> {
            String id = order.getId();
            view.onOrderCreated(id);
            return Unit.INSTANCE;
        });
    }

    public static void logOpenSuccess(OrderV4 order) {
        AnalyticsTracker.INSTANCE.trackTabOpenSuccess();
    }

    /**
     * Mirrors logJoinError for the open flow and runs from doOnError before onOpenFailed.
     */
    public static void logOpenError(Throwable error) {
        AnalyticsTracker.INSTANCE.trackTabOpenError(error.getMessage());
    }

    public static void onOpenSuccess(StartTabPresenter this_StartTabPresenter, OrderV4 order) {
        this_StartTabPresenter.runOnView(view -> {
            String id = order.getId();
            view.onOrderCreated(id);
            return Unit.INSTANCE;
        });
    }

    public static void onOpenFailed(StartTabPresenter this_StartTabPresenter, Throwable error) {
        this_StartTabPresenter.handleOpenTabError(error);
    }
}
