package billing.presenter;

import app.checkout2.CheckoutTip;

import app.injection3.BaseView;

import io.reactivex.w_2;

/*
 * View interface
 */
public interface BillingView extends BaseView {
	
	void close();
	
    void showToast(final String message);
    
    void showError(final String message);
    
    /**
     * Returns a w_2 of Boolean for the given order, not a direct result.
     */
    w_2<Boolean> checkPayment(final CheckoutTip order);
	
}
