/*
 * Calls the presenter makes on the screen: report a created order, show a start-tab error, or show
 * the join-tab child fragment.
 */
package app.tabs.starttab;

import app.injection3.BaseView;

import com.elnono.tenants.tenantname.features.tabs.start_tab.OpenOrJoinTabContract$StartTabError;

public interface OpenOrJoinTabView extends BaseView {
    void onOrderCreated(String orderId);
    void showError(OpenOrJoinTabContract$StartTabError startTabError);
    void showFragment();
}
