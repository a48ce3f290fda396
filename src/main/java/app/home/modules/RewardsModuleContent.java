/*
 * Serves award pages for a home module. When logged in, load fetches awards, sorts them by
 * descending priority on a new thread, returns to the main thread and replaces the awards list.
 * loadingInProgress is true from subscription until the stream ends, and onDataReady fires at both
 * points; while the flag is set, an empty list shows a loading card. getCount and instantiateItem
 * choose between a logged-out placeholder, a link-account placeholder, a loading card, an empty
 * placeholder, or one view per award, capped at thirty. The disposable from each load is collected
 * in subscriptions.
 */
package app.home.modules;

import android.view.View;
import android.view.ViewGroup;

import com.elnono.tenants.tenantname.managers.TenantSettingsManager;
import com.dorvono.peppersdk.model.awards.Award;
import com.dorvono.peppersdk.model.awards.AwardsResponse;
import com.dorvono.peppersdk.model.users.User;
import com.dorvono.peppersdk.model.view.BannerSize;
import com.dorvono.peppersdk.model.view.Module;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

import app.modules.ModuleViewFactory;
import app.activity.feed.PepperRepository;
import app.activity.feed.PreferencesStore;

public final class RewardsModuleContent implements ModuleContentSource {
    public final PepperRepository pepperSdk;
    public final ModuleViewFactory moduleItemFactory;
    public final PreferencesStore storageHelper;
    public final TenantSettingsManager configDataManager;
    /**
     * Read by instantiateItem to show a loading card instead of the empty placeholder while the
     * award list is still empty.
     */
    public final AtomicBoolean loadingInProgress;
    public final CompositeDisposable subscriptions;
    /**
     * Replaced whole on success and cleared on error.
     */
    public final List<Award> awards;
    /**
     * Fixed by the double banner size and not read from the module.
     */
    public final int itemsPerWidth;

    static {
        new Companion(null);
    }

    @Override
    public int getItemsPerWidth() {
        return this.itemsPerWidth;
    }

    @Override
    public void load(final LoadCallback callback) {
        if (this.isLoggedIn()) {
            // Sorting runs on a new thread; the observeOn after map moves the result and error
            // consumers back to the main thread.
            Disposable disposable = this.pepperSdk.fetchAwards(null).observeOn(Schedulers.newThread()).map(
                    new Function<AwardsResponse, List<Award>>() {
                        @Override
                        public List<Award> apply(AwardsResponse it) {
                            // Highest priority first
                            return CollectionsKt.sortedWith(it.getAwards(), new Comparator<Award>() {
                                @Override
                                public int compare(Award first, Award second) {
                                    // Arguments are swapped to reverse the natural order:
                                    // priorities 1, 5, 3 come out as 5, 3, 1.
                                    return ComparisonsKt.compareValues(second.getPriority(), first.getPriority());
                                }
                            });
                        }
                    }
            )
                    .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(
                            new Consumer<Disposable>() {
                                @Override
                                public void accept(Disposable it) {
                                    // Set before the first callback, so anything it triggers sees
                                    // the flag and instantiateItem picks the loading card for the
                                    // empty list.
                                    loadingInProgress.set(true);
                                    callback.onDataReady();
                                }
                            }
                    )
                    .doFinally(
                            new Action() {
                                @Override
                                public void run() {
                                    // Cleared before the last callback; doFinally runs after
                                    // success or error, so this final callback always happens.
                                    RewardsModuleContent.this.loadingInProgress.set(false);
                                    callback.onDataReady();
                                }
                            }
                    )
                    .subscribe(
                            new Consumer<List<Award>>() {
                                @Override
                                public void accept(List<Award> awards) {
                                    // Clear then addAll replaces the list on repeat loads instead
                                    // of appending.
                                    RewardsModuleContent.this.awards.clear();
                                    RewardsModuleContent.this.awards.addAll(awards);
                                }
                            }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable it) {
                            it.printStackTrace();
                            // After a failure the list is empty and loading is false, so the empty
                            // placeholder item shows.
                            RewardsModuleContent.this.awards.clear();
                        }
                    }
                    );
            this.subscriptions.add(disposable);
        } else {
            callback.onDataReady();
        }

    }

    @Override
    public int getCount() {
        int count;
        // Only a logged-in, linked user with awards gets one page per award; every other case is
        // one placeholder page.
        if (this.isLoggedIn() && !this.awards.isEmpty() && !this.needsLoyaltyLink()) {
            count = this.awards.size();
        } else {
            count = 1;
        }

        // Capped at thirty: 45 awards give 30 pages.
        return Math.min(count, 30);
    }

    @Override
    public Object instantiateItem(ViewGroup collection, int position) {
        Object view;
        // Checks run in the same order as getCount, so awards.get(position) is reached only when
        // position is below the capped award count.
        if (!this.isLoggedIn()) {
            view = this.moduleItemFactory.createAwardsPlaceholder(collection);
        } else if (this.needsLoyaltyLink()) {
            view = this.moduleItemFactory.createExternalAwardsPlaceholder(collection);
        } else if (this.awards.isEmpty()) {
            view = this.loadingInProgress.get() ? this.moduleItemFactory.createCardLayout(collection) : this.moduleItemFactory.createAwardsPlaceholderItem(collection);
        } else {
            view = this.moduleItemFactory.createAwardView(this.awards.get(position), collection);
        }

        collection.addView((View)view);
        return view;
    }

    public final boolean isLoggedIn() {
        return this.storageHelper.isLoggedIn();
    }

    // Square loyalty users without an external loyalty id still need to link their account
    public final boolean needsLoyaltyLink() {
        if (this.configDataManager.isSquareLoyalty()) {
            User user = this.getCurrentUser();
            if (user != null) {
                String externalLoyaltyId = user.getExternalLoyaltyId();
                // Null or blank ids, such as one made only of spaces, count as not linked.
                if (externalLoyaltyId == null || StringsKt.isBlank(externalLoyaltyId)) {
                    return true;
                }
            }
        }

        // Reached when the config flag is off, there is no current user, or the id is present.
        return false;
    }

    public final User getCurrentUser() {
        // Null whenever logged out, which makes needsLoyaltyLink false.
        return this.isLoggedIn() ? this.storageHelper.getUser() : null;
    }

    public RewardsModuleContent(PepperRepository pepperSdk, Module module, ModuleViewFactory moduleItemFactory, PreferencesStore storageHelper, TenantSettingsManager configDataManager) {
        super();
        this.pepperSdk = pepperSdk;
        this.moduleItemFactory = moduleItemFactory;
        this.storageHelper = storageHelper;
        this.configDataManager = configDataManager;
        this.loadingInProgress = new AtomicBoolean(false);
        this.subscriptions = new CompositeDisposable();
        this.awards = (List)(new ArrayList());
        this.itemsPerWidth = BannerSize.DOUBLE.getItemsPerWidth();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
