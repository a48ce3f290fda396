/*
 * Drives the basket screen. It turns PreOrderUseCase streams into the CheckoutOrderItem and
 * CheckoutOrderNote lists the view shows, forwards quantity and note edits to the use case, and
 * submits the order. Results reach BasketView only through small Function1 action classes handed
 * to runOnView; each calls one BasketView method when invoked with the view. Subscriptions made
 * here are registered with addDisposable. handleError sorts order failures into three outcomes:
 * reopening the order, showing the server's message, or showing a generic message.
 */
package features.preorder.basket;

import app.checkout2.CheckoutOrderItem;
import app.checkout2.CheckoutOrderItemsKt;
import app.checkout2.CheckoutOrderNote;
import app.checkout2.CheckoutOrderNoteKt;
import app.order.model.OrderNote;
import app.payment.AnalyticsTracker;
import app.payment.LocalizedResources;
import app.payment.ProgressDialogHelper;
import app.util2.NetworkErrorHandler;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.data.model.NoInternetException;
import com.elnono.tenants.tenantname.data.model.RetryCanceledException;
import com.elnono.tenants.tenantname.features.preorder_oc2.model.PreOrderUseCase;
import com.dorvono.peppersdk.model.error.PepperError;
import com.dorvono.peppersdk.model.order.OrderV4;
import com.dorvono.peppersdk.model.order.OrderV4Item;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import preorder3.PreOrderPresenterBase;

public final class BasketPresenterImpl extends BasketPresenter {
    public final PreOrderUseCase preOrderUseCase;
    public final LocalizedResources resourceManager;
    public final NetworkErrorHandler rxUtils;
    public final ProgressDialogHelper uiLoadingManager;
    public final PreOrderPresenterBase parentPresenter;
    /**
     * Built once in the constructor; every getOrderNotes call returns this same instance.
     */
    public final Observable<List<CheckoutOrderNote>> orderNotes;

    public BasketPresenterImpl(PreOrderUseCase preOrderUseCase, LocalizedResources resourceManager, NetworkErrorHandler rxUtils, ProgressDialogHelper uiLoadingManager, PreOrderPresenterBase parentPresenter) {
        Intrinsics.checkNotNullParameter(preOrderUseCase, "preOrderUseCase");
        Intrinsics.checkNotNullParameter(resourceManager, "resourceManager");
        Intrinsics.checkNotNullParameter(rxUtils, "rxUtils");
        Intrinsics.checkNotNullParameter(uiLoadingManager, "uiLoadingManager");
        Intrinsics.checkNotNullParameter(parentPresenter, "parentPresenter");
        this.preOrderUseCase = preOrderUseCase;
        this.resourceManager = resourceManager;
        this.rxUtils = rxUtils;
        this.uiLoadingManager = uiLoadingManager;
        this.parentPresenter = parentPresenter;
        
        // Each OrderNote list is converted element by element. Any upstream error is replaced by a
        // single empty list, after which the stream completes, so the fragment hides the notes
        // card instead of receiving an error.
        Observable<List<CheckoutOrderNote>> notes = preOrderUseCase.getOrderNotes()
                .map(BasketPresenterImpl::toCheckoutNotes)
                .onErrorReturn(BasketPresenterImpl::emptyOnError);
        // Throws a NullPointerException carrying this text if the chain is null; the text serves
        // only as the message.
        Intrinsics.checkNotNullExpressionValue(notes, "preOrderUseCase.orderNotes.map {\n        it.map { it.toCheckoutOrderNote() }\n    }.onErrorReturn { emptyList() }");
        this.orderNotes = notes;
    }

    /**
     * Maps every OrderV4Item to a CheckoutOrderItem, keeping the order. The result list is
     * presized to the input's size, and an empty input gives an empty list.
     */
    public static final List<CheckoutOrderItem> toCheckoutItems(List<OrderV4Item> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(it, 10));
        Iterator it2 = it.iterator();
        while (it2.hasNext()) {
            Object item = it2.next();
            arrayList.add(CheckoutOrderItemsKt.toCheckoutOrderItem((OrderV4Item) item));
        }
        return arrayList;
    }

    /**
     * Static accessors that let the nested action classes reach the presenter's dependencies.
     */
    public static final PreOrderUseCase getPreOrderUseCase(BasketPresenterImpl presenter) {
        return presenter.preOrderUseCase;
    }

    public static final LocalizedResources getResourceManager(BasketPresenterImpl presenter) {
        return presenter.resourceManager;
    }

    /**
     * Same conversion as toCheckoutItems, applied to order notes; it is the map step of
     * orderNotes.
     */
    public static final List<CheckoutOrderNote> toCheckoutNotes(List<OrderNote> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(it, 10));
        Iterator it2 = it.iterator();
        while (it2.hasNext()) {
            Object item = it2.next();
            arrayList.add(CheckoutOrderNoteKt.toCheckoutOrderNote((OrderNote) item));
        }
        return arrayList;
    }

    /**
     * Ignores what kind of error occurred: every failure of the notes stream becomes an empty
     * list.
     */
    public static final List<CheckoutOrderNote> emptyOnError(Throwable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return CollectionsKt.emptyList();
    }

    /**
     * Receives the basket item lists from onInitialize's subscription. Every empty emission, not
     * just the first, asks the view to show the empty-basket dialog; non-empty lists do nothing.
     */
    public static final void onNotesLoaded(BasketPresenterImpl this$0, List it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (it.isEmpty()) {
            this$0.runOnView(EmptyBasketAction.INSTANCE);
        }
    }

    /**
     * Error handler for the basket-items subscription. It only prints the stack trace, so the
     * screen shows nothing for this failure.
     */
    public static final void logError(Throwable it) {
        it.printStackTrace();
    }

    /**
     * Wraps the placed order so the view is shown its id once runOnView applies the action.
     */
    public static final void onOrderSuccess(BasketPresenterImpl this$0, OrderV4 order) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.runOnView(new SuccessAction(order));
    }

    /**
     * Routes order-submission failures from placeOrder into handleError.
     */
    public static final void onOrderError(BasketPresenterImpl this$0, Throwable it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        this$0.handleError(it);
    }

    /**
     * The order of checks matters. A RetryCanceledException is tested first and counts only when
     * its cause is a NoInternetException; in that case the view opens the existing order by the
     * use case's order id. A PepperError shows its own message, falling back to error_abstract
     * when that message is null. Any other throwable, including a RetryCanceledException with
     * another cause that is not itself a PepperError, shows error_abstract.
     */
    public final void handleError(Throwable error) {
        error.printStackTrace();
        if (error instanceof RetryCanceledException && ((RetryCanceledException) error).getCause() instanceof NoInternetException) {
            runOnView(new OpenOrderAction(this));
        } else if (error instanceof PepperError) {
            runOnView(new ErrorMessageAction(error, this));
        } else {
            runOnView(new AbstractErrorAction(this));
        }
    }

    /**
     * Called from SimpleBasketFragment.onCreate. The subscription is registered with addDisposable
     * rather than kept in a field.
     */
    @Override
    public void onInitialize() {
        Disposable disposable = getBasketItems()
                .subscribe(
                        list -> onNotesLoaded(this, list),
                        BasketPresenterImpl::logError);
        Intrinsics.checkNotNullExpressionValue(disposable, "items\n                .subscribe({\n                    if (it.isEmpty())\n                        runOnView { showBasketIsEmpty() }\n                }, { it.printStackTrace() })");
        addDisposable(disposable);
    }

    @Override
    public void updateQuantity(OrderV4Item item, int newQuantity) {
        Intrinsics.checkNotNullParameter(item, "item");
        preOrderUseCase.setBasketItemQuantity(item, newQuantity);
    }

    @Override
    public Observable<List<CheckoutOrderItem>> getBasketItems() {
        Observable<List<CheckoutOrderItem>> items = preOrderUseCase.getBasketItemsStream()
                .map(BasketPresenterImpl::toCheckoutItems);
        Intrinsics.checkNotNullExpressionValue(items, "preOrderUseCase.basketItems.map { it.map { it.toCheckoutItem() } }");
        return items;
    }

    @Override
    public Observable<List<CheckoutOrderNote>> getOrderNotes() {
        return orderNotes;
    }

    @Override
    public void goBack() {
        parentPresenter.popScreen();
    }

    @Override
    public void saveOrderNote(CheckoutOrderNote note, String input) {
        Intrinsics.checkNotNullParameter(note, "note");
        Intrinsics.checkNotNullParameter(input, "input");
        preOrderUseCase.updateOrderNote(new OrderNote(note.getTitle(), note.getDescription(), note.getContent()), input);
    }

    @Override
    public void placeOrder() {
        AnalyticsTracker.INSTANCE.trackMpoSubmitBasketTapped();
        Disposable disposable = preOrderUseCase.submitMpoOrder()
                .compose(rxUtils.showDialogSingle(ProgressDialogHelper.createDialogFromResIdsDefault(uiLoadingManager, R.string.progress_place_order, 0, false, null, 10, null)))
                .subscribe(
                        order -> onOrderSuccess(this, order),
                        throwable -> onOrderError(this, (Throwable) throwable));
        Intrinsics.checkNotNullExpressionValue(disposable, "preOrderUseCase.submitMpoOrder()\n                .compose(\n                    rxUtils.tieToDialogSingle(\n                        uiLoadingManager.createLoader(\n                            R.string.progress_place_order,\n                            cancellable = false\n                        )\n                    )\n                )\n                .subscribe({ order ->\n                    runOnView { showSuccess(order.id) }\n                }, { handleError(it) })");
        addDisposable(disposable);
    }

    /**
     * Stateless, so one shared INSTANCE serves every empty-basket emission.
     */
    public static final class EmptyBasketAction extends Lambda implements Function1 {
        public static final EmptyBasketAction INSTANCE = new EmptyBasketAction();

        public EmptyBasketAction() {
            super(1);
        }

        @Override
        public Object invoke(Object p0) {
            showEmptyBasket((BasketView) p0);
            return Unit.INSTANCE;
        }

        public final void showEmptyBasket(BasketView $this$runOnView) {
            Intrinsics.checkNotNullParameter($this$runOnView, "$this$runOnView");
            $this$runOnView.showBasketIsEmpty();
        }
    }

    /**
     * Holds the order so its id can be read when the action runs; a null id makes the null check
     * throw.
     */
    private static final class SuccessAction extends Lambda implements Function1 {
        private final OrderV4 order;

        SuccessAction(OrderV4 order) {
            super(1);
            this.order = order;
        }

        @Override
        public Object invoke(Object p0) {
            showSuccess((BasketView) p0);
            return Unit.INSTANCE;
        }

        public final void showSuccess(BasketView $this$runOnView) {
            Intrinsics.checkNotNullParameter($this$runOnView, "$this$runOnView");
            String id = order.getId();
            Intrinsics.checkNotNullExpressionValue(id, "order.id");
            $this$runOnView.showSuccess(id);
        }
    }

    /**
     * Reads the order id from the use case when invoked, not when created. That id may be null,
     * which the fragment's openOrder handles.
     */
    private static final class OpenOrderAction extends Lambda implements Function1 {
        private final BasketPresenterImpl presenter;

        OpenOrderAction(BasketPresenterImpl basketPresenterImpl) {
            super(1);
            presenter = basketPresenterImpl;
        }

        @Override
        public Object invoke(Object p0) {
            openOrder((BasketView) p0);
            return Unit.INSTANCE;
        }

        public final void openOrder(BasketView $this$runOnView) {
            Intrinsics.checkNotNullParameter($this$runOnView, "$this$runOnView");
            $this$runOnView.openOrder(BasketPresenterImpl.getPreOrderUseCase(presenter).getOrderId());
        }
    }

    /**
     * Example: a PepperError whose getMessage returns null shows the error_abstract string;
     * otherwise its own message is shown as is.
     */
    public static final class ErrorMessageAction extends Lambda implements Function1 {
        public final Throwable error;
        public final BasketPresenterImpl presenter;

        public ErrorMessageAction(Throwable th, BasketPresenterImpl basketPresenterImpl) {
            super(1);
            this.error = th;
            presenter = basketPresenterImpl;
        }

        @Override
        public Object invoke(Object p0) {
            showErrorMessage((BasketView) p0);
            return Unit.INSTANCE;
        }

        public final void showErrorMessage(BasketView $this$runOnView) {
            Intrinsics.checkNotNullParameter($this$runOnView, "$this$runOnView");
            String message = error.getMessage();
            if (message == null) {
                message = BasketPresenterImpl.getResourceManager(presenter).getString(R.string.error_abstract);
                Intrinsics.checkNotNullExpressionValue(message, "resourceManager.getString(R.string.error_abstract)");
            }
            $this$runOnView.showError(message);
        }
    }

    /**
     * Used for every failure that is neither a no-internet retry cancel nor a PepperError. The
     * message always comes from error_abstract.
     */
    private static final class AbstractErrorAction extends Lambda implements Function1 {
        private final BasketPresenterImpl presenter;

        AbstractErrorAction(BasketPresenterImpl basketPresenterImpl) {
            super(1);
            presenter = basketPresenterImpl;
        }

        @Override
        public Object invoke(Object p0) {
            showAbstractError((BasketView) p0);
            return Unit.INSTANCE;
        }

        public final void showAbstractError(BasketView $this$runOnView) {
            Intrinsics.checkNotNullParameter($this$runOnView, "$this$runOnView");
            String message = BasketPresenterImpl.getResourceManager(presenter).getString(R.string.error_abstract);
            Intrinsics.checkNotNullExpressionValue(message, "resourceManager.getString(R.string.error_abstract)");
            $this$runOnView.showError(message);
        }
    }
}
