/*
 * Screen operations the basket presenter calls: drawing items, subtotal, tip and tax, choosing a
 * payment route, showing rewards and top-up results, and toggling loading. Every method returns
 * nothing except getLocation, which supplies the location sent with an order.
 */
package app.basket;

import com.dorvono.peppersdk.model.locations.Location;
import com.dorvono.peppersdk.model.order.BasketItem;
import com.dorvono.peppersdk.model.users.Tip;

import java.util.List;
import java.util.Map;

import app.injection3.BaseView;
import app.menu.Product;
import app.payment.BasketModel;

public interface BasketView extends BaseView {

  void showSubtotal(double subtotal);

  void showTipPercent(double tipPercentage);

  void showTotal(double total);

  void showBalance(double balance);

  void showItemCount(int itemCount);

  /**
   * Keys are basket items and values are their counts; the presenter passes basketManager's map
   * directly.
   */
  void showBasketItems(Map<BasketItem, BasketModel.ItemCount> basketItems);

  void showItemQuantity(BasketItem basketItem, int quantity);

  void showPaymentMethods();

  void showBalancePayment();

  void showCardPrompt();

  void showAddPaymentCard();

  void showNoPaymentCardMessage();

  void showPaymentError(String message);

  void showPaymentSuccess(String orderId);

  void showOrderPlaced();
  
  void showErrorMessage(String message);

  void showAddRewards();

  void showRewards(List<BasketModel.AwardAssignment> rewards);

  void showRedemptionForItem(Product redeemableProduct, BasketItem forItem);

  void showRewardDialog(Product reward);

  void showTopUpTimeout();

  void showTopUpError(String message);

  /**
   * Receives the user's stored default tip first and the newly set tip second.
   */
  void showTipChanged(Tip originalTip, Tip newTip);

  void setTopUpVisible(boolean visible);

  void setTaxVisible(boolean visible);

  void showLoading();

  void hideLoading();

  void showEmptyBasket();

  void showSelectedRedemption(BasketModel.AwardAssignment selection);

  void dismissDialog();

  Location getLocation();
}
