/*
 * The contract between the home screen and a module's view. bindModule hands the view the module
 * plus the factory, preferences, SDK and settings it fills itself from. getContainer returns the
 * view to lay out.
 */
package app.modules;

import android.view.ViewGroup;

import com.dorvono.peppersdk.model.view.Module;
import com.elnono.tenants.tenantname.managers.TenantSettingsManager;

import app.activity.feed.PepperRepository;
import app.activity.feed.PreferencesStore;

/**
 * A home module view that fills itself from its module (the carousel): it is bound once, and its
 * container is what the home screen lays out.
 */
public interface ModuleView {

    void bindModule(Module module, ModuleViewFactory moduleItemFactory, PreferencesStore storageHelper,
                    PepperRepository pepperSdk, TenantSettingsManager configDataManager);

    ViewGroup getContainer();
}
