/*
 * Declares the actions a basket screen can ask of its presenter, tied to BasketView through
 * BaseController: ordering, payment cards, top-ups, rewards, item quantities and tips.
 */
package app.basket;

import app.injection3.BaseController;
import app.menu.Product;
import app.payment.BasketModel;

import com.dorvono.peppersdk.model.order.BasketItem;
import com.dorvono.peppersdk.model.users.Tip;

public abstract class BasketPresenter extends BaseController<BasketView> {
  public abstract void onSubmitOrder();

  public abstract void onNoPaymentCard();

  public abstract void onAddCard();

  public abstract void onTopUp();

  public abstract void onAutoTopUp();

  public abstract void onCancel();

  public abstract void onPayNow();

  public abstract void onConfirmed();

  public abstract void onViewRewards();

  public abstract void onItemQuantityChanged(BasketItem basketItem, int quantity);

  public abstract void onAddItem(BasketItem basketItem);

  /**
   * In the implementation, saveTip stores the tip as the user's default, while setTip only changes
   * the tip used for this basket.
   */
  public abstract void saveTip(Tip tip);

  public abstract void setTip(Tip tip);

  public abstract void setRedemption(BasketModel.AwardAssignment selection);

  public abstract void onRewardSelected(Product reward);
}
