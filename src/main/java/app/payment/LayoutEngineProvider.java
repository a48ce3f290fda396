/*
 * Holds the dependencies for every kind of layout engine and builds a new engine on each
 * selectLayoutEngine call. The kind is chosen by the LayoutType reported by the screen's
 * LayoutTypeProvider: BESPOKE, SIMPLE and V4 each map to one engine class. A null or unlisted type
 * throws a RuntimeException. Each dependency is passed only to the engines whose constructors list
 * it, as the switch shows.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;

import app.activity.feed.PepperRepository;
import app.activity.feed.PreferencesStore;
import app.layouts.LayoutManager;
import app.layouts.LayoutType;
import app.layouts.LayoutTypeProvider;
import app.theme.TemplatedUiSettings;

import com.elnono.tenants.tenantname.managers.TenantSettingsManager;
import com.elnono.tenants.tenantname.ui.customViews.v4.CTAListenerFactory;

import org.greenrobot.eventbus.EventBus;

public final class LayoutEngineProvider {

    public final PreferencesStore storageHelper;

    public final TemplatedUiSettings templatedUiSettings;

    /**
     * Used only when building the V4 engine.
     */
    public final CTAListenerFactory ctaListenerFactory;

    public final PepperRepository sdkProvider;

    public final LayoutManager layoutFetcher;

    public final EventBus eventBus;

    public final TenantSettingsManager configDataManager;

    /**
     * Passed only to the SIMPLE engine.
     */
    public final LocalizedResources resourceManager;

    public LayoutEngineProvider(PreferencesStore storageHelper,
                                TemplatedUiSettings templatedUiSettings,
                                CTAListenerFactory ctaListenerFactory,
                                PepperRepository sdkProvider,
                                LayoutManager layoutFetcher,
                                EventBus eventBus,
                                TenantSettingsManager configDataManager,
                                LocalizedResources resourceManager) {
        Intrinsics.checkNotNullParameter(storageHelper, "storageHelper");
        Intrinsics.checkNotNullParameter(templatedUiSettings, "templatedUiSettings");
        Intrinsics.checkNotNullParameter(ctaListenerFactory, "ctaListenerFactory");
        Intrinsics.checkNotNullParameter(sdkProvider, "pepperSdk");
        Intrinsics.checkNotNullParameter(layoutFetcher, "layoutFetcher");
        Intrinsics.checkNotNullParameter(eventBus, "eventBus");
        Intrinsics.checkNotNullParameter(configDataManager, "configDataManager");
        Intrinsics.checkNotNullParameter(resourceManager, "resourceManager");
        this.storageHelper = storageHelper;
        this.templatedUiSettings = templatedUiSettings;
        this.ctaListenerFactory = ctaListenerFactory;
        this.sdkProvider = sdkProvider;
        this.layoutFetcher = layoutFetcher;
        this.eventBus = eventBus;
        this.configDataManager = configDataManager;
        this.resourceManager = resourceManager;
    }

    public final app.payment.LayoutEngine selectLayoutEngine(
            LayoutTypeProvider screenLayoutInformation) {
        Intrinsics.checkNotNullParameter(screenLayoutInformation, "screenLayoutInformation");


        LayoutType type = screenLayoutInformation.getLayoutType();
        // A null type would make the switch throw a NullPointerException, so it is caught here to
        // fail with the same message as the default branch.
        if (type == null) {
            throw new RuntimeException("Unknown layout engine type: " + screenLayoutInformation.getLayoutType());
        }
        app.payment.LayoutEngine engine;
        switch (type) {
            case BESPOKE:
                // DefaultLayoutEngine takes no dependencies and inflates the default layout id as
                // is.
                engine = new DefaultLayoutEngine();
                break;
            case SIMPLE:
                // Argument order follows ModuleSectionBuilder's constructor: config, storage, sdk,
                // resources.
                engine = new ModuleSectionBuilder(configDataManager, storageHelper, sdkProvider,
                        resourceManager);
                break;
            case V4:
                engine = new ModuleScreenFactory(
                        storageHelper, ctaListenerFactory, templatedUiSettings, sdkProvider,
                        layoutFetcher, eventBus, configDataManager);
                break;
            // Any enum constant added later lands here until it is given its own case.
            default:
                throw new RuntimeException("Unknown layout engine type: " + screenLayoutInformation.getLayoutType());
        }
        return engine;
    }
}
