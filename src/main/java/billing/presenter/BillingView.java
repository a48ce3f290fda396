package billing.presenter;

import app.checkout2.CheckoutTip;

import app.injection3.BaseView;

import io.reactivex.Single;

/*
 * View interface
 */
public interface BillingView extends BaseView {
	
	void close();
	
    void showToast(final String message);
    
    void showError(final String message);
    
    /**
     * Returns a Single of Boolean for the given order, not a direct result.
     */
    Single<Boolean> checkPayment(final CheckoutTip order);
	
}
