/*
 * Holds the items of a recent order as (item, checked) pairs in a BehaviorSubject, lets the user
 * toggle them, and adds the checked ones to the basket. loadRecentOrder seeds the list, toggleItem
 * emits a new list with one flag flipped, and every emitted list is mapped through
 * getAddToBasketInfo into the (quantity, total) pair returned by getQuantityAndTotal.
 * addSelectedToBasket first requires ordering to be available now. When a selected product extends
 * the ASAP prep time, it then has the view check the product with the longest prep time. After
 * that check passes, onCheckResult adds the available items and closes the view.
 */
package app.preorder.basket;

import app.menu.Product;
import app.order.model.PreorderHelper;
import app.order.model.RecentOrder;

import com.elnono.tenants.tenantname.features.preorder_oc2.model.PreOrderUseCase;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.Pair;
import kotlin.TuplesKt;

import kotlin.collections.CollectionsKt;

public final class PreOrderBasketPresenter extends RecentOrderViewModel {
   public final PreOrderUseCase preOrderUseCase;
   public final BehaviorSubject<List<Pair<RecentOrder.RecentOrderItem, Boolean>>> selectedItems;
   public final Observable<Pair<Integer, Double>> basketInfo;

   public PreOrderBasketPresenter(PreOrderUseCase preOrderUseCase) {
      this.preOrderUseCase = preOrderUseCase;
      // Starting from an empty list means basketInfo emits (0, 0.0) to a subscriber before any
      // order is loaded.
      this.selectedItems = BehaviorSubject.createDefault(CollectionsKt.emptyList());
      // basketInfo recomputes only when a whole new list is emitted, so every change must go
      // through onNext with a new list, as toggleItem does.
      this.basketInfo = this.getCartItems().map(list -> basketInfoOf(this, list));
   }

   @Override
   public Observable<Pair<Integer, Double>> getQuantityAndTotal() {
      return this.basketInfo;
   }

   @Override
   public void addSelectedToBasket() {
      if (this.preOrderUseCase.getIsOrderingAvailableNow()) {
         List<Pair<RecentOrder.RecentOrderItem, Boolean>> current = this.getCartItems().getValue();
         List<RecentOrder.RecentOrderItem> selected;
         // current is null only when the subject holds no value. In that case the method returns
         // without adding anything.
         if (current == null) {
            selected = null;
         } else {
            List<Pair<RecentOrder.RecentOrderItem, Boolean>> checked = new ArrayList<>();
            for (Pair<RecentOrder.RecentOrderItem, Boolean> pair : current) {
               if (pair.getSecond()) {
                  checked.add(pair);
               }
            }
            selected = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(checked, 10));
            for (Pair<RecentOrder.RecentOrderItem, Boolean> pair : checked) {
               selected.add(pair.getFirst());
            }
         }

         if (selected == null) {
            return;
         }

         int totalQuantity = 0;
         for (RecentOrder.RecentOrderItem item : selected) {
            totalQuantity += item.getQuantity();
         }

         // Nothing happens when the checked quantities sum to 0, which includes the case where no
         // item is checked.
         if (totalQuantity > 0) {
            boolean shouldLaunchIpCheck = false;
            // A single product that extends the ASAP prep time is enough to require the view
            // check.
            for (RecentOrder.RecentOrderItem item : selected) {
               if (this.preOrderUseCase.extendsAsapPrepTime(item.getProduct())) {
                  shouldLaunchIpCheck = true;
                  break;
               }
            }

            Product selectedItem;
            if (shouldLaunchIpCheck) {
               // the selected item with the longest preparation time
               Iterator<RecentOrder.RecentOrderItem> iterator = selected.iterator();
               RecentOrder.RecentOrderItem longest;
               if (!iterator.hasNext()) {
                  longest = null;
               } else {
                  longest = iterator.next();
                  if (iterator.hasNext()) {
                     // Keeps the first item with the strictly greatest prep time. For prep times
                     // 5, 12 and 12 the second item wins, because a tie does not replace the
                     // current choice.
                     int longestPrepTime = PreorderHelper.INSTANCE.getProductPrepTime(longest.getProduct());
                     do {
                        RecentOrder.RecentOrderItem next = iterator.next();
                        int prepTime = PreorderHelper.INSTANCE.getProductPrepTime(next.getProduct());
                        if (longestPrepTime < prepTime) {
                           longest = next;
                           longestPrepTime = prepTime;
                        }
                     } while (iterator.hasNext());
                  }
               }
               selectedItem = longest != null ? longest.getProduct() : null;
            } else {
               selectedItem = null;
            }

            Single<Boolean> checkTask = null;
            if (shouldLaunchIpCheck) {
               RecentOrderView view = this.getCurrent();
               if (view != null) {
                  // selectedItem cannot be null here: a positive total quantity means selected is
                  // not empty, so longest was set.
                  Objects.requireNonNull(selectedItem);
                  checkTask = view.addProduct(selectedItem);
               }

               // With no view attached, or when addProduct returns null, the check counts as
               // failed and nothing is added.
               if (checkTask == null) {
                  checkTask = Single.just(Boolean.FALSE);
               }
            } else {
               // No selected product needs the check, so it passes at once.
               checkTask = Single.just(Boolean.TRUE);
            }

            // The subscription result goes to onCheckResult, and errors go to onCheckError.
            Disposable disposable = checkTask.subscribe(
                    passed -> onCheckResult(selected, this, passed),
                    error -> onCheckError(error));
            this.addDisposable(disposable);
         }
      } else {
         // Ordering is closed now, so the view shows its location-closed error and nothing is
         // added.
         this.runOnView(ReloadViewAction.INSTANCE);
      }
   }

   @Override
   public void toggleItem(RecentOrder.RecentOrderItem item) {
      List<Pair<RecentOrder.RecentOrderItem, Boolean>> current = this.getCartItems().getValue();
      // The current list is copied so it is never changed in place; the copy is emitted at the
      // end.
      List<Pair<RecentOrder.RecentOrderItem, Boolean>> updated = current == null ? null : CollectionsKt.toMutableList(current);
      if (updated == null) {
         return;
      }

      Pair<RecentOrder.RecentOrderItem, Boolean> match = null;
      for (Pair<RecentOrder.RecentOrderItem, Boolean> pair : updated) {
         // Items are matched by identity (==), not equals, so the argument must be the same
         // instance held in the list. Only the first match is toggled.
         if (pair.getFirst() == item) {
            match = pair;
            break;
         }
      }

      if (match == null) {
         return;
      }

      // The pair is removed and re-inserted at the same index so the item keeps its place. Because
      // Pair is immutable, a new pair carries the flipped flag.
      int index = updated.indexOf(match);
      updated.remove(index);
      updated.add(index, TuplesKt.to(item, !match.getSecond()));
      this.getCartItems().onNext(updated);
   }

   @Override
   public void loadRecentOrder(RecentOrder recentOrder) {
      BehaviorSubject<List<Pair<RecentOrder.RecentOrderItem, Boolean>>> items = this.getCartItems();
      Iterable<RecentOrder.RecentOrderItem> products = recentOrder.getProducts();
      List<Pair<RecentOrder.RecentOrderItem, Boolean>> pairs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(products, 10));
      for (RecentOrder.RecentOrderItem item : products) {
         // A product that is unavailable starts unchecked, so it stays out of the quantity and
         // total until it is toggled.
         pairs.add(TuplesKt.to(item, item.getProduct().isAvailable()));
      }

      items.onNext(pairs);
   }

   // total quantity and price of the checked items
   public final Pair<Integer, Double> getAddToBasketInfo(List<Pair<RecentOrder.RecentOrderItem, Boolean>> list) {
      List<Pair<RecentOrder.RecentOrderItem, Boolean>> checked = new ArrayList<>();
      for (Pair<RecentOrder.RecentOrderItem, Boolean> pair : list) {
         if (pair.getSecond()) {
            checked.add(pair);
         }
      }

      List<RecentOrder.RecentOrderItem> selected = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(checked, 10));
      for (Pair<RecentOrder.RecentOrderItem, Boolean> pair : checked) {
         selected.add(pair.getFirst());
      }

      int quantity = 0;
      for (RecentOrder.RecentOrderItem item : selected) {
         quantity += item.getQuantity();
      }

      double total = 0.0;
      for (RecentOrder.RecentOrderItem item : selected) {
         // Each price is multiplied by its quantity. For example, checked items of 2 × 3.50 and 1
         // × 4.00 give (3, 11.0).
         total += item.getProduct().getTotalPrice() * item.getQuantity();
      }

      return TuplesKt.to(quantity, total);
   }

   @Override
   public BehaviorSubject<List<Pair<RecentOrder.RecentOrderItem, Boolean>>> getCartItems() {
      return this.selectedItems;
   }

   /**
    * Static helper that the basketInfo mapping in the constructor uses.
    */
   public static final Pair<Integer, Double> basketInfoOf(PreOrderBasketPresenter presenter, List<Pair<RecentOrder.RecentOrderItem, Boolean>> items) {
      return presenter.getAddToBasketInfo(items);
   }

   public static final void onCheckResult(List<RecentOrder.RecentOrderItem> items, PreOrderBasketPresenter presenter, Boolean passed) {
      // passed is false when the view check fails or no view is attached. In that case nothing is
      // added and the view stays open.
      if (passed) {
         for (RecentOrder.RecentOrderItem item : items) {
            // A checked item is still skipped here if its product is unavailable, even though it
            // counted toward the total quantity.
            if (item.getProduct().isAvailable()) {
               presenter.preOrderUseCase.addToBasket(PreorderHelper.INSTANCE.buildOrderItem(item.getProduct(), item.getQuantity()));
            }
         }

         presenter.runOnView(CloseViewAction.INSTANCE);
      }
   }

   /**
    * Errors from the check are only printed. The view stays open and nothing is added.
    */
   public static final void onCheckError(Throwable error) {
      error.printStackTrace();
   }

   // The work starts in the constructor; nothing waits for the view's start.
   @Override
   public void onInitialize() {
   }
}
