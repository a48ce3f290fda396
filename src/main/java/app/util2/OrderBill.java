/*
 * Turns an order's items, adjustments, payments and members into bill lines, per-unit split
 * entries and lists of unpaid item ids, and builds status text from the time since the order was
 * last updated. Strings and ready-period integers come from the resources object, and the current
 * user id comes from the preferences store. activeItems is the shared first step that drops
 * deleted items. buildBillItems feeds buildBill, which gets item lines from buildItemBills and
 * toBillItem and then appends adjustment and payment lines. splitItemsByUser and unpaidItemIds
 * both expand items into one entry per unit and cancel units against item ids listed on
 * non-deleted payments. The Companion holds stateless helpers for totals and tab membership.
 */
package app.util2;

import android.annotation.SuppressLint;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.features.bill.model.BillLineType;
import com.elnono.tenants.tenantname.managers.TenantSettingsManager;
import com.dorvono.peppersdk.model.order.Order;
import com.dorvono.peppersdk.model.order.OrderScenario;
import com.dorvono.peppersdk.model.order.OrderUser;
import com.dorvono.peppersdk.model.order.OrderV4;
import com.dorvono.peppersdk.model.order.OrderV4Adjustment;
import com.dorvono.peppersdk.model.order.OrderV4Item;
import com.dorvono.peppersdk.model.order.OrderV4ItemModifier;
import com.dorvono.peppersdk.model.order.OrderV4ItemModifierOption;
import com.dorvono.peppersdk.model.order.OrderV4Payment;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import order.model.PaymentItem;
import order.model.SplittableOrderItem;

import app.payment.LocalizedResources;

import app.activity.feed.PreferencesStore;

import app.strings.StringPlaceholderData;

import app.util.AppExtensionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class OrderBill {

    /**
     * Source of every localized string and of the ready-period integers read in
     * formatElapsedStatus and isWithinReadyWindow.
     */
    public final LocalizedResources resources;
    /**
     * Read only by isCurrentUserActive, to get the current user's id.
     */
    public final PreferencesStore storage;

    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

    /**
     * Every argument is checked for null before any field is assigned, so a null argument throws
     * and leaves no partly built object.
     */
    public OrderBill(LocalizedResources resourceManager, TenantSettingsManager configDataManager, PreferencesStore storageHelper) {
        Intrinsics.checkNotNullParameter(resourceManager, "resourceManager");
        Intrinsics.checkNotNullParameter(configDataManager, "configDataManager");
        Intrinsics.checkNotNullParameter(storageHelper, "storageHelper");
        this.resources = resourceManager;
        this.storage = storageHelper;
    }

    /**
     * Keeps input order and returns a new list, so the caller's list is never changed. A null
     * input gives an empty list, never null. For example, [A, B (deleted), C] gives [A, C].
     */
    public final List<OrderV4Item> activeItems(List<? extends OrderV4Item> items) {
        List<OrderV4Item> active;
        if (items == null) {
            active = null;
        } else {
            active = new ArrayList<>();
            for (OrderV4Item item : items) {
                if (this.isActive(item)) {
                    active.add(item);
                }
            }
        }
        if (active == null) {
            return CollectionsKt.emptyList();
        }
        return active;
    }

    /**
     * Expands each active item into one id per unit, then strikes one unit for each id listed on a
     * non-deleted payment. What is left, in item order, is unpaid. For example, item X with
     * quantity 3 and payments listing X twice gives [X]. A paid id that matches no remaining unit
     * is ignored.
     */
    public final List<String> unpaidItemIds(OrderV4 order) {
        Intrinsics.checkNotNullParameter(order, "order");
        List<OrderV4Item> items = activeItems(order.getOrderItems());
        ArrayList<Pair<String, Integer>> idCounts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
        for (OrderV4Item item : items) {
            idCounts.add(TuplesKt.to(item.getId(), item.getQuantity()));
        }

        // One entry per ordered unit of each item
        ArrayList<String> orderedIds = new ArrayList<>();
        for (Pair<String, Integer> pair : idCounts) {
            String itemId = pair.component1();
            int count = pair.component2().intValue();
            // A quantity of zero adds no units. A negative quantity makes the ArrayList
            // constructor throw IllegalArgumentException before the loop runs.
            ArrayList<String> copies = new ArrayList<>(count);
            for (int i = 0; i < count; i++) {
                copies.add(itemId);
            }
            CollectionsKt.addAll(orderedIds, copies);
        }

        List<? extends OrderV4Payment> payments = order.getPayments();
        List<String> paidIds;
        if (payments == null) {
            paidIds = null;
        } else {
            ArrayList<List<String>> paymentItemIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(payments, 10));
            for (OrderV4Payment payment : payments) {
                if (!payment.isDeleted()) {
                    paymentItemIds.add(payment.getItemIds());
                }
            }
            ArrayList<String> allPaidIds = new ArrayList<>();
            for (List<String> ids : paymentItemIds) {
                if (ids == null) {
                    ids = CollectionsKt.emptyList();
                }
                CollectionsKt.addAll(allPaidIds, ids);
            }
            // A mutable copy is needed because the loop below removes ids from it.
            paidIds = CollectionsKt.toMutableList(allPaidIds);
        }
        if (paidIds == null) {
            paidIds = new ArrayList<>();
        }

        // Each paid id cancels out a single ordered unit
        List<String> unpaid = new ArrayList<>();
        for (String itemId : orderedIds) {
            // List.remove(Object) drops only the first equal id and reports whether it found one,
            // so two payments for X cancel exactly two units of X.
            if (!paidIds.remove(itemId)) {
                // Throws if an active item has a null id.
                Intrinsics.checkNotNullExpressionValue(itemId, "itemId");
                unpaid.add(itemId);
            }
        }

        return unpaid;
    }

    @SuppressLint({"StringFormatMatches"})
    public final String formatElapsedStatus(long elapsedMillis) {
        int minMinutesToCompletion = this.resources.getInteger(R.integer.preorder_readyPeriodStart);
        int maxMinutesToCompletion = this.resources.getInteger(R.integer.preorder_readyPeriodEnd);
        // Integer division truncates, so 119,999 ms counts as 1 minute. Math.abs makes an update
        // time in the future count the same as one in the past.
        long minutesSinceOrderPlaced = Math.abs(elapsedMillis / ((long)60000));
        String status;
        // The comparison is inclusive, so reaching exactly the end minute already reads as ready.
        if (minutesSinceOrderPlaced >= ((long)maxMinutesToCompletion)) {
            status = this.resources.getString(R.string.order_status_ready);
            Intrinsics.checkNotNullExpressionValue(status, "resourceManager.getString(R.string.order_status_ready)");
            return status;
        } else if (minutesSinceOrderPlaced >= ((long)minMinutesToCompletion)) {
            status = this.resources.getString(R.string.order_status_soon);
            Intrinsics.checkNotNullExpressionValue(status, "resourceManager.getString(R.string.order_status_soon)");
            return status;
        } else {
            status = this.resources.getString(R.string.order_status_time_left_placeholder, new Object[]{StringPlaceholderData.Companion.fromPeriod((long)minMinutesToCompletion - minutesSinceOrderPlaced), StringPlaceholderData.Companion.toPeriod((long)maxMinutesToCompletion - minutesSinceOrderPlaced)});
            Intrinsics.checkNotNullExpressionValue(status, "resourceManager.getString(R.string.order_status_time_left_placeholder,\n                    StringPlaceholderData.fromPeriod(minMinutesToCompletion - minutesSinceOrderPlaced),\n                    StringPlaceholderData.toPeriod(maxMinutesToCompletion - minutesSinceOrderPlaced))");
            return status;
        }
    }

    /**
     * Returns an empty string once the ready window has passed, and for any state other than
     * exactly PENDING or COMPLETED, including a null state. Only COMPLETED orders get the
     * elapsed-time wording.
     */
    public final String statusText(Order order) {
        Intrinsics.checkNotNullParameter(order, "order");
        if (!this.isWithinReadyWindow(order)) {
            return "";
        } else {
            String state = order.getState();
            if (Intrinsics.areEqual(state, "PENDING")) {
                String pending = this.resources.getString(R.string.order_status_pending);
                Intrinsics.checkNotNullExpressionValue(pending, "resourceManager.getString(R.string.order_status_pending)");
                return pending;
            } else {
                return Intrinsics.areEqual(state, "COMPLETED") ? this.formatElapsedStatus(this.elapsedMillis(order)) : "";
            }
        }
    }

    /**
     * Wall-clock milliseconds since the order's update time. The result is negative if that time
     * is in the future, and a null update date throws NullPointerException.
     */
    public final long elapsedMillis(Order order) {
        Intrinsics.checkNotNullParameter(order, "order");
        long updated = order.getUpdated().getTime();
        return (new Date()).getTime() - updated;
    }

    /**
     * Bit 2 of mask marks isTab as not supplied by the caller, so it is replaced with false. Every
     * other bit leaves the passed value.
     */
    public static List<PaymentItem> buildBillItemsWithDefaults(
            OrderBill bill, OrderV4 order, boolean isTab, int mask, Object marker) {
        if ((mask & 2) != 0) {
            isTab = false;
        }

        return bill.buildBillItems(order, isTab);
    }

    /**
     * Passes the raw lists through; buildBill copes with any of them being null.
     */
    public final List<PaymentItem> buildBillItems(OrderV4 order, boolean isTab) {
        Intrinsics.checkNotNullParameter(order, "order");
        return this.buildBill(order.getOrderItems(), order.getAdjustments(), order.getPayments(), order.getUsers(), isTab);
    }

    /**
     * Lines come out in a fixed order: items (from buildItemBills), then adjustments in input
     * order, then payments in input order. Deleted adjustments and deleted or non-positive
     * payments are dropped first, and users are keyed by user id for the payment lines.
     */
    public final List<PaymentItem> buildBill(List<? extends OrderV4Item> orderItems, List<? extends OrderV4Adjustment> adjustments, List<? extends OrderV4Payment> userPayments, List<? extends OrderUser> users, boolean isTab) {
        List<OrderV4Item> activeOrderItems = this.activeItems(orderItems);

        ArrayList<OrderV4Adjustment> activeAdjustments;
        if (adjustments == null) {
            activeAdjustments = null;
        } else {
            activeAdjustments = new ArrayList<>();
            for (OrderV4Adjustment adjustment : adjustments) {
                if (!adjustment.isDeleted()) {
                    activeAdjustments.add(adjustment);
                }
            }
        }

        ArrayList<OrderV4Payment> paidPayments;
        if (userPayments == null) {
            paidPayments = null;
        } else {
            paidPayments = new ArrayList<>();
            for (OrderV4Payment payment : userPayments) {
                // Only payments with a strictly positive amount get a line, so a zero-amount
                // payment never shows.
                if (!payment.isDeleted() && payment.getAmount() > 0.0) {
                    paidPayments.add(payment);
                }
            }
        }

        Map<String, OrderUser> members;
        if (users == null) {
            members = null;
        } else {
            Collection<Pair<String, OrderUser>> userPairs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(users, 10));
            for (OrderUser user : users) {
                userPairs.add(TuplesKt.to(user.getUserId(), user));
            }
            // If two users share an id, toMap keeps the later one.
            members = MapsKt.toMap(userPairs);
        }
        if (members == null) {
            members = MapsKt.emptyMap();
        }

        ArrayList<PaymentItem> billItems = new ArrayList<>();
        billItems.addAll(this.buildItemBills(activeOrderItems, isTab));

        if (activeAdjustments != null) {
            for (OrderV4Adjustment orderAdj : activeAdjustments) {
                OrderV4Adjustment.AdjustmentType adjustmentType = orderAdj.getAdjustmentType();
                PaymentItem billItem;
                if (adjustmentType == null) {
                    billItem = null;
                } else {
                    // Only TIP, DISCOUNT and CHARGE produce a line. A null or any other adjustment
                    // type adds nothing.
                    switch (adjustmentType) {
                        case TIP: {
                            String id = orderAdj.getId();
                            Intrinsics.checkNotNullExpressionValue(id, "orderAdj.id");
                            String description = orderAdj.getDescription();
                            Intrinsics.checkNotNullExpressionValue(description, "orderAdj.description");
                            // The tip value is used as given, without multiplying by quantity,
                            // with a count of 1.
                            billItem = new PaymentItem(id, description, orderAdj.getValue(), 1, BillLineType.TIP, null, null, null, 224, null);
                            break;
                        }
                        case DISCOUNT: {
                            String id = orderAdj.getId();
                            Intrinsics.checkNotNullExpressionValue(id, "orderAdj.id");
                            String description = orderAdj.getDescription();
                            Intrinsics.checkNotNullExpressionValue(description, "orderAdj.description");
                            // The quantity is folded into the price and the count stays 1. For
                            // example, value 2.5 and quantity 2 give one line priced 5.0. The
                            // award id is carried only on discount lines.
                            double value = orderAdj.getValue() * orderAdj.getQuantity();
                            billItem = new PaymentItem(id, description, value, 1, BillLineType.ADJUSTMENT, null, orderAdj.getAwardId(), null, 160, null);
                            break;
                        }
                        case CHARGE: {
                            String id = orderAdj.getId();
                            Intrinsics.checkNotNullExpressionValue(id, "orderAdj.id");
                            String description = orderAdj.getDescription();
                            Intrinsics.checkNotNullExpressionValue(description, "orderAdj.description");
                            // Same arithmetic as a discount, but with no award id.
                            double value = orderAdj.getValue() * orderAdj.getQuantity();
                            billItem = new PaymentItem(id, description, value, 1, BillLineType.ADJUSTMENT, null, null, null, 224, null);
                            break;
                        }
                        default:
                            billItem = null;
                    }
                }

                if (billItem != null) {
                    billItems.add(billItem);
                }
            }
        }

        if (paidPayments != null) {
            for (OrderV4Payment p : paidPayments) {
                OrderV4Payment.PaymentType paymentType = p.getPaymentType();
                // Only in-app payments are attributed to a member
                OrderUser user;
                if (paymentType == null) {
                    user = null;
                } else {
                    switch (paymentType) {
                        case CARD:
                        case APPLE_PAY:
                        case GOOGLEPAY:
                            user = members.get(p.getUserId());
                            break;
                        default:
                            user = null;
                    }
                }

                String id = p.getId();
                Intrinsics.checkNotNullExpressionValue(id, "p.id");
                OrderV4Payment.PaymentType currentType = p.getPaymentType();
                // Unlike the switch above, this check throws if the payment type is null.
                Intrinsics.checkNotNullExpressionValue(currentType, "p.paymentType");
                Object[] args = new Object[]{StringPlaceholderData.Companion.amount(this.paymentTypeName(currentType))};
                String description = this.resources.getString(R.string.payment_item_payment, args);
                Intrinsics.checkNotNullExpressionValue(description, "resourceManager.getString(R.string.payment_item_payment, StringPlaceholderData.amount(getPaymentTypeName(p.paymentType)))");
                double value = p.getAmount();
                double value2 = p.getAmount();
                // Amounts are made negative so sumTotals nets payments against charges. Since only
                // positive amounts reach here, every payment line is negative; for example, 12.50
                // becomes -12.50.
                if (value > (double) 0) {
                    value2 = -value2;
                }

                billItems.add(new PaymentItem(id, description, value2, 1, BillLineType.PAYMENT_RECORD, null, null, user, 96, null));
            }
        }

        return billItems;
    }

    /**
     * CASH, CARD, APPLE_PAY and GOOGLEPAY each get their own string, and every other type gets the
     * generic one. Switching on a null enum throws NullPointerException.
     */
    public final String paymentTypeName(OrderV4Payment.PaymentType paymentType) {
        String name;
        switch(paymentType) {
            case CASH:
                name = this.resources.getString(R.string.payment_type_cash_at_pos);
                Intrinsics.checkNotNullExpressionValue(name, "resourceManager.getString(R.string.payment_type_cash_at_pos)");
                break;
            case CARD:
                name = this.resources.getString(R.string.payment_type_card_in_app);
                Intrinsics.checkNotNullExpressionValue(name, "resourceManager.getString(R.string.payment_type_card_in_app)");
                break;
            case APPLE_PAY:
                name = this.resources.getString(R.string.payment_type_apple_pay);
                Intrinsics.checkNotNullExpressionValue(name, "resourceManager.getString(R.string.payment_type_apple_pay)");
                break;
            case GOOGLEPAY:
                name = this.resources.getString(R.string.payment_type_google_pay);
                Intrinsics.checkNotNullExpressionValue(name, "resourceManager.getString(R.string.payment_type_google_pay)");
                break;
            default:
                name = this.resources.getString(R.string.payment_type_other);
                Intrinsics.checkNotNullExpressionValue(name, "resourceManager.getString(R.string.payment_type_other)");
        }

        return name;
    }

    /**
     * The unit cost that splitItemsByUser uses for both parent and child items.
     */
    public final double itemCost(OrderV4Item item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return item.getCost();
    }

    /**
     * Builds one entry per unit of each top-level active item. Child items are folded into their
     * parent's price, description and ids. A unit's claimer comes from the same index in
     * claimedBy, and a unit is paid when that claimer's payments still list the item id. The
     * userId argument only decides which claimed units are selectable.
     */
    public final List<SplittableOrderItem> splitItemsByUser(OrderV4 order, String userId) {
        Intrinsics.checkNotNullParameter(order, "order");
        final List<OrderV4Item> items = this.activeItems(order.getOrderItems());
        // activeItems never returns null, so only the empty case returns early here.
        if (items == null || items.isEmpty()) {
            return CollectionsKt.emptyList();
        }

        List<? extends OrderUser> users = order.getUsers();
        Map<String, OrderUser> members;
        if (users == null) {
            members = null;
        } else {
            Collection<Pair<String, OrderUser>> userPairs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(users, 10));
            for (OrderUser user : users) {
                userPairs.add(TuplesKt.to(user.getUserId(), user));
            }
            members = MapsKt.toMap(userPairs);
        }
        if (members == null) {
            members = MapsKt.emptyMap();
        }

        List<? extends OrderV4Payment> allPayments = order.getPayments();
        List<OrderV4Payment> itemPayments;
        if (allPayments == null) {
            itemPayments = null;
        } else {
            itemPayments = new ArrayList<>();
            for (OrderV4Payment payment : allPayments) {
                if (!payment.isDeleted()) {
                    List<String> itemIds = payment.getItemIds();
                    // Payments with a null or empty item list are left out of the paid matching
                    // entirely.
                    if (itemIds != null && !itemIds.isEmpty()) {
                        itemPayments.add(payment);
                    }
                }
            }
        }
        List<OrderV4Payment> payments;
        if (itemPayments == null) {
            payments = CollectionsKt.emptyList();
        } else {
            payments = itemPayments;
        }

        // Groups payments by payer, keeping first-seen order. A null payer id is a valid key in
        // LinkedHashMap.
        Map<String, List<OrderV4Payment>> paymentsByUser = new LinkedHashMap<>();
        for (OrderV4Payment payment : payments) {
            String paymentUserId = payment.getUserId();
            List<OrderV4Payment> userPayments = paymentsByUser.get(paymentUserId);
            if (userPayments == null) {
                userPayments = new ArrayList<>();
                paymentsByUser.put(paymentUserId, userPayments);
            }
            userPayments.add(payment);
        }

        Map<String, List<String>> paidUserItemIds = new LinkedHashMap<>(MapsKt.mapCapacity(paymentsByUser.size()));
        for (Map.Entry<String, List<OrderV4Payment>> entry : paymentsByUser.entrySet()) {
            List<OrderV4Payment> userPayments = entry.getValue();
            Collection<List<String>> idLists = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(userPayments, 10));
            for (OrderV4Payment payment : userPayments) {
                List<String> itemIds = payment.getItemIds();
                if (itemIds == null) {
                    itemIds = CollectionsKt.emptyList();
                }
                idLists.add(itemIds);
            }
            paidUserItemIds.put(entry.getKey(), CollectionsKt.toMutableList(CollectionsKt.flatten(idLists)));
        }

        List<SplittableOrderItem> splittables = new ArrayList<>();
        for (final OrderV4Item item : items) {
            // Child items are folded into their parent
            String parentReferenceId = item.getParentReferenceId();
            // Items with a non-blank parent reference get no entries of their own; they appear
            // only inside their parent's entry.
            if (parentReferenceId != null && !StringsKt.isBlank(parentReferenceId)) {
                continue;
            }

            String referenceId = item.getReferenceId();
            List<OrderV4Item> claimed;
            if (referenceId == null || StringsKt.isBlank(referenceId)) {
                claimed = CollectionsKt.emptyList();
            } else {
                claimed = new ArrayList<>();
                for (OrderV4Item other : items) {
                    // Children are matched by the parent reference equal to this item's reference
                    // id. The whole item list is scanned for each top-level item.
                    if (Intrinsics.areEqual(other.getParentReferenceId(), item.getReferenceId())) {
                        claimed.add(other);
                    }
                }
            }

            List<? extends OrderV4ItemModifier> modifiers = item.getModifiers();
            List<Pair<Integer, OrderV4ItemModifierOption>> options;
            if (modifiers != null) {
                Collection<List<OrderV4ItemModifierOption>> optionLists = new ArrayList<>();
                for (OrderV4ItemModifier modifier : modifiers) {
                    List<OrderV4ItemModifierOption> modifierOptions = modifier.getOptions();
                    if (modifierOptions != null) {
                        optionLists.add(modifierOptions);
                    }
                }
                List<OrderV4ItemModifierOption> allOptions = CollectionsKt.flatten(optionLists);
                if (allOptions != null) {
                    // Options with equal hashCode values are grouped. Below, each pair's first
                    // value is used as a count and its second as the option.
                    options = AppExtensionsKt.groupByCount(allOptions, new Function1<OrderV4ItemModifierOption, Integer>() {
                        public final Integer invoke(OrderV4ItemModifierOption option) {
                            return option.hashCode();
                        }
                    });
                } else {
                    options = null;
                }
            } else {
                options = null;
            }
            if (options == null) {
                options = CollectionsKt.emptyList();
            }

            // Unit price: item cost plus its children's share per unit plus modifier options
            double price = this.itemCost(item);
            double optionsPrice = 0.0;
            double childrenPrice = 0.0;
            for (OrderV4Item child : claimed) {
                // Each child adds its total cost spread over the parent's units. For example, a
                // parent of quantity 2 with a child costing 1.5 at quantity 4 adds 1.5 × 4 / 2 =
                // 3.0 to each unit. The arithmetic is in double.
                childrenPrice += this.itemCost(child) * child.getQuantity() / item.getQuantity();
            }
            double basePrice = price + childrenPrice;
            for (Pair<Integer, OrderV4ItemModifierOption> optionCount : options) {
                int count = optionCount.component1().intValue();
                // For example, an option with total price 0.5 grouped 3 times adds 1.5 to the unit
                // price.
                optionsPrice += optionCount.component2().getTotalPrice() * count;
            }
            double totalPrice = basePrice + optionsPrice;

            List<String> claimedBy = item.getClaimedBy();
            if (claimedBy == null) {
                claimedBy = CollectionsKt.emptyList();
            }

            // One splittable entry per unit, claimed by the user at the same position
            int quantity = item.getQuantity();
            for (int i = 0; i < quantity; ++i) {
                // Units past the end of claimedBy have no claimer, so they are unclaimed and
                // unpaid.
                String claimerId = CollectionsKt.getOrNull(claimedBy, i);
                OrderUser member;
                if (claimerId == null) {
                    member = null;
                } else {
                    member = members.get(claimerId);
                }

                boolean paid;
                if (claimerId != null) {
                    List<String> paidItemIds = paidUserItemIds.get(claimerId);
                    Boolean removed;
                    if (paidItemIds == null) {
                        removed = null;
                    } else {
                        // Removes one matching id from the claimer's paid list. For example, if a
                        // user paid for X once and claims both units of X, the first unit is paid
                        // and the second is not.
                        removed = paidItemIds.remove(item.getId());
                    }
                    if (removed != null) {
                        paid = removed;
                    } else {
                        paid = false;
                    }
                } else {
                    paid = false;
                }

                String productName = item.getProductName();
                Intrinsics.checkNotNullExpressionValue(productName, "item.productName");
                String description;
                // Children take priority over options in the description. With neither, the
                // description is null.
                if (claimed != null && !claimed.isEmpty()) {
                    description = CollectionsKt.joinToString(claimed, ", ", "", "", -1, "...", new Function1<OrderV4Item, CharSequence>() {
                        public final CharSequence invoke(OrderV4Item it) {
                            Intrinsics.checkNotNullParameter(it, "it");
                            String childName = it.getProductName();
                            Intrinsics.checkNotNullExpressionValue(childName, "it.productName");
                            // The child's quantity shown per parent unit uses integer division: 4
                            // / 2 gives 2, and 3 / 2 gives 1.
                            return AppExtensionsKt.withQuantityPrefix(childName, it.getQuantity() / item.getQuantity());
                        }
                    });
                } else if (options != null && !options.isEmpty()) {
                    description = CollectionsKt.joinToString(options, ", ", "", "", -1, "...", new Function1<Pair<Integer, OrderV4ItemModifierOption>, CharSequence>() {
                        public final CharSequence invoke(Pair<Integer, OrderV4ItemModifierOption> it) {
                            Intrinsics.checkNotNullParameter(it, "it");
                            String optionName = it.getSecond().getName();
                            Intrinsics.checkNotNullExpressionValue(optionName, "it.second.name");
                            // The shown count is the group count multiplied by the option's own
                            // quantity.
                            return AppExtensionsKt.withQuantityPrefix(optionName, it.getFirst().intValue() * it.getSecond().getQuantity());
                        }
                    });
                } else {
                    description = null;
                }

                List<String> ids;
                if (claimed == null || claimed.isEmpty()) {
                    ids = CollectionsKt.listOf(item.getId());
                } else {
                    Collection<List<String>> childIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(claimed, 10));
                    for (OrderV4Item child : claimed) {
                        childIds.add(AppExtensionsKt.repeatToList(child.getId(), child.getQuantity() / item.getQuantity()));
                    }
                    // For example, child C at quantity 4 under a parent P of quantity 2 gives [C,
                    // C, P], assuming repeatToList repeats the id that many times. The parent's id
                    // is always last.
                    ids = CollectionsKt.plus(CollectionsKt.flatten(childIds), item.getId());
                }

                // A unit is selectable when it is unpaid and either has no known member or is
                // claimed by userId. A claimer id missing from the users map leaves member null,
                // so that unit stays selectable.
                boolean selectable = !paid && (member == null || Intrinsics.areEqual(claimerId, userId));
                // i is the unit's index within the item and matches its position in claimedBy.
                splittables.add(new SplittableOrderItem(productName, description, member, paid, ids, totalPrice, i, selectable));
            }
        }

        return splittables;
    }

    /**
     * The window is the end period plus the padding, in minutes, converted to milliseconds. For
     * example, 20 + 5 minutes gives 1,500,000 ms. The comparison is strict, so an order exactly at
     * the limit is outside the window.
     */
    public final boolean isWithinReadyWindow(Order order) {
        Intrinsics.checkNotNullParameter(order, "order");
        int variance = (this.resources.getInteger(R.integer.preorder_readyPeriodEnd) + this.resources.getInteger(R.integer.preorder_readyPeriodPadding)) * 60000;
        long updated = order.getUpdated().getTime();
        return (new Date()).getTime() - updated < (long)variance;
    }

    public final boolean isCurrentUserActive(OrderV4 order) {
        // Delegates to the Companion check, using the id held in storage.
        return Companion.isUserPresent(order, this.storage.getUserId());
    }

    public final boolean isActive(OrderV4Item item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Only the deleted flag counts; quantity and payments play no part.
        return !item.isDeleted();
    }

    /**
     * Without a tab, every active item becomes a flat line, children included. On a tab, each
     * top-level item with a reference id carries its children as sub-lines. Top-level items
     * without a reference id are added plain, and any item with a parent reference never becomes a
     * line of its own, even if no parent matches it.
     */
    public final List<PaymentItem> buildItemBills(List<? extends OrderV4Item> items, boolean isTab) {
        ArrayList<PaymentItem> billItems;
        if (!isTab) {
            billItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
            for (OrderV4Item it : items) {
                // Mask bit 1 makes the line type ITEM.
                billItems.add(toBillItemWithDefaults(this, it, null, 1, null));
            }
        } else {
            billItems = new ArrayList<>();
            for (OrderV4Item item : items) {
                String referenceId = item.getReferenceId();
                if (referenceId != null && !StringsKt.isBlank(referenceId)) {
                    String parentReferenceId = item.getParentReferenceId();
                    if (parentReferenceId == null || StringsKt.isBlank(parentReferenceId)) {
                        // Top-level item on a tab: its children become its sub-lines
                        List<OrderV4Item> childItems = new ArrayList<>();
                        for (OrderV4Item other : items) {
                            if (Intrinsics.areEqual(other.getParentReferenceId(), item.getReferenceId())) {
                                childItems.add(other);
                            }
                        }

                        ArrayList<PaymentItem> memberConsumables = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(childItems, 10));
                        for (OrderV4Item child : childItems) {
                            PaymentItem childBill = toBillItemWithDefaults(this, child, null, 1, null);
                            // The child's count is rescaled to its share per parent unit with
                            // integer division. For example, a count of 6 under a parent quantity
                            // of 3 becomes 2.
                            memberConsumables.add(PaymentItem.copy$default(childBill, null, null, 0.0D, childBill.getCount() / item.getQuantity(), null, null, null, null, 247, null));
                        }

                        // The parent's line is rebuilt to carry the collected child lines, and the
                        // loop skips the plain-item handling below.
                        billItems.add(PaymentItem.copy$default(toBillItemWithDefaults(this, item, null, 1, null), null, null, 0.0D, 0, null, memberConsumables, null, null, 223, null));
                        continue;
                    }
                }

                String parentReferenceId = item.getParentReferenceId();
                if (parentReferenceId == null || StringsKt.isBlank(parentReferenceId)) {
                    billItems.add(toBillItemWithDefaults(this, item, null, 1, null));
                }
            }
        }

        return billItems;
    }

    public static PaymentItem toBillItemWithDefaults(
            OrderBill bill, OrderV4Item item, BillLineType type, int mask, Object marker) {
        // Bit 1 of mask marks type as not supplied by the caller, so it becomes ITEM.
        if ((mask & 1) != 0) {
            type = BillLineType.ITEM;
        }

        return bill.toBillItem(item, type);
    }

    /**
     * Modifier options become sub-lines with an empty id, priced at cost plus taxToAdd, with a
     * quantity of group count times the option's quantity. The item's own price is its cost alone.
     * Null modifiers give null sub-lines, while an empty modifier list gives an empty sub-line
     * list.
     */
    public final PaymentItem toBillItem(OrderV4Item item, BillLineType type) {
        Intrinsics.checkNotNullParameter(item, "<this>");
        Intrinsics.checkNotNullParameter(type, "type");
        List<? extends OrderV4ItemModifier> modifiers = item.getModifiers();
        ArrayList<PaymentItem> optionItems;
        if (modifiers == null) {
            optionItems = null;
        } else {
            Collection<List<OrderV4ItemModifierOption>> optionLists = new ArrayList<>();
            for (OrderV4ItemModifier modifier : modifiers) {
                List<OrderV4ItemModifierOption> options = modifier.getOptions();
                if (options != null) {
                    optionLists.add(options);
                }
            }
            List<Pair<Integer, OrderV4ItemModifierOption>> optionCounts = AppExtensionsKt.groupByCount(CollectionsKt.flatten(optionLists), new Function1<OrderV4ItemModifierOption, Integer>() {
                public final Integer invoke(OrderV4ItemModifierOption option) {
                    return option.hashCode();
                }
            });
            optionItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(optionCounts, 10));
            for (Pair<Integer, OrderV4ItemModifierOption> it : optionCounts) {
                int qty = it.component1().intValue();
                OrderV4ItemModifierOption option = it.component2();
                String name = option.getName();
                Intrinsics.checkNotNullExpressionValue(name, "option.name");
                double cost = option.getCost();
                double value = option.getTaxToAdd() + cost;
                int quantity = qty * option.getQuantity();
                optionItems.add(new PaymentItem("", name, value, quantity, BillLineType.ITEM, null, null, null, 224, null));
            }
        }

        String id = item.getId();
        Intrinsics.checkNotNullExpressionValue(id, "id");
        String productName = item.getProductName();
        Intrinsics.checkNotNullExpressionValue(productName, "productName");
        return new PaymentItem(id, productName, item.getCost(), item.getQuantity(), type, optionItems, null, null, 192, null);
    }

    /**
     * Compares the unpaid ids from unpaidItemIds with the given ids through sameElements, so
     * duplicates in either list matter as far as sameElements counts them.
     */
    public final boolean allUnpaidItemsPaid(OrderV4 order, List<String> paidItemsIds) {
        Intrinsics.checkNotNullParameter(order, "order");
        Intrinsics.checkNotNullParameter(paidItemsIds, "paidItemsIds");
        return AppExtensionsKt.sameElements(unpaidItemIds(order), paidItemsIds);
    }

    // The bill screens' names for the above.

    public final List<PaymentItem> getPaymentItems(OrderV4 order, boolean isTab) {
        // Same result as buildBillItems.
        return buildBillItems(order, isTab);
    }

    public final List<SplittableOrderItem> getSplittableOrderItems(OrderV4 order, String userId) {
        // Same result as splitItemsByUser.
        return splitItemsByUser(order, userId);
    }

    public final List<OrderV4Item> filterOrderItems(List<? extends OrderV4Item> items) {
        // Same result as activeItems, including the empty list for null.
        return activeItems(items);
    }

    /**
     * Whether the current user is still on the tab, which must also still be open.
     */
    public final boolean isTabStillActive(OrderV4 order) {
        // True only for an open TAB or TABLE order that lists the current user without a has-left
        // flag.
        return isCurrentUserActive(order);
    }

    /**
     * Whether any of the claimed items is still one of the order's items.
     */
    public final boolean containsClaimedItems(OrderV4 order, List<String> itemIds) {
        // Returns on the first active item whose id is in itemIds. Deleted items never match, and
        // a null itemIds list throws on the first active item.
        Intrinsics.checkNotNullParameter(order, "order");
        for (OrderV4Item item : activeItems(order.getOrderItems())) {
            if (itemIds.contains(item.getId())) {
                return true;
            }
        }
        return false;
    }

    public static final boolean isTabOrder(OrderV4 order) {
        // Static form of the Companion check; a null order gives false.
        return Companion.isTabOrder(order);
    }

    public static final boolean isUserPresent(OrderV4 order, String userId) {
        // Static form of the Companion check, with the same rules as isUserPresent there.
        return Companion.isUserPresent(order, userId);
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Sub-line totals are added to the unit price, which is then multiplied by the count,
         * recursing through nested sub-lines. For example, price 4.0 with one sub-line of 0.5 × 2
         * and count 3 gives (4.0 + 1.0) × 3 = 15.0.
         */
        public final double itemTotal(PaymentItem paymentItem) {
            Intrinsics.checkNotNullParameter(paymentItem, "paymentItem");
            List<PaymentItem> modifiers = AppExtensionsKt.nullIfEmpty(paymentItem.getModifiers());
            double modifiersTotal = modifiers != null ? sumTotals(modifiers) : 0.0;
            return (paymentItem.getPrice() + modifiersTotal) * (double)paymentItem.getCount();
        }

        /**
         * Because payment lines are negative, the sum of a full bill is the amount still owed.
         */
        public final double sumTotals(List<PaymentItem> paymentItems) {
            Intrinsics.checkNotNullParameter(paymentItems, "paymentItems");
            double total = 0.0;
            for (PaymentItem eachBillItem : paymentItems) {
                total += itemTotal(eachBillItem);
            }

            return total;
        }

        /**
         * Only an open tab that the user is on is kept as the cached order.
         */
        public final boolean isCacheable(OrderV4 order, String userId) {
            // Uses exactly the same rule as isUserPresent.
            return isUserPresent(order, userId);
        }

        public final boolean isTabOrder(OrderV4 order) {
            // Only the TAB and TABLE scenarios count. A null order is never a tab.
            return order != null && (order.getOrderScenario() == OrderScenario.TAB || order.getOrderScenario() == OrderScenario.TABLE);
        }

        public final boolean isUserPresent(OrderV4 order, String userId) {
            // The first user entry with a matching id decides the result. A missing users list, no
            // match, a closed order or a has-left flag all give false.
            if (isTabOrder(order) && order != null && order.isOpen()) {
                List<? extends OrderUser> users = order.getUsers();
                if (users != null) {
                    OrderUser found = null;
                    for (OrderUser user : users) {
                        if (Intrinsics.areEqual(user.getUserId(), userId)) {
                            found = user;
                            break;
                        }
                    }

                    if (found == null) {
                        return false;
                    }
                    return !found.isHasLeft();
                }
            }

            return false;
        }

        /**
         * The marker is ignored; it only selects this overload.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
