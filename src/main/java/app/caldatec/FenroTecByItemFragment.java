/*
 * Shows an order's items so a user can claim unpaid items and pay for them, with already-paid
 * items in a second list. Data flows in from FenroTecPresenter observables: the full item list
 * goes through buildItemLists into the two adapters, the claim total and submit flag drive
 * updatePayButton, and the unpaid items plus the progress flag drive updateItems. User actions
 * flow back out: item taps reach claimItem through OnItemClaimListener, the claim-all button calls
 * toggleSelectAll and the confirm button calls pay. initViews wires all of this and registers each
 * subscription with addDisposable.
 */
package app.caldatec;

import orderitems.OrderItemAdapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.google.android.material.card.MaterialCardView;
import com.elnono.tenants.blueowlcoffee.R;
import com.dorvono.peppersdk.model.order.OrderUser;

import app.ui.binding.FragmentFenroTecByItemBinding;
import app.util.AppExtensionsKt;
import app.strings.StringPlaceholderData;
import app.util2.CurrencyFormatter;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.comparisons.ComparisonsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.injection3.BaseFragment;
import app.injection3.BaseView;

import order.model.SplittableOrderItem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class FenroTecByItemFragment extends BaseFragment<Object, FenroTecPresenter, FragmentFenroTecByItemBinding> implements BaseView {

    /**
     * Also returned as the screen name.
     */
    public final String tag = "FenroTecByItemFragment";
    /**
     * Resolved from resources on the first getToolbarTitle call and reused after that.
     */
    public final Lazy title$delegate = LazyKt.lazy(new Function0<String>() {
        @Override
        public final String invoke() {
            return getResourceManager().getString(R.string.bill_split_by_item_title);
        }
    });
    /**
     * Returned by getView2, so the fragment acts as its own view.
     */
    public final FenroTecByItemFragment self = this;
    /**
     * Read from storage once, on first use, and then fixed for this fragment; both adapters and
     * compareItems use the same value.
     */
    public final Lazy currentUserId$delegate = LazyKt.lazy(new Function0<String>() {
        @Override
        public final String invoke() {
            return getStorageHelper().getUserId();
        }
    });
    /**
     * Only this adapter gets a claim listener, so taps on unpaid items reach onItemClaimed and
     * then the presenter.
     */
    public final Lazy itemsAdapter$delegate = LazyKt.lazy(new Function0<OrderItemAdapter>() {
        @Override
        public final OrderItemAdapter invoke() {
            return new OrderItemAdapter(getUiDecorator(), getCurrentUserId(), new OnItemClaimListener(FenroTecByItemFragment.this), true);
        }
    });
    /**
     * Paid items get no claim listener, and false where the main adapter passes true.
     */
    public final Lazy paidItemsAdapter$delegate = LazyKt.lazy(new Function0<OrderItemAdapter>() {
        @Override
        public final OrderItemAdapter invoke() {
            return new OrderItemAdapter(getUiDecorator(), getCurrentUserId(), null, false);
        }
    });

    @Override
    public String getToolbarTitle() {
        return (String) this.title$delegate.getValue();
    }

    @Override
    public String getScreenName() {
        return this.tag;
    }

    @Override
    public FenroTecByItemFragment getView2() {
        return this.self;
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, FragmentFenroTecByItemBinding> getBindingInflater() {
        return BindingInflater.INSTANCE;
    }

    @Override
    public void initViews() {
        final FragmentFenroTecByItemBinding binding = getBinding();
        getUiDecorator().decorateCard(binding.mainItemsRvContainer);
        getUiDecorator().decorateCard(binding.paidItemsRvContainer);
        getUiDecorator().decorateTitle(binding.paidItemsRvContainerTitleTv);
        // The pay button starts disabled and stays that way until the total-and-submit stream
        // first emits with submit allowed.
        getUiDecorator().decorateDisabledButton(binding.confirmBtn);
        getUiDecorator().decorateIconButton(binding.claimAllBtn);
        binding.confirmBtn.setEnabled(false);
        // The first getItemsAdapter and getPaidItemsAdapter calls build the adapters, so the user
        // id is read here at the latest.
        binding.mainItemsRv.setAdapter(getItemsAdapter());
        binding.paidItemsRv.setAdapter(getPaidItemsAdapter());
        binding.confirmBtn.setOnClickListener(view -> FenroTecByItemFragment.onPayClick(FenroTecByItemFragment.this, view));
        binding.claimAllBtn.setOnClickListener(view -> FenroTecByItemFragment.onToggleAllClick(FenroTecByItemFragment.this, view));
        // Splitting, sorting and merging run on the computation scheduler, off the thread that
        // emits items.
        Observable<Pair<List<SplittableOrderItem>, List<SplittableOrderItem>>> sharedItems = getPresenter().getItems().observeOn(Schedulers.computation()).map(it -> FenroTecByItemFragment.buildItemLists(FenroTecByItemFragment.this, it));
        Observable itemsSub = sharedItems;
        Function1 function1 = new Function1() {
            @Override
            public Object invoke(Object p1) {
                invoke((Pair) p1);
                return Unit.INSTANCE;
            }

            public final void invoke(Pair<? extends List<SplittableOrderItem>, ? extends List<SplittableOrderItem>> it) {
                // The pair holds sorted unpaid items first and merged paid items second.
                List<SplittableOrderItem> mainItems = (List) it.component1();
                List<SplittableOrderItem> paidItems = (List) it.component2();
                FenroTecByItemFragment.this.getItemsAdapter().setItems(mainItems);
                FenroTecByItemFragment.this.getPaidItemsAdapter().setItems(paidItems);
                MaterialCardView materialCardView = FenroTecByItemFragment.this.getBinding().paidItemsRvContainer;
                Intrinsics.checkNotNullExpressionValue(materialCardView, "binding.paidItemsRvContainer");
                // The paid card is hidden while nothing has been paid yet.
                AppExtensionsKt.setVisibleOrGone(materialCardView, !paidItems.isEmpty());
            }
        };
        addDisposable(AppExtensionsKt.subscribeBy(itemsSub, function1));
        // combineLatest first emits only after both claimTotal and canSubmit have emitted, then
        // once on each later change of either.
        Observable<Pair<Double, Boolean>> totalAndSubmit = Observable.combineLatest(getPresenter().getClaimTotal(), getPresenter().getCanSubmit(), (total, items) -> FenroTecByItemFragment.combineTotal(total, items));
        Intrinsics.checkNotNullExpressionValue(totalAndSubmit, "combineLatest(presenter.claimTotal, presenter.canSubmit, { total, items -> total to items })");
        Observable totalAndSubmitSub = totalAndSubmit;
        Function1 function12 = new Function1() {
            @Override
            public Object invoke(Object p1) {
                invoke((Pair) p1);
                return Unit.INSTANCE;
            }

            public final void invoke(Pair<Double, ? extends Boolean> it) {
                FenroTecByItemFragment fenroTecByItemFragment = FenroTecByItemFragment.this;
                Object obj = it.getFirst();
                Intrinsics.checkNotNullExpressionValue(obj, "it.first");
                double d = ((Number) obj).doubleValue();
                Boolean second = it.getSecond();
                Intrinsics.checkNotNullExpressionValue(second, "it.second");
                fenroTecByItemFragment.updatePayButton(d, second.booleanValue());
            }
        };
        addDisposable(AppExtensionsKt.subscribeBy(totalAndSubmitSub, function12));
        // Only unpaid items count toward the claim-all state, and repeated equal progress values
        // are dropped, so the button is not redrawn for them.
        Observable<Pair<List<SplittableOrderItem>, Boolean>> itemsAndProgress = Observable.combineLatest(getPresenter().getItems().map(it -> FenroTecByItemFragment.filterUnpaid(it)), getPresenter().getInProgress().distinctUntilChanged(), (items, inProgress) -> FenroTecByItemFragment.pairItemsWithProgress(items, inProgress)).subscribeOn(Schedulers.computation());
        Intrinsics.checkNotNullExpressionValue(itemsAndProgress, "combineLatest(presenter.items.map { it.filter { !it.paid } }, presenter.inProgress.distinctUntilChanged(),\n                { items, inProgress -> items to inProgress })\n            .subscribeOn(Schedulers.computation())");
        Observable itemsAndProgressSub = itemsAndProgress;
        Function1 function13 = new Function1() {
            @Override
            public Object invoke(Object p1) {
                invoke((Pair) p1);
                return Unit.INSTANCE;
            }

            public final void invoke(Pair<? extends List<SplittableOrderItem>, ? extends Boolean> it) {
                FenroTecByItemFragment fenroTecByItemFragment = FenroTecByItemFragment.this;
                Object obj = it.getFirst();
                Intrinsics.checkNotNullExpressionValue(obj, "it.first");
                List items = (List) obj;
                Boolean second = it.getSecond();
                Intrinsics.checkNotNullExpressionValue(second, "it.second");
                fenroTecByItemFragment.updateItems(items, second.booleanValue());
            }
        };
        addDisposable(AppExtensionsKt.subscribeBy(itemsAndProgressSub, function13));
    }

    public static final Pair<Double, Boolean> combineTotal(Double total, Boolean items) {
        return TuplesKt.to(total, items);
    }

    /**
     * Builds a new list in the original order; an empty input gives an empty list.
     */
    public static final List<SplittableOrderItem> filterUnpaid(List<SplittableOrderItem> it) {
        ArrayList<SplittableOrderItem> list = new ArrayList<>();
        for (SplittableOrderItem item : it) {
            if (!item.getPaid()) {
                list.add(item);
            }
        }
        return list;
    }

    public static final Pair<List<SplittableOrderItem>, Boolean> pairItemsWithProgress(List<SplittableOrderItem> items, Boolean inProgress) {
        return TuplesKt.to(items, inProgress);
    }

    /**
     * The clicked view is ignored; the presenter decides what is paid.
     */
    public static final void onPayClick(FenroTecByItemFragment this$0, View view) {
        this$0.getPresenter().pay();
    }

    public static final void onToggleAllClick(FenroTecByItemFragment this$0, View view) {
        this$0.getPresenter().toggleSelectAll();
    }

    // Splits the items into sorted unpaid items and paid items, where identical paid items are merged into one "Nx title" entry
    public static final Pair<List<SplittableOrderItem>, List<SplittableOrderItem>> buildItemLists(FenroTecByItemFragment this$0, List<SplittableOrderItem> it) {
        // Unpaid items keep their input order before sorting.
        ArrayList<SplittableOrderItem> unpaidItems = new ArrayList<>();
        for (SplittableOrderItem item : it) {
            if (!item.getPaid()) {
                unpaidItems.add(item);
            }
        }
        // Kotlin's sortedWith is stable, so items of equal rank under compareItems keep their
        // input order.
        List<SplittableOrderItem> mainItems = CollectionsKt.sortedWith(unpaidItems, (item1, item2) -> FenroTecByItemFragment.compareItems(this$0, item1, item2));
        ArrayList<SplittableOrderItem> paidItems = new ArrayList<>();
        for (SplittableOrderItem item : it) {
            if (item.getPaid()) {
                paidItems.add(item);
            }
        }
        // Paid items are grouped with SameItemPredicate, which asks
        // SplittableOrderItem.matchesFields whether two items match.
        Iterable groups = AppExtensionsKt.groupBy(paidItems, SameItemPredicate.INSTANCE);
        ArrayList<SplittableOrderItem> mergedItems = new ArrayList<>();
        for (List<SplittableOrderItem> group : (Iterable<List<SplittableOrderItem>>) groups) {
            SplittableOrderItem merged;
            // A group of three matching paid items titled "Latte" becomes one entry titled "3x
            // Latte".
            if (group.size() > 1) {
                SplittableOrderItem first = CollectionsKt.getOrNull(group, 0);
                if (first == null) {
                    merged = null;
                } else {
                    // Every field but the title keeps its value from the first group item. Only
                    // the title is replaced, so price and claimer are those of a
                    // single item, not the group.
                    merged = first.copy(group.size() + "x " + first.getTitle(), first.getSubtitle(), first.getClaimedBy(), first.getPaid(), first.getRelatedIds(), first.getPrice(), first.getInItemIndex(), first.isAvailable());
                }
            } else {
                // A single-item group is kept unchanged; only an empty group would yield null and
                // be skipped.
                merged = CollectionsKt.getOrNull(group, 0);
            }
            if (merged != null) {
                mergedItems.add(merged);
            }
        }
        // Merged paid items are ordered by claimer user id, and compareValues puts a null id,
        // meaning unclaimed, first.
        return TuplesKt.to(mainItems, CollectionsKt.sortedWith(mergedItems, (item1, item2) -> {
            OrderUser user1 = item1.getClaimedBy();
            String userId1 = user1 == null ? null : user1.getUserId();
            OrderUser user2 = item2.getClaimedBy();
            return ComparisonsKt.compareValues(userId1, user2 != null ? user2.getUserId() : null);
        }));
    }

    // Items claimed by the current user come first, then unclaimed items, then items claimed by others
    public static final int compareItems(FenroTecByItemFragment this$0, SplittableOrderItem item1, SplittableOrderItem item2) {
        // Trace: own item vs unclaimed gives -1; unclaimed vs another user's gives -1; two items
        // claimed by other users, or two unclaimed, give 0.
        OrderUser user1 = item1.getClaimedBy();
        OrderUser user2 = item2.getClaimedBy();
        // An unclaimed item has a null id here, so if the current user id is null, unclaimed items
        // rank as own items.
        boolean firstIsOwn = Intrinsics.areEqual(user1 == null ? null : user1.getUserId(), this$0.getCurrentUserId());
        boolean secondIsOwn = Intrinsics.areEqual(user2 == null ? null : user2.getUserId(), this$0.getCurrentUserId());
        if (firstIsOwn && !secondIsOwn) {
            return -1;
        }
        if (!firstIsOwn && secondIsOwn) {
            return 1;
        }
        // Reached only when neither or both items are own, so a claim by another user sorts after
        // an unclaimed item.
        if (user1 != null && user2 == null) {
            return 1;
        }
        // Both claimed by others, or both unclaimed, count as equal; the remaining case is
        // unclaimed first item versus claimed second.
        if (user1 != null || user2 == null) {
            return 0;
        }
        return -1;
    }

    public final OrderItemAdapter getItemsAdapter() {
        return (OrderItemAdapter) this.itemsAdapter$delegate.getValue();
    }

    public final OrderItemAdapter getPaidItemsAdapter() {
        return (OrderItemAdapter) this.paidItemsAdapter$delegate.getValue();
    }

    /**
     * The lazy delegate fixes the value on first read.
     */
    public final String getCurrentUserId() {
        return (String) this.currentUserId$delegate.getValue();
    }

    /**
     * Claim decisions, including releasing a claim, are left to the presenter.
     */
    public final void onItemClaimed(SplittableOrderItem item) {
        getPresenter().claimItem(item);
    }

    public final void updateItems(List<SplittableOrderItem> items, boolean inProgress) {
        FragmentFenroTecByItemBinding binding = getBinding();
        ImageButton claimAllBtn = binding.claimAllBtn;
        // Claim-all is usable only when unpaid items exist and no request is in progress, so an
        // empty list or a pending request both disable it.
        claimAllBtn.setEnabled(!(items == null || items.isEmpty()) && !inProgress);
        ProgressBar progressBar = binding.progressBar;
        Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
        AppExtensionsKt.setVisibleOrGone(progressBar, inProgress);
        // While in progress the icon is cleared and the progress bar shows in its place.
        if (inProgress) {
            binding.claimAllBtn.setImageBitmap(null);
        } else {
            // When any item is already claimed, the button offers to release all claims
            boolean anyClaimed = false;
            // The loop stops at the first claimed item; with no items, anyClaimed stays false and
            // the claim-all icon is shown.
            for (SplittableOrderItem item : items) {
                if (item.getClaimedBy() != null) {
                    anyClaimed = true;
                    break;
                }
            }
            if (anyClaimed) {
                binding.claimAllBtn.setImageResource(R.drawable.ic_uncheck_multiple);
            } else {
                binding.claimAllBtn.setImageResource(R.drawable.ic_check_multiple);
            }
        }
    }

    @SuppressLint({"StringFormatInvalid"})
    public final void updatePayButton(double total, boolean enabled) {
        FragmentFenroTecByItemBinding binding = getBinding();
        // When submitting is not allowed, the total is ignored and the disabled label replaces any
        // earlier amount.
        if (!enabled) {
            binding.confirmBtn.setEnabled(false);
            getUiDecorator().decorateDisabledButton(binding.confirmBtn);
            binding.confirmBtn.setText(getResourceManager().getString(R.string.bill_split_by_item_pay_btn_disabled));
            return;
        }
        binding.confirmBtn.setEnabled(true);
        getUiDecorator().decoratePrimaryButton(binding.confirmBtn);
        // The total is formatted as currency through the resource manager and put into the pay
        // label's placeholder.
        binding.confirmBtn.setText(getResourceManager().getString(R.string.bill_split_by_item_pay_btn, StringPlaceholderData.Companion.fromString(CurrencyFormatter.formatCurrency(getResourceManager(), total))));
    }

    public static final class Factory {
        public Factory() {
        }

        public Factory(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * Each call makes a new fragment with no arguments; its state comes from the presenter
         * streams once initViews runs.
         */
        public final FenroTecByItemFragment newInstance() {
            return new FenroTecByItemFragment();
        }
    }

    /**
     * Exposes newInstance in the form Kotlin companion objects take.
     */
    public static final Factory Companion = new Factory((DefaultConstructorMarker) null);
}
