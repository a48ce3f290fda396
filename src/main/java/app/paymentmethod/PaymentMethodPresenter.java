/*
 * The abstract contract between the payment method screen and a presenter attached to a
 * SplitOrderView. Subclasses supply the card stream and every action the screen triggers.
 */
package app.paymentmethod;

import app.injection3.BaseController;
import app.util.Optional;

import com.dorvono.peppersdk.model.cards.Card;

import io.reactivex.subjects.BehaviorSubject;

/**
 * What the payment method screen asks of its presenter: the registered card, adding and removing
 * it, auto top-up and topping up now.
 */
public abstract class PaymentMethodPresenter extends BaseController<SplitOrderView> {
    /**
     * A BehaviorSubject replays the latest card state to each new subscriber, so a screen that
     * subscribes late still gets it.
     */
    public abstract BehaviorSubject<Optional<Card>> getPaymentMethodSubject();

    /** Asks the user to confirm the removal of the card, unless a tab is open. */
    public abstract void onAddPaymentTapped();

    public abstract void topUp();

    public abstract void removePaymentMethod();

    public abstract void addPaymentMethod();

    public abstract void resetToggle();

    public abstract void enableAutoTopUp();

    public abstract void onAutoTopUpToggled(boolean on);

    /** The card is read when the presenter is built, so there is nothing to start. */
    @Override
    public void onInitialize() {
    }
}
