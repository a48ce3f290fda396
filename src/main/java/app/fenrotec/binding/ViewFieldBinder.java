/*
 * Static helpers that inject collaborators into a checkout fragment by assigning its fields
 * directly: bindEventSource stores the payment helper, and bindSplitSession stores the tenant
 * settings manager. Each call overwrites the current field value, and a null argument is stored as
 * it is. The generic parameters mirror those of BaseCheckoutFragment, so any of its
 * specializations can be passed.
 */
package app.fenrotec.binding;

import androidx.viewbinding.ViewBinding;

import app.checkout2.PaymentHelper;
import checkout.CheckoutPresenter;
import com.elnono.tenants.tenantname.commons.journeys.checkout.mvp.BaseCheckoutContract;

import com.elnono.tenants.tenantname.managers.TenantSettingsManager;

public final class ViewFieldBinder<PresenterView extends BaseCheckoutContract.View, Presenter extends CheckoutPresenter<PresenterView>, CustomViewBinding extends ViewBinding> {
    public static <PresenterView extends BaseCheckoutContract.View, Presenter extends CheckoutPresenter<PresenterView>, CustomViewBinding extends ViewBinding> void bindEventSource(BaseCheckoutFragment<PresenterView, Presenter, CustomViewBinding> BaseCheckoutFragment, PaymentHelper checkoutHelper) {
        BaseCheckoutFragment.checkoutHelper = checkoutHelper;
    }

    public static <PresenterView extends BaseCheckoutContract.View, Presenter extends CheckoutPresenter<PresenterView>, CustomViewBinding extends ViewBinding> void bindSplitSession(BaseCheckoutFragment<PresenterView, Presenter, CustomViewBinding> BaseCheckoutFragment, TenantSettingsManager configDataManager) {
        BaseCheckoutFragment.configDataManager = configDataManager;
    }
}
