/*
 * Activity with no views that receives a deep-link intent, hands it to the injected
 * DeepLinkManager and closes at once. If the manager reports it cannot handle links, the activity
 * finishes and opens the boot flow instead. Either way the catcher never stays on the back stack.
 */
package com.elnono.tenants.tenantname.features.deeplinks;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import app.injection3.BaseActivity;
import app.injection3.BaseController;
import app.injection3.BaseView;

import app.deeplink.DeepLinkManager;

import kotlin.jvm.functions.Function1;

public final class DeepLinkCatcherActivity extends BaseActivity<BaseView, BaseController<BaseView>, ViewBinding> implements BaseView {

    public final DeepLinkCatcherActivity activity = this;

    public DeepLinkManager deepLinkManager;

    public int containerId;

    public Function1<LayoutInflater, ViewBinding> bindingInflater;

    public final String tag;

    public DeepLinkCatcherActivity() {
        tag = "DeepLinkCatcherActivity";
    }

    @Override
    public final void initViews() {
    }

    @Override
    public final DeepLinkCatcherActivity getPresenterView() {
        return activity;
    }

    @Override
    public final String getScreenName() {
        return tag;
    }

    @Override
    public final int getContainerId() {
        return containerId;
    }

    @Override
    public final Function1<LayoutInflater, ViewBinding> getBindingInflater() {
        return bindingInflater;
    }

    /**
     * Throws UninitializedPropertyAccessException when the manager has not been injected, so it
     * must be set before onCreate runs its checks.
     */
    public final DeepLinkManager getDeepLinkManager() {
        DeepLinkManager manager = this.deepLinkManager;
        if (manager == null) {
            Intrinsics.throwUninitializedProperty("deepLinkManager");
            throw null;
        }
        return manager;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (!getDeepLinkManager().canHandle()) {
            finish();
            // Without a user the link can't be followed; the app opens as usual instead.
            getNavigationCallback().openBoot(null);
            return;
        }
        // The whole intent is passed on; finishing afterwards keeps this empty screen out of back
        // navigation.
        getDeepLinkManager().handle(getIntent());
        finish();
    }

    public final void onReady() {
    }

}
