/*
 * Holds the shown order in a BehaviorSubject and derives the item list and the venue from it,
 * which the fragment subscribes to. publishOrder seeds the subject. onOrderUpdate and
 * onOrderRefresh republish only an order with the same id as the current one and otherwise close
 * the view. openOrderLocation reads the current order and the cached location to pick the next
 * screen by scenario.
 */
package app.activeorder;

import app.payment.LocalizedResources;
import app.payment.ProgressDialogHelper;
import app.navigation.AppNavigator;
import app.order.model.PreorderHelper;
import app.activity.feed.PepperRepository;

import com.elnono.tenants.blueowlcoffee.R;
import com.dorvono.peppersdk.model.locations.Location;
import com.dorvono.peppersdk.model.order.OrderScenario;
import com.dorvono.peppersdk.model.order.OrderV4;
import com.dorvono.peppersdk.model.order.OrderV4Item;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class ActiveOrderPresenterImpl extends ActiveOrderPresenter {

    public final PepperRepository sdkHelper;

    public final ProgressDialogHelper loadingManager;

    public final AppNavigator navigationCallback;

    public final BehaviorSubject<OrderV4> orderSubject;

    public final Observable<List<OrderV4Item>> orderItemsStream;

    public final Observable<Location> locationStream;

    public ActiveOrderPresenterImpl(PepperRepository sdkHelper, ProgressDialogHelper loadingManager, LocalizedResources resourceManager, AppNavigator navigationCallback) {
        super();
        this.sdkHelper = sdkHelper;
        this.loadingManager = loadingManager;
        this.navigationCallback = navigationCallback;
        this.orderSubject = BehaviorSubject.create();
        // Null items become an empty list, so flattenOrderItems always gets a list. Each
        // subscriber maps the subject's latest order on its own.
        this.orderItemsStream = getOrderSubject().map(order -> {
            List<OrderV4Item> orderItems = order.getOrderItems();
            return PreorderHelper.INSTANCE.flattenOrderItems(orderItems == null ? CollectionsKt.emptyList() : orderItems);
        });
        // Every published order reloads its location; the last result is cached for later subscribers
        this.locationStream = getOrderSubject().switchMapSingle(order -> loadLocation(order.getLocationId())).replay(1).autoConnect().onTerminateDetach();
    }

    public final Single<Location> loadLocation(String locationId) {
        // showLoading runs as soon as loadLocation is called, once per switched order, and its
        // result is passed to fetchLocation along with the location id.
        Single<Location> location = sdkHelper.fetchLocation(locationId, loadingManager.showLoading(Integer.valueOf(R.string.progress_abstract)));
        return location;
    }

    @Override
    public BehaviorSubject<OrderV4> getOrderSubject() {
        return orderSubject;
    }

    @Override
    public Observable<Location> getLocationStream() {
        return locationStream;
    }

    @Override
    public Observable<List<OrderV4Item>> getOrderItemsStream() {
        return orderItemsStream;
    }

    @Override
    public void openOrderLocation() {
        // Nothing happens until an order has been published.
        OrderV4 order = getOrderSubject().getValue();
        if (order == null) {
            return;
        }

        // firstOrError takes the replayed location if there is one, or else waits for the next;
        // failures are only printed. The scenario is read from the order captured above, not from
        // any later one.
        Disposable disposable = getLocationStream().firstOrError().subscribe(location -> {
            OrderScenario orderScenario = order.getOrderScenario();
            if (orderScenario == null) {
                return;
            }
            switch (orderScenario) {
                case PREORDER:
                case TAB:
                    // Pre-order and tab flows get the whole location, while table flows get only
                    // its id.
                    navigationCallback.startPreOrderOc2Location(location);
                    break;
                case ORDER_TO_TABLE:
                case TABLE:
                    navigationCallback.startOttOrder(location.get_id());
                    break;
                default:
                    break;
            }
        }, error -> error.printStackTrace());
        addDisposable(disposable);
    }

    @Override
    public void publishOrder(OrderV4 order) {
        getOrderSubject().onNext(order);
    }

    // A missing order, or one other than the shown one, closes the screen
    @Override
    public void onOrderUpdate(OrderV4 order) {
        if (order == null) {
            runOnView(view -> {
                view.close();
                return Unit.INSTANCE;
            });
        } else {
            OrderV4 currentOrder = getOrderSubject().getValue();
            // Before any order is published the current id is null, so an incoming order with a
            // null id is accepted and one with id "42" closes the view. If both ids are "42", the
            // new order replaces the old one and re-triggers the item and location streams.
            if (!Objects.equals(currentOrder == null ? null : currentOrder.getId(), order.getId())) {
                runOnView(view -> {
                    view.close();
                    return Unit.INSTANCE;
                });
            } else {
                getOrderSubject().onNext(order);
            }
        }
    }

    // A missing order, or one other than the shown one, closes the screen
    @Override
    public void onOrderRefresh(OrderV4 order) {
        if (order == null) {
            runOnView(view -> {
                view.close();
                return Unit.INSTANCE;
            });
        } else {
            OrderV4 currentOrder = getOrderSubject().getValue();
            // Same id check as onOrderUpdate; a matching order is re-emitted, which also reloads
            // its location.
            if (!Objects.equals(currentOrder == null ? null : currentOrder.getId(), order.getId())) {
                runOnView(view -> {
                    view.close();
                    return Unit.INSTANCE;
                });
            } else {
                getOrderSubject().onNext(order);
            }
        }
    }

    // The work starts in the constructor; nothing waits for the view's start.
    @Override
    public void onInitialize() {
    }
}
