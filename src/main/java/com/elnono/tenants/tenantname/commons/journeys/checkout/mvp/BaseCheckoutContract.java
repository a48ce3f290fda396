/*
 * Two nested interfaces split the checkout between screen and presenter. The View shows errors and
 * asks the user to confirm. The Presenter takes the user's choices and exposes the current tip,
 * payment method, phone number and validation state as Rx streams the screen subscribes to.
 */
package com.elnono.tenants.tenantname.commons.journeys.checkout.mvp;

import java.util.List;

import app.checkout2.CheckoutOrderNote;
import app.checkout2.CheckoutTip;
import app.checkout2.CheckoutValidationError;
import app.checkout2.PaymentMethod2;
import app.injection3.BaseView;
import app.util.Optional;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.subjects.BehaviorSubject;

/**
 * The contract shared by the checkout screens (pre-order checkout and bill checkout): what the
 * checkout presenter offers its screen (tips, payment methods, phone capture, validation) and what
 * it asks of the screen. The errors that a failed checkout condition raises are
 * BaseCheckoutContract$CheckoutConditionError.
 */
public interface BaseCheckoutContract {

    interface View extends BaseView {

        void showError(String message);

        /** Shown when adding a payment method failed. */
        void showCardError(String message);

        /** The user declined the tip confirmation and wants to change the tip. */
        void scrollToTips();

        /** Asks the user to confirm a first-time preset tip; true lets the checkout go on. */
        Single<Boolean> confirmFirstTimeTip(CheckoutTip tip);
    }

    interface Presenter {

        void addPaymentMethod();

        void selectPaymentMethod(PaymentMethod2 paymentMethod);

        void setOrderNote(CheckoutOrderNote orderNote);

        void setPhoneNumber(String phoneNumber);

        boolean isTipEnabled();

        /**
         * A BehaviorSubject gives each new subscriber the latest value at once and lets its holder
         * push new ones with onNext.
         */
        BehaviorSubject<List<CheckoutTip>> getAvailableTipValues();

        BehaviorSubject<Double> getSelectedTipAmount();

        /**
         * Optional carries "none selected", since RxJava 2 streams cannot emit null.
         */
        Observable<Optional<CheckoutTip>> getSelectedTip();

        void setStoreTipAsDefault(boolean storeTipAsDefault);

        void handleTipSelected(CheckoutTip tip, boolean fromViewUi);

        BehaviorSubject<Boolean> getCanTipBeStoredAsDefault();

        BehaviorSubject<Boolean> getStoreTipAsDefault();

        Observable<Boolean> isValidObservable();

        Observable<Optional<PaymentMethod2>> getSelectedPaymentMethod();

        /**
         * These are subjects too, so the screen sees their current value as soon as it subscribes.
         */
        BehaviorSubject<Boolean> shouldCaptureSubject();

        BehaviorSubject<String> getLastUsedPhoneNumber();

        Observable<List<PaymentMethod2>> getAvailablePaymentMethods();

        Observable<Optional<CheckoutValidationError>> validationErrorObservable();

        void observeStreams();
    }
}
