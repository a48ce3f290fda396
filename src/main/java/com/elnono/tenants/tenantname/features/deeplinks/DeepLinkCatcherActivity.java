package com.elnono.tenants.tenantname.features.deeplinks;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

import injection.BaseActivity;
import app.injection3.BaseView;

import deeplinking.DeepLinkManager;

public final class DeepLinkCatcherActivity extends BaseActivity implements BaseView {

    public final DeepLinkCatcherActivity activity = this;

    public DeepLinkManager deepLinkManager;

    public int containerId;

    public Void bindingInflater;

    public final String tag;

    public DeepLinkCatcherActivity() {
        tag = "DeepLinkCatcherActivity";
    }

    @Override
    public final void initViews() {
    }

    @Override
    public final DeepLinkCatcherActivity getView() {
        return activity;
    }

    @Override
    public final String getTag() {
        return tag;
    }

    @Override
    public final int getContainerId() {
        return containerId;
    }

    @Override
    public final Void getBindingInflater() {
        return bindingInflater;
    }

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
            getPresenter().navigateTo(null);
            return;
        }
        getDeepLinkManager().handle(getIntent());
        finish();
    }

    @Override
    public final void onReady() {
    }

}
