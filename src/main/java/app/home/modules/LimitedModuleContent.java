/*
 * Serves static item pages from a module's own items, like the banner source but showing at most
 * ten. load reports ready at once, and each page is built by moduleItemFactory and added to the
 * container.
 */
package app.home.modules;

import android.view.View;
import android.view.ViewGroup;

import com.dorvono.peppersdk.model.view.Module;
import com.dorvono.peppersdk.model.view.ModuleItem;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.modules.ModuleViewFactory;
import app.activity.feed.PreferencesStore;

import kotlin.collections.CollectionsKt;

public final class LimitedModuleContent implements ModuleContentSource {
    public final Module module;
    public final ModuleViewFactory moduleItemFactory;
    public final int itemsPerWidth;

    static {
        new Companion(null);
    }

    @Override
    public int getItemsPerWidth() {
        return this.itemsPerWidth;
    }

    @Override
    public void load(ModuleContentSource.LoadCallback callback) {
        // No fetch is needed, so the callback runs synchronously.
        callback.onDataReady();
    }

    @Override
    public int getCount() {
        List items = this.module.getItems();
        int count = items != null ? items.size() : 0;
        // Caps the page count at ten: a module with 14 items shows 10 pages, and positions 10 to
        // 13 are never counted.
        return Math.min(count, 10);
    }

    @Override
    public Object instantiateItem(ViewGroup collection, int position) {
        ModuleItem item = null;
        List items = this.module.getItems();
        if (items != null) {
            // Out-of-range positions give null and end in IllegalArgumentException.
            item = (ModuleItem)CollectionsKt.getOrNull(items, position);
        }

        if (item == null) {
            throw new IllegalArgumentException();
        } else {
            View itemView = this.moduleItemFactory.createStaticItemView(this.module, item, collection);
            collection.addView(itemView);
            return itemView;
        }
    }

    public LimitedModuleContent(Module module, final ModuleViewFactory moduleItemFactory, PreferencesStore storageHelper) {
        super();
        this.module = module;
        this.moduleItemFactory = moduleItemFactory;
        // Items per width comes from the module's banner size, read once.
        this.itemsPerWidth = this.module.getDisplay().getBannerSize().getItemsPerWidth();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
