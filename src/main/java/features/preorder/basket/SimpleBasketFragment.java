/*
 * Renders the basket screen and acts as its own BasketView. initViews binds two lists, one per
 * presenter stream, and hooks up the place-order button. Taps on items and notes reach the
 * presenter through dialogs built here: the quantity picker and a note bottom sheet. Presenter
 * results come back through the BasketView methods, which show a non-cancelable empty-basket or
 * success dialog, show an error message, or finish the activity and open the bill. The presenter's
 * onInitialize is started from onCreate.
 */
package features.preorder.basket;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import app.checkout.ui.EnterFieldBottomSheetDialogFragment;
import app.checkout.ui.EnterFieldBottomSheetDialogFragment.EnterFieldBottomSheetListener;
import app.checkout.ui.PreorderOc2BasketQuantityDialog;
import app.checkout2.CheckoutOrderItem;
import app.checkout2.CheckoutOrderNote;
import app.checkout2.CheckoutOrderNoteAdapter;
import app.checkout2.OrderItemAdapter;
import app.dialog.CustomDialog;
import app.dialog.DialogType;
import app.injection3.BaseFragment;
import app.payment.AnalyticsTracker;
import app.ui.binding.SimpleMpoBasketBinding;
import app.util.AppExtensionsKt;
import app.util2.DialogHelper;

import com.google.android.material.card.MaterialCardView;
import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.features.preorder_oc2.main.PreOrderOC2Activity;
import com.dorvono.peppersdk.model.order.OrderV4Item;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class SimpleBasketFragment extends BaseFragment<BasketView, BasketPresenter, SimpleMpoBasketBinding> implements BasketView {
    public final String logTag = "SimpleBasketFragment";
    /**
     * Set to this in the constructor and returned by getView2, so the presenter's view is this
     * fragment.
     */
    public final BasketView basketView;
    public String screenTitle;
    /**
     * Created on first access through LazyKt.lazy, by ItemsAdapterProvider and
     * NotesAdapterProvider. This way getUiDecorator is called only when the adapter is first
     * needed, not during construction.
     */
    public final Lazy basketItemsAdapter = LazyKt.lazy(new ItemsAdapterProvider(this));
    public final Lazy orderNotesAdapter = LazyKt.lazy(new NotesAdapterProvider(this));

    public SimpleBasketFragment() {
        basketView = this;
    }

    @Override
    public String getToolbarTitle() {
        return screenTitle;
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, SimpleMpoBasketBinding> getBindingInflater() {
        return BasketBindingInflater.INSTANCE;
    }

    /**
     * Expects the binding to be inflated already. The header is wired through setUpHeader only
     * when the host is a PreOrderOC2Activity, but its title is set either way.
     */
    @Override
    public void initViews() {
        SimpleMpoBasketBinding binding = getBinding();
        
        if (getActivity() instanceof PreOrderOC2Activity) {
            ((PreOrderOC2Activity) getActivity()).setUpHeader(binding.incPreOrderHeaderContainer);
        }
        binding.incPreOrderHeaderContainer.titleText.setText(getResourceManager().getString(R.string.mpo_basket_screen_title));
        getUiDecorator().applyBackgroundStyle(binding.contentContainer, false);
        getUiDecorator().styleCard(binding.basketItemsContainer);
        getUiDecorator().styleCard(binding.orderNotesContainer);
        getUiDecorator().applyContainerStyle(binding.footerLayout);
        getUiDecorator().stylePrimaryButton(binding.placeOrderButton);

        binding.basketItemsList.setAdapter(getBasketItemsAdapter());
        binding.orderNotesList.setAdapter(getOrderNotesAdapter());

        // Each emission replaces the whole item list in the adapter; the subscription is
        // registered with addDisposable2.
        addDisposable2(AppExtensionsKt.subscribeOnMainNext(
                ((BasketPresenter) getPresenter()).getBasketItems(),
                items -> {
                    getBasketItemsAdapter().setItems(items);
                    return Unit.INSTANCE;
                }));

        // The notes card is shown only when there is at least one note. Because the notes stream
        // turns errors into an empty list, a failed load also hides it.
        addDisposable2(AppExtensionsKt.subscribeOnMainNext(
                ((BasketPresenter) getPresenter()).getOrderNotes(),
                notes -> {
                    getOrderNotesAdapter().setItems(notes);
                    MaterialCardView container = binding.orderNotesContainer;
                    Intrinsics.checkNotNullExpressionValue(container, "orderNotesContainer");
                    AppExtensionsKt.setVisibleOrGone(container, !notes.isEmpty());
                    return Unit.INSTANCE;
                }));

        // The click goes through onSubmitClicked to the presenter's placeOrder.
        binding.placeOrderButton.setOnClickListener(v -> onSubmitClicked(this, v));
    }

    /**
     * Opens the quantity picker prefilled with the item's current quantity. The chosen value
     * arrives boxed as a Number, is converted to int, and is sent to updateQuantity with the same
     * item.
     */
    public final void showQuantityDialog(OrderV4Item item) {
        PreorderOc2BasketQuantityDialog.factory
                .create(item, item.getQuantity(), new Function1() {
                    @Override
                    public Object invoke(Object o) {
                        invoke(((Number) o).intValue());
                        return Unit.INSTANCE;
                    }

                    public final void invoke(int newQuantity) {
                        ((BasketPresenter) getPresenter()).updateQuantity(item, newQuantity);
                    }
                })
                .show(getChildFragmentManager(), "PreorderOC2BasketQuantityDialog");
    }

    /**
     * The first call builds the adapter through ItemsAdapterProvider; later calls return the same
     * one.
     */
    public final OrderItemAdapter getBasketItemsAdapter() {
        return (OrderItemAdapter) basketItemsAdapter.getValue();
    }

    public final CheckoutOrderNoteAdapter getOrderNotesAdapter() {
        return (CheckoutOrderNoteAdapter) orderNotesAdapter.getValue();
    }

    /**
     * Only items whose extra is an OrderV4Item open the quantity dialog; any other extra, or null,
     * is ignored.
     */
    public final void handleItemClick(CheckoutOrderItem item) {
        if (item.getExtra() instanceof OrderV4Item) {
            showQuantityDialog((OrderV4Item) item.getExtra());
        }
    }

    /**
     * Logs the note tap, then opens a bottom sheet prefilled with the note's title, description
     * and current content, plus a save label. The result comes back through OrderNoteCallback.
     */
    public final void showNoteDialog(CheckoutOrderNote note) {
        AnalyticsTracker.INSTANCE.trackPreorderOrderNoteClick(note.getTitle());

        EnterFieldBottomSheetDialogFragment dialog = EnterFieldBottomSheetDialogFragment.Companion.newInstance(
                note.getTitle(),
                note.getDescription(),
                note.getContent(),
                getResourceManager().getString(R.string.basket_order_note_save),
                new OrderNoteCallback(note, this),
                null,
                null,
                true);

        dialog.show(getChildFragmentManager(), "EnterOrderNoteDialog");
    }

    @Override
    public void showError(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        // Shows the message through the base fragment's default error display.
        BaseFragment.showErrorMessageDefault(this, message, null, false, 6, null);
    }

    @Override
    public void showBasketIsEmpty() {
        CustomDialog dialog = CustomDialog.Companion.newInstanceDefault(
                CustomDialog.factory,
                DialogType.DIALOG_ERROR_NO_ITEMS_IN_BASKET,
                null,
                2,
                null);
        dialog.setCancelable(false);
        dialog.setButtonOneClickListener(v -> onBackClicked(this, v));
        FragmentManager fm = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fm, "childFragmentManager");
        DialogHelper.show(dialog, fm);
    }

    @Override
    public void showSuccess(String orderId) {
        Intrinsics.checkNotNullParameter(orderId, "orderId");
        CustomDialog dialog = CustomDialog.Companion.newInstanceDefault(
                CustomDialog.factory,
                DialogType.DIALOG_MPO_SUCCESS,
                null,
                2,
                null);
        dialog.setCancelable(false);
        dialog.setButtonOneClickListener(v -> onSuccessDismissed(this, orderId, v));
        showOrQueueDialog(dialog);
    }

    @Override
    public void openOrder(String orderId) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
        if (orderId != null && !StringsKt.isBlank(orderId)) {
            getNavigationCallback().showBill(orderId);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((BasketPresenter) getPresenter()).onInitialize();
    }

    @Override
    public String getScreenName() {
        return logTag;
    }

    @Override
    public BasketView getView2() {
        return basketView;
    }

    /**
     * Static click bridges used by the lambdas and listener classes; each casts getPresenter to
     * BasketPresenter and forwards one call.
     */
    public static final void onSubmitClicked(SimpleBasketFragment this$0, View v) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ((BasketPresenter) this$0.getPresenter()).placeOrder();
    }

    public static final void onBackClicked(SimpleBasketFragment this$0, View v) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ((BasketPresenter) this$0.getPresenter()).goBack();
    }

    /**
     * Confirming the success dialog reuses openOrder, the same path as the no-internet case.
     */
    public static final void onSuccessDismissed(SimpleBasketFragment this$0, String $orderId, View v) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($orderId, "$orderId");
        this$0.openOrder($orderId);
    }

    public static final OrderItemAdapter itemsAdapterOf(SimpleBasketFragment this$0) {
        return this$0.getBasketItemsAdapter();
    }

    public static final void onItemClicked(SimpleBasketFragment this$0, CheckoutOrderItem it) {
        this$0.handleItemClick(it);
    }

    public static final CheckoutOrderNoteAdapter notesAdapterOf(SimpleBasketFragment this$0) {
        return this$0.getOrderNotesAdapter();
    }

    public static final void onNoteClicked(SimpleBasketFragment this$0, CheckoutOrderNote note) {
        this$0.showNoteDialog(note);
    }

    /**
     * Function reference to SimpleMpoBasketBinding.inflate that getBindingInflater hands to the
     * base fragment. invoke casts its three untyped arguments, unboxing the Boolean.
     */
    public static final class BasketBindingInflater extends FunctionReferenceImpl implements Function3 {
        public static final BasketBindingInflater INSTANCE = new BasketBindingInflater();

        public BasketBindingInflater() {
            super(3, SimpleMpoBasketBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/elnono/tenants/tenantname/databinding/FragmentSimpleMpoBasketBinding;", 0);
        }

        public final SimpleMpoBasketBinding inflate(LayoutInflater p0, ViewGroup p1, boolean p2) {
            Intrinsics.checkNotNullParameter(p0, "p0");
            return SimpleMpoBasketBinding.inflate(p0, p1, p2);
        }

        @Override
        public Object invoke(Object p0, Object p1, Object p2) {
            return inflate((LayoutInflater) p0, (ViewGroup) p1, (Boolean) p2);
        }
    }

    /**
     * Builds the items adapter with the fragment's UI decorator and a click listener that routes
     * taps to handleItemClick.
     */
    private static final class ItemsAdapterProvider extends Lambda<OrderItemAdapter> implements Function0<OrderItemAdapter> {
        private final SimpleBasketFragment fragment;

        ItemsAdapterProvider(SimpleBasketFragment simpleBasketFragment) {
            super(0);
            fragment = simpleBasketFragment;
        }

        @Override
        public final OrderItemAdapter invoke() {
            return new OrderItemAdapter(this.fragment.getUiDecorator(), new BasketItemClickListener(this.fragment));
        }
    }

    /**
     * Adapter click listener: each tapped CheckoutOrderItem is passed through onItemClicked to
     * handleItemClick.
     */
    public static final class BasketItemClickListener extends Lambda implements Function1 {
        public final SimpleBasketFragment fragment;

        public BasketItemClickListener(SimpleBasketFragment simpleBasketFragment) {
            super(1);
            fragment = simpleBasketFragment;
        }

        @Override
        public Object invoke(Object p0) {
            onItemClick((CheckoutOrderItem) p0);
            return Unit.INSTANCE;
        }

        public final void onItemClick(CheckoutOrderItem it) {
            Intrinsics.checkNotNullParameter(it, "it");
            onItemClicked(fragment, it);
        }
    }

    /**
     * Builds the notes adapter and turns on stable ids before returning it. RecyclerView requires
     * this before the adapter is attached, which happens in initViews.
     */
    private static final class NotesAdapterProvider extends Lambda<CheckoutOrderNoteAdapter> implements Function0<CheckoutOrderNoteAdapter> {
        private final SimpleBasketFragment fragment;

        NotesAdapterProvider(SimpleBasketFragment simpleBasketFragment) {
            super(0);
            fragment = simpleBasketFragment;
        }

        @Override
        public final CheckoutOrderNoteAdapter invoke() {
            CheckoutOrderNoteAdapter adapter = new CheckoutOrderNoteAdapter(this.fragment.getUiDecorator(), new OrderNoteClickListener(this.fragment));
            adapter.setHasStableIds(true);
            return adapter;
        }
    }

    /**
     * Adapter click listener: each tapped note goes through onNoteClicked to showNoteDialog.
     */
    public static final class OrderNoteClickListener extends Lambda implements Function1 {
        public final SimpleBasketFragment fragment;

        public OrderNoteClickListener(SimpleBasketFragment simpleBasketFragment) {
            super(1);
            fragment = simpleBasketFragment;
        }

        @Override
        public Object invoke(Object p0) {
            onNoteClick((CheckoutOrderNote) p0);
            return Unit.INSTANCE;
        }

        public final void onNoteClick(CheckoutOrderNote it) {
            Intrinsics.checkNotNullParameter(it, "it");
            onNoteClicked(fragment, it);
        }
    }

    /**
     * Bottom-sheet listener bound to one note. Confirming logs a save and hands the typed text to
     * saveOrderNote; dismissing only logs.
     */
    public static final class OrderNoteCallback implements EnterFieldBottomSheetListener {
        public final CheckoutOrderNote note;
        public final SimpleBasketFragment fragment;

        public OrderNoteCallback(CheckoutOrderNote note, SimpleBasketFragment simpleBasketFragment) {
            this.note = note;
            fragment = simpleBasketFragment;
        }

        @Override
        public void onConfirm(String input) {
            Intrinsics.checkNotNullParameter(input, "input");
            AnalyticsTracker.INSTANCE.trackPreorderOrderNoteSaved(note.getTitle());
            ((BasketPresenter) fragment.getPresenter()).saveOrderNote(note, input);
        }

        @Override
        public void onDismiss() {
            AnalyticsTracker.INSTANCE.trackPreorderOrderNoteDismissed(note.getTitle());
        }
    }
}
