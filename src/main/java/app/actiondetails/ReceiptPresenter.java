/*
 * Declares what the receipt screen needs from its presenter: streams to observe, synchronous
 * getters for details and title, and two commands. It is tied to ReceiptView through
 * BaseController.
 */
package app.actiondetails;

import androidx.annotation.StringRes;

import app.injection3.BaseController;
import app.util.Optional;

import com.dorvono.peppersdk.model.events.Action;
import com.dorvono.peppersdk.model.locations.Location;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

public abstract class ReceiptPresenter extends BaseController<ReceiptView> {
  @NotNull
  public abstract Observable<Action> getActions();
  @NotNull
  public abstract Observable<String> getReceiptText();
  @NotNull
  public abstract String getDetailsText();
  @StringRes
  public abstract int getTitleResId();
  @NotNull
  public abstract Observable<Optional<Location>> getLocations();
  @NotNull
  public abstract Observable<Boolean> isTopUpOrPurchase();
  @NotNull
  public abstract Observable<Boolean> isPurchaseOrCompleted();
  /**
   * Supplies the action that every other member of this contract describes.
   */
  public abstract void submitAction(@NotNull Action action);
  public abstract void sendReceiptEmail();
}
