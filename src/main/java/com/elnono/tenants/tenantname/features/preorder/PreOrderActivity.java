/*
 * Hosts the pre-order flow as a fragment container screen and carries one Location from its
 * launching Intent, across re-creation, to its presenter. start puts the location in the Intent
 * under the "location" key. onCreate reads it back from the Intent on a fresh launch, or from the
 * saved Bundle after re-creation, and does so before super.onCreate runs. onSaveInstanceState
 * writes it under the same key. onPostCreate passes it to the presenter only on a fresh launch.
 */
package com.elnono.tenants.tenantname.features.preorder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.widget.Toolbar;

import app.injection3.BaseActivity;
import app.ui.binding.ActivityPreorderBinding;
import com.elnono.tenants.blueowlcoffee.R;
import com.dorvono.peppersdk.model.locations.Location;
import contract.PreOrderPresenter;
import contract.PresenterProvider;
import kotlin.jvm.functions.Function1;
import androidx.viewbinding.ViewBinding;

public class PreOrderActivity extends BaseActivity<PresenterProvider, PreOrderPresenter, ActivityPreorderBinding>
        implements PresenterProvider {

    /**
     * The key "location" must match the key read in onCreate and onSaveInstanceState.
     */
    public static void start(Context context, Location location) {
        final Intent intent = new Intent(context, PreOrderActivity.class);
        intent.putExtra("location", location);
        context.startActivity(intent);
    }

    /**
     * Set in onCreate before super.onCreate, and null if the Intent carried no location.
     */
    public Location location;

    /**
     * Makes the given toolbar the action bar and shows its up arrow; getSupportActionBar is not
     * null-checked here.
     */
    public void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public Function1<LayoutInflater, ViewBinding> getBindingInflater() {
        return ActivityPreorderBinding::inflate;
    }

    @Override
    public String getScreenName() {
        return "PreOrderOC1Activity";
    }

    @Override
    public int getFragmentContainerId() {
        return R.id.fragmentContainer;
    }

    /**
     * The screen is only a container: its fragments set up the toolbar (setupToolbar) and content.
     */
    @Override
    public void initViews() {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showError(String error) {
    }

    /**
     * The activity itself is the view contract given to the presenter.
     */
    @Override
    public PresenterProvider getViewContract() {
        return this;
    }

    @Override
    public void onBackPressed() {
        // Back presses are delegated to the fragment navigation manager, and super.onBackPressed
        // is never called.
        fragmentNavigationManager.navigateBack();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A null Bundle means a fresh launch, so the Intent extra is the source; otherwise the
        // value saved in onSaveInstanceState is used.
        if (savedInstanceState == null) {
            location = (Location) getIntent().getSerializableExtra("location");
        } else {
            location = (Location) savedInstanceState.getSerializable("location");
        }

        // The location is assigned before the base class creation runs, so it is already set
        // during that step.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPostCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // After re-creation the presenter is not given the location again.
        if (savedInstanceState == null) {
            presenter.setLocation(location);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putSerializable("location", location);
    }
}
