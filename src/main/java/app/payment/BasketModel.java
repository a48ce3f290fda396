/*
 * Keeps the in-memory shopping basket as an insertion-ordered map from BasketItem to an ItemCount,
 * which splits units into regular and bonus counts. Each add or lookup turns the Product into a
 * BasketItem with toBasketItem, so two products share an entry only when the built items are equal
 * under BasketItem's equals and hashCode. addItem posts a BasketContentsChanged event on the
 * EventBus after each change; setQuantity posts nothing. getAwardAssignments matches awards
 * against item perks and assigns at most one item per award. Each instance gets a random basket id
 * that never changes.
 */
package app.payment;

import com.dorvono.peppersdk.model.awards.Award;
import com.dorvono.peppersdk.model.menu.MenuCategory;
import com.dorvono.peppersdk.model.menu.ProductModifier;
import com.dorvono.peppersdk.model.order.BasketItem;
import com.dorvono.peppersdk.model.order.BasketItemModifier;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import app.menu.Product;

import events.AppEvents;

import org.greenrobot.eventbus.EventBus;

/*
 * Model class that stores the items in the current shopping basket.
 * It doesn't distinguish between different categories, any Product item can end up in this basket.
 */
public class BasketModel {

    /**
     * Pairs an award with the basket item it was matched to. selected starts false and is never
     * read or changed inside BasketModel.
     */
    public static class AwardAssignment  implements Serializable {
        private final Award award;
        private final BasketItem basketItem;
        private boolean selected;

        public AwardAssignment(Award award, BasketItem basketItem) {
            this.award = award;
            this.basketItem = basketItem;
        }

        public Award getAward() {
            return award;
        }

        public BasketItem getBasketItem() {
            return basketItem;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }


    // Holds the amount of regular items purchased and the amount given as bonus
    public static class ItemCount {

        /**
         * BasketModel reads these two fields directly and changes them only through the private
         * add and remove methods.
         */
        private int regularCount = 0;
        private int bonusCount = 0;

        // Regular and bonus units together, as the basket lists and prices them
        public int getTotal() {
            return regularCount + bonusCount;
        }

        /**
         * Adds delta as given; only the remove methods clamp at zero.
         */
        private void addRegular(int delta) {
            regularCount += delta;
        }

        private void addBonus(int delta) {
            bonusCount += delta;
        }

        // Counts never drop below zero
        private void removeRegular(int delta) {
            // Subtracts first, then clamps: a count of 2 minus 5 becomes 0 rather than -3.
            if ((regularCount -= delta) < 0) {
                regularCount = 0;
            }
        }

        private void removeBonus(int delta) {
            if ((bonusCount -= delta) < 0) {
                bonusCount = 0;
            }
        }
    }

    private final EventBus analytics;

    /**
     * LinkedHashMap keeps entries in first-added order, which every loop over the basket follows.
     * An entry stays in the map until setQuantity(item, 0) removes it, so an item added with count
     * 0 still makes isEmpty false.
     */
    private final Map<BasketItem, ItemCount> basketItems = new LinkedHashMap<>();
    /**
     * Generated once per BasketModel, so a new model means a new basket id.
     */
    private final String basketId = UUID.randomUUID().toString();

    public BasketModel(EventBus analytics) {
        this.analytics = analytics;
    }

    /**
     * Finds the entry for the BasketItem built from the product, creating a zeroed ItemCount on
     * first use, then adds count to the regular or the bonus side. For example, adding a product
     * twice as regular and once as bonus gives regular 2, bonus 1, total 3.
     */
    public void addItem(Product product, int count, boolean isRegular) {
        final BasketItem basketItem = toBasketItem(product);
        ItemCount itemCount = basketItems.get(basketItem);
        if (itemCount == null) {
            itemCount = new ItemCount();
            basketItems.put(basketItem, itemCount);
        }
        if (isRegular) {
            itemCount.addRegular(count);
        } else {
            itemCount.addBonus(count);
        }

        // Notify registered observers of the basket changes
        analytics.post(new AppEvents.BasketContentsChanged());
    }

    public void addItem(Product product, boolean isRegular) {
        addItem(product, 1, isRegular);
    }

    /**
     * Builds a new BasketItem on every call and copies each ProductModifier into a
     * BasketItemModifier. Lookups rebuild the item and rely on its equality, so changing this
     * field mapping changes which existing entries a product matches.
     */
    private BasketItem toBasketItem(Product product) {
        List<BasketItemModifier> modifiers = new ArrayList<>();
        for (ProductModifier productModifier : product.getModifiers()) {
            BasketItemModifier itemModifier = new BasketItemModifier(productModifier);
            modifiers.add(itemModifier);
        }
        BasketItem.Builder builder = new BasketItem.Builder()
                .withCategoryId(product.getName())
                .withCategoryTitle(product.getDescription())
                .withTaxSchemeId(product.getCode())
                .withProductId(product.getProductId())
                .withProductTitle(product.getLabel())
                .withPrice(product.getTotalPrice())
                .withModifiers(modifiers)
                .withComplements(product.getTags())
                .withPerks(product.getPerks());

        return builder.build();
    }

    /**
     * Returns at most one assignment per award. The returned order follows HashMap iteration, so
     * it is not tied to basket order or to award order.
     */
    public List<AwardAssignment> getAwardAssignments(List<Award> awards, boolean sort) {
        List<AwardAssignment> assignments = new ArrayList<>();
        // With sort true the comparator ranks by ascending price, and with false by descending
        // price.
        Comparator<BasketItem> comparator = (item1, item2) -> comparePriceOrder(sort, item1, item2);
        Map<Award, BasketItem> assignmentMap = new HashMap<>();
        Map<String, Award> awardsMap = new HashMap<>();
        // Awards are indexed by perk id. If two awards share a perk id, the later one in the list
        // replaces the earlier one.
        for(Award award : awards) {
            awardsMap.put(award.getPerkId(), award);
        }
        for (BasketItem basketItem : basketItems.keySet()) {
            for (MenuCategory.Perk perk : basketItem.getPerks()) {
                Award award = awardsMap.get(perk.getId());
                if (award != null) {
                    // An award is eligible only when its available amount covers the perk's value.
                    if (award.getAvailable() >= perk.getValue()) {
                        // Pseudo-currency awards also need a cash value that covers the item's
                        // unit price, regardless of quantity. Other award types pass on
                        // availability alone.
                        if (award.getAwardType() == Award.AwardType.PSEUDO_CURRENCY && award.getAvailableCashValue() >= basketItem.getPrice()
                                || award.getAwardType() != Award.AwardType.PSEUDO_CURRENCY) {
                            if (!assignmentMap.containsKey(award)) {
                                assignmentMap.put(award, basketItem);
                                // This leaves the item's perk loop at its first eligible award, so
                                // each item competes for at most one award, even when it loses the
                                // comparison below.
                                break;
                            } else {
                                // Keep the item that comes first in the requested price order
                                int sortResult = comparator.compare(assignmentMap.get(award), basketItem);
                                // Only a strictly positive result replaces the stored item, so on
                                // equal prices the item that comes first in the basket keeps the
                                // award. For example, with sort true, a stored price of 4.50 and a
                                // new price of 3.00, the comparison is positive and the 3.00 item
                                // takes the award.
                                if (sortResult > 0) {
                                    assignmentMap.put(award, basketItem);
                                }
                                break;
                            }
                        }
                    }
                }
            }
        }

        for (Map.Entry<Award, BasketItem> entry : assignmentMap.entrySet()) {
            assignments.add(new AwardAssignment(entry.getKey(), entry.getValue()));
        }

        return assignments;
    }

    /**
     * Returns the internal map itself, so changes made by callers bypass setQuantity's rules and
     * post no event.
     */
    public Map<BasketItem, ItemCount> getBasketMap() {
        return basketItems;
    }

    /**
     * Copy of the keys in insertion order; changing the list does not change the basket.
     */
    public List<BasketItem> getBasketItems() {
        return new ArrayList<>(basketItems.keySet());
    }

    // Retrieves the amount of an item
    private int getCountForItem(BasketItem itemToFind) {
        if (basketItems.containsKey(itemToFind)) {
            ItemCount count = basketItems.get(itemToFind);
            // Only regular units are counted here; bonus units are excluded, unlike getQuantity.
            return count.regularCount;
        } else {
            return 0;
        }
    }

    /**
     * Sums bonusCount over every entry whose category and id equal the given item's. Variants that
     * differ only in modifiers or price are therefore counted together, and regular units are left
     * out.
     */
    private int getCountForCategoryItem(BasketItem item) {
        int count = 0;
        for(BasketItem basketItem : basketItems.keySet()) {
            if (basketItem.getCategory().equals(item.getCategory()) && basketItem.getId().equals(item.getId())) {
                count += basketItems.get(basketItem).bonusCount;
            }
        }
        return count;
    }

    public int getCountForProduct(Product product) {
        final BasketItem itemToFind = toBasketItem(product);

        return getCountForItem(itemToFind);
    }

    /**
     * Although it covers every matching variant, this returns bonus units only.
     */
    public int getCountForProductAll(Product product) {
        final BasketItem itemToFind = toBasketItem(product);

        return getCountForCategoryItem(itemToFind);
    }

    /**
     * Each product is matched independently, so listing the same product twice counts its bonus
     * units twice.
     */
    public int countItems(List<Product> products) {
        int count = 0;
        for (Product product: products) {
            count += getCountForCategoryItem(toBasketItem(product));
        }
        return count;
    }

    /**
     * Adds regular plus bonus units over every entry, the same sum as ItemCount.getTotal.
     */
    public int getTotalCount() {
        int totalCount = 0;
        for (BasketItem basketItem : basketItems.keySet()) {
            final ItemCount itemCount = basketItems.get(basketItem);

            totalCount += itemCount.regularCount + itemCount.bonusCount;

        }
        return totalCount;
    }

    public String getBasketId() {
        return basketId;
    }

    public int getQuantity(BasketItem basketItem) {
        if (basketItems.containsKey(basketItem)) {
            return basketItems.get(basketItem).regularCount + basketItems.get(basketItem).bonusCount;
        } else {
            return 0;
        }
    }

    /**
     * Multiplies unit price by regular plus bonus units, so bonus units are priced like regular
     * ones. For example, a price of 2.50 with 2 regular and 1 bonus units adds 7.50. The total is
     * summed in double arithmetic.
     */
    public double getTotalPrice() {
        double total = 0;
        for (BasketItem item : basketItems.keySet()) {
            ItemCount count = basketItems.get(item);
            total += item.getPrice() * (count.regularCount + count.bonusCount);
        }

        return total;
    }

    /**
     * A category match alone is enough; entries whose total is zero are skipped.
     */
    public boolean hasCategoryItems(String category) {
        for (BasketItem item : basketItems.keySet()) {
            if (item.getCategory().equals(category)) {
                ItemCount count = basketItems.get(item);
                if (count != null && (count.regularCount + count.bonusCount) > 0)
                    return true;
                }
            }
        return false;
    }

    public boolean isEmpty() {
        return basketItems.isEmpty();
    }

    /**
     * Requires an exact item match, and only regular units count, so an item held only as bonus
     * returns false.
     */
    public boolean hasItem(Product product) {
        final BasketItem basketItem = toBasketItem(product);
        if (basketItems.containsKey(basketItem)) {
            ItemCount count = basketItems.get(basketItem);
            return count.regularCount > 0;
        }
        return false;
    }

    /**
     * Compares the entry's category and id with product.getName() and product.getProductId(),
     * ignoring modifiers and price, and counts both regular and bonus units.
     */
    public boolean hasProductInCategory(Product product) {
        for(BasketItem basketItem : basketItems.keySet()) {
            if (basketItem.getCategory().equals(product.getName())
                    && basketItem.getId().equals(product.getProductId())) {
                ItemCount count = basketItems.get(basketItem);
                if (count != null && (count.regularCount + count.bonusCount) > 0)
                    return true;
            }
        }
        return false;
    }

    /**
     * Uses the same matching as hasProductInCategory, but is true only when a matching entry has
     * bonus units.
     */
    public boolean hasAwardedProduct(Product product) {
        for(BasketItem basketItem : basketItems.keySet()) {
            if (basketItem.getCategory().equals(product.getName())
                    && basketItem.getId().equals(product.getProductId())) {
                ItemCount count = basketItems.get(basketItem);
                if (count != null && count.bonusCount > 0)
                    return true;
            }
        }
        return false;
    }

    // Top up (or decrease) the number of a particular item in the basket
    public void setQuantity(BasketItem basketItem, int newQuantity) {

        // Don't add an item to the basket that isn't already there (use the addItem(...) method for this)
        if (!basketItems.containsKey(basketItem)) {
            return;
        }

        ItemCount itemCount = basketItems.get(basketItem);

        // Zero removes the entry. A negative quantity takes the reduction branch below instead,
        // which empties both counts but keeps the entry.
        if(newQuantity == 0){
            basketItems.remove(basketItem);
        } else {
            final int totalCount = itemCount.regularCount + itemCount.bonusCount;
            // Increases always go to the bonus count. For example, regular 2, bonus 0 and a new
            // quantity of 5 gives bonus 3.
            if(newQuantity > totalCount) {
                itemCount.addBonus(newQuantity - totalCount);
            } else {
                // Decreases remove bonus units first, then regular ones. For example, regular 3,
                // bonus 1 and a new quantity of 2 gives toDelete 2; that exceeds bonus 1, so
                // regular drops by 1 to 2 and bonus drops to 0.
                int toDelete = totalCount - newQuantity;
                if(toDelete > itemCount.bonusCount){
                    itemCount.removeRegular(toDelete - itemCount.bonusCount);
                    // Regular is reduced before bonus is cleared, because the amount to remove is
                    // computed from bonusCount, which would read 0 afterwards.
                    itemCount.removeBonus(itemCount.bonusCount);
                } else {
                    itemCount.removeBonus(toDelete);
                }
            }
        }

    }

    /**
     * When isAsc is false, this flips the sign of the natural price order. With prices 3 and 5,
     * ascending gives a negative result and descending a positive one.
     */
    private static int comparePriceOrder(boolean isAsc, BasketItem item1, BasketItem item2) {
        return item1.getPrice().compareTo(item2.getPrice()) * (isAsc ? 1 : -1);
    }

}
