/*
 * Serves banner pages from items already held in the module, so load reports ready at once and
 * nothing is fetched. The page count follows the item list. Each page is a static item view built
 * by moduleItemFactory and added to the given container.
 */
package app.home.modules;

import android.view.View;
import android.view.ViewGroup;

import com.dorvono.peppersdk.model.view.Module;
import com.dorvono.peppersdk.model.view.ModuleItem;

import java.util.List;

import app.modules.ModuleViewFactory;
import app.activity.feed.PreferencesStore;

import kotlin.collections.CollectionsKt;

public final class BannerModuleContent implements ModuleContentSource {
    public final Module module;
    public final ModuleViewFactory moduleItemFactory;
    public final int itemsPerWidth;

    @Override
    public int getItemsPerWidth() {
        return this.itemsPerWidth;
    }

    @Override
    public void load(ModuleContentSource.LoadCallback callback) {
        callback.onDataReady();
    }

    @Override
    public int getCount() {
        List items = this.module.getItems();
        // A module without items yields zero pages.
        return items != null ? items.size() : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup collection, int position) {
        ModuleItem item = null;
        List items = this.module.getItems();
        if (items != null) {
            // getOrNull gives null for a position past the end, which leads to the
            // IllegalArgumentException below.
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

    public BannerModuleContent(Module module, final ModuleViewFactory moduleItemFactory, PreferencesStore storageHelper) {
        super();
        this.module = module;
        this.moduleItemFactory = moduleItemFactory;
        // Read once here from the module's banner size.
        this.itemsPerWidth = this.module.getDisplay().getBannerSize().getItemsPerWidth();
    }
}
