/*
 * Loads a tenant's screens and modules through SdkHelper, keeps them in LayoutCache, and registers
 * renderers and UI properties with TemplatedUiSettings. loadScreens fetches the screens or falls
 * back to cached ones, then process applies the anchor declaration. For the templated style, each
 * module id goes through getModule and the results become a ModuleSection sorted by index; for the
 * simple fixed style, a SimpleLayoutRenderer is registered. A per-module dirty map, filled by
 * OpenModuleEvent on the event bus and cleared by a successful fetch, makes loadModule bypass the
 * cache.
 */
package app.layouts;

import com.elnono.tenants.blueowlcoffee.R;
import com.dorvono.peppersdk.model.view.Module;
import com.dorvono.peppersdk.model.view.ModuleDeclaration;
import com.dorvono.peppersdk.model.view.ModuleItem;
import com.dorvono.peppersdk.model.view.Screens;
import com.dorvono.peppersdk.model.view.Style;

import app.checkin2.MainFragment;
import app.activity.feed.LayoutCache;
import app.activity.feed.SdkHelper;
import app.payment.LocalizedResources;
import renderers.SimpleLayoutRenderer;
import app.theme.ModuleSection;
import app.theme.TemplatedUiSettings;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import kotlin.Pair;
import kotlin.TuplesKt;

import kotlin.collections.CollectionsKt;

import kotlin.comparisons.ComparisonsKt;

import events.AppEvents;

/**
 * Retrieves and caches layout for tenant
 * Registers renderers and applies styling properties for templated and simple modules
 */
public final class LayoutManager {

    /**
     * Read once from the R.string.tenantId resource in the constructor and sent with every
     * SdkHelper request.
     */
    public final String tenantId;
    public final LocalizedResources resourceManager;
    public final TemplatedUiSettings templatedUiSettings;
    public final SdkHelper sdkHelper;
    public final LayoutCache layoutsCache;

    /**
     * Holds only ids marked dirty, each mapped to true; a clean module has no entry at all.
     */
    public final Map<String, Boolean> moduleCacheDirty;
    public final EventBus eventBus;

    public LayoutManager(
            final LocalizedResources resourceManager,
            final TemplatedUiSettings templatedUiSettings,
            final SdkHelper sdkHelper,
            final LayoutCache layoutsCache,
            final EventBus eventBus
    ) {

        this.resourceManager = resourceManager;
        this.templatedUiSettings = templatedUiSettings;
        this.sdkHelper = sdkHelper;
        this.layoutsCache = layoutsCache;
        this.eventBus = eventBus;
        moduleCacheDirty = new HashMap<>();
        String tenantId = resourceManager.getString(R.string.tenantId);
        this.tenantId = tenantId;

        // Registers a renderer from whatever layout is already cached, so the main screen has one
        // before any network call completes.
        applyAnchorLayout();

        // Registration comes last, so onRefreshModuleCategory only runs once every field is set.
        eventBus.register(this);
    }

    /**
     * Loads from network/cache the required module to be rendered,
     * caching the result as soon as its retrieved
     */
    public final Single<Module> loadModule(final String id, final boolean forceCache) {

        Single<Module> result;

        // The cached copy is used only when the module is cached, not marked dirty, and forceCache
        // is false; any other case goes to getModule.
        if (layoutsCache.hasModule(id) && !isModuleCacheDirty(id) && !forceCache) {
            // fromCallable defers the cache read until subscription.
            result = Single.fromCallable(() -> layoutsCache.getModule(id));
        } else {
            // The error flag from getModule is dropped here, so a cached fallback after a failed
            // fetch looks like a fresh result; the Single fails only when neither source has the
            // module.
            result = getModule(id).map(it -> {
                Module module = it.component1();
                boolean booleanValue = it.component2().booleanValue();
                return module;
            });
        }

        return result;
    }

    public final void applyAnchorLayout() {
        // Any exception while reading or applying the cached layout clears the whole layout cache,
        // so the next load starts from the network.
        try {
            // Get main screen layout if exists
            if (layoutsCache.hasScreens()) {
                Screens screens = layoutsCache.getScreens();
                if (screens == null) {
                    return;
                }

                ModuleDeclaration anchor = screens.getAnchor();

                // A missing anchor or id list becomes an empty list, and the loop below then finds
                // no modules.
                Iterable<String> moduleIds = anchor == null ? null : anchor.getModuleIds();

                if (moduleIds == null) {
                    moduleIds = CollectionsKt.emptyList();
                }

                List<String> cachedModuleIds = new ArrayList<>();

                // Keeps only ids the cache reports as present, in the anchor's order;
                // applyLayoutInfo re-sorts by index anyway.
                for (String moduleId : moduleIds) {
                    if (layoutsCache.hasModule(moduleId)) {
                        cachedModuleIds.add(moduleId);
                    }
                }

                List<Module> modules = new ArrayList<>();

                for (String moduleId : cachedModuleIds) {
                    Module module = layoutsCache.getModule(moduleId);

                    // A module can still come back null after hasModule, and such a module is
                    // skipped rather than added.
                    if (module != null) {
                        modules.add(module);
                    }
                }

                ModuleDeclaration anchorDeclaration = screens.getAnchor();
                this.applyLayoutInfo(anchorDeclaration, modules, MainFragment.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
            layoutsCache.clearCache();
        }

    }

    public final boolean isModuleCacheDirty(final String moduleId) {
        // A missing key gives null, which Boolean.TRUE.equals treats as clean.
        return Boolean.TRUE.equals(moduleCacheDirty.get(moduleId));
    }

    public final boolean isTemplatedLayout(final ModuleDeclaration moduleDeclaration) {
        return moduleDeclaration.getStyle() == Style.MODULE_TEMPLATED;
    }

    public final boolean isSimpleLayout(final ModuleDeclaration moduleDeclaration) {
        return moduleDeclaration.getStyle() == Style.SIMPLE_FIXED;
    }

    /**
     * Sets up renderer for module declaration
     * If templated, gets the modules and applies layout
     * If simple fixed, sets up the simple layout renderer
     */
    public final Single<Boolean> applyModuleDeclaration(ModuleDeclaration moduleDeclaration, Class<?> clazz) {

        Single<Boolean> result;

        if (isTemplatedLayout(moduleDeclaration)) {
            final AtomicBoolean hadError;
            // Lambdas can only capture effectively final values, so the flag lives in an
            // AtomicBoolean that any module's failure can set.
            hadError = new AtomicBoolean(false);

            // flatMapSingle may emit modules in completion order rather than id order;
            // applyLayoutInfo sorts them by index. If any single id has neither a network result
            // nor a cached copy, the whole Single fails and no layout is applied.
            result = Observable.fromIterable(moduleDeclaration.getModuleIds())
                    .flatMapSingle(it -> getModule(it))
                    .map(it -> {

                        Module module = it.component1();
                        boolean hadErrorDuringModuleLoad = it.component2().booleanValue();

                        if (hadErrorDuringModuleLoad) {
                            hadError.compareAndSet(false, true);
                        }
                        return module;
                    }).toList()
                    .doOnSuccess(it -> applyLayoutInfo(moduleDeclaration, it, clazz))
                    .doOnSuccess(it -> layoutsCache.cacheModules(it))
                    .map(it -> !hadError.get());

        } else if (isSimpleLayout(moduleDeclaration)) {

            // fromAction runs the setup only on subscription; the Single emits true unless the
            // setup throws.
            Completable p = Completable.fromAction(() -> setUpSimpleLayoutInfo(moduleDeclaration, clazz));

            result = p.toSingleDefault(true);

        } else {
            // Any other style registers nothing and still reports success.
            result = Single.just(true);
        }

        return result;
    }

    /**
     * Applies layout of the screens' anchor declaration
     */
    public final Single<Boolean> process(Screens screens) {
        ModuleDeclaration anchor = screens.getAnchor();
        // The anchor is always applied for MainFragment.
        return applyModuleDeclaration(anchor, MainFragment.class);
    }

    /**
     * Marks a Module's content as dirty, it will be refreshed when next requested,
     * or clears the mark
     */
    public final void setModuleCacheDirty(String moduleId, boolean dirty) {
        if (dirty) {
            moduleCacheDirty.put(moduleId, true);
        } else {
            // Removing the key, rather than storing false, keeps the map limited to dirty ids.
            moduleCacheDirty.remove(moduleId);
        }
    }

    /**
     * Sets up renderer used to display a simple layout module and updates its properties
     */
    public final void setUpSimpleLayoutInfo(final ModuleDeclaration moduleDeclaration, final Class<?> clazz) {
        templatedUiSettings.registerRenderer(clazz, new SimpleLayoutRenderer());
        templatedUiSettings.setUiProperties(moduleDeclaration.getProperties());
    }

    /**
     * Sets up renderer for the given modules, sorted by index, and updates the declaration's properties
     */
    public final void applyLayoutInfo(ModuleDeclaration moduleDeclaration, List<? extends Module> moduleItems, Class<?> clazz) {
        // sortedWith returns a new sorted list and leaves moduleItems unchanged.
        templatedUiSettings.registerRenderer(clazz, new ModuleSection(CollectionsKt.sortedWith(moduleItems, new IndexComparator<Module>())));
        templatedUiSettings.setUiProperties(moduleDeclaration.getProperties());
    }

    /**
     * Marks cached modules of the event's type as dirty, so they are refreshed when next requested
     */
    @Subscribe
    public final void onRefreshModuleCategory(final AppEvents.OpenModuleEvent event) {
        // Only modules already in the cache can be marked; each mark is cleared by that module's
        // next successful getModule.
        for (Module m : layoutsCache.getCachedModules()) {
            if (m.getType() == event.type) {
                String id = m.getId();
                setModuleCacheDirty(id, true);
            }
        }
    }

    /**
     * Fetches the tenant's screens, falling back to the cached ones, and applies their layout.
     * Emits true only if no error occurred.
     */
    public final Single<Boolean> loadScreens() {

        // Created per call and set when the network fetch fails, even if cached screens are then
        // used.
        final AtomicBoolean errorOccurred = new AtomicBoolean(false);

        return sdkHelper.getLayouts(tenantId)
                .doOnSuccess(it -> layoutsCache.saveScreens(it))
                .onErrorResumeNext(it -> {

                    errorOccurred.set(true);

                    // Falls back to cached screens; with none cached, the Single fails with the
                    // localized error_fetching_screens_info message.
                    if (layoutsCache.hasScreens()) {
                        return Single.fromCallable(() -> layoutsCache.getScreens());
                    } else {
                        return Single.error(new RuntimeException(
                                resourceManager.getString(R.string.error_fetching_screens_info)));
                    }
                })
                .flatMap(it -> process(it))
                .map(it -> it && !errorOccurred.getAndSet(false))
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.io());
    }

    /**
     * Retrieve module data for requested id.
     * Will return error if no cached module and its not able to get it from the network
     *
     * @return Module and a flag to indicate if any error occurred during load
     */
    public final Single<Pair<Module, Boolean>> getModule(final String id) {

        // Separate for each call, so one module's failure never marks another's result.
        final AtomicBoolean hadError = new AtomicBoolean(false);

        return sdkHelper.getModule(this.tenantId, id)
                .map(it -> sortModuleItems(it))
                .doOnSuccess(it -> layoutsCache.saveModule(it))
                .doOnSuccess(it -> setModuleCacheDirty(id, false))
                .onErrorResumeNext(it -> {

                    hadError.set(true);

                    // The fallback returns the cached copy even if it is marked dirty.
                    if (layoutsCache.hasModule(id)) {
                        return Single.just(layoutsCache.getModule(id));
                    } else {
                        return Single.error(new RuntimeException(
                                resourceManager.getString(R.string.error_updating_content)));
                    }
                })
                .map(it -> TuplesKt.to(it, hadError.get()));
    }

    /**
     * Copies the module with its items sorted by index
     */
    private static Module sortModuleItems(Module module) {
        // Builds a new Module with the same fields because only the item list changes; null items
        // stay null, and items with a null index sort first.
        List<ModuleItem> items = module.getItems();
        return new Module(module.getId(), module.getIndex(), module.getType(), module.getTitle(),
                module.getDisplay(), module.getSecondaryAction(),
                items == null ? null : CollectionsKt.sortedWith(items, new Comparator<ModuleItem>() {
                    @Override
                    public int compare(ModuleItem first, ModuleItem second) {
                        return ComparisonsKt.compareValues(first.getIndex(), second.getIndex());
                    }
                }), module.getProperties());
    }


}
