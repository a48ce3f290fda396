/*
 * Serves call-to-action pages built by moduleItemFactory from the module's items, two per width
 * and with no cap on the count. load reports ready at once since the items are already in the
 * module.
 */
package app.home.modules;

import android.view.View;
import android.view.ViewGroup;

import com.dorvono.peppersdk.model.view.Module;
import com.dorvono.peppersdk.model.view.ModuleItem;

import java.util.List;

import app.modules.ModuleViewFactory;

import kotlin.collections.CollectionsKt;

public final class ModuleItemsContent implements ModuleContentSource {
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
        // Null items give zero pages.
        return items != null ? items.size() : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup collection, int position) {
        ModuleItem item = null;
        List items = this.module.getItems();
        if (items != null) {
            item = (ModuleItem)CollectionsKt.getOrNull(items, position);
        }

        // Null from getOrNull means the position is out of range or the item is null; either case
        // throws IllegalArgumentException.
        if (item == null) {
            throw new IllegalArgumentException();
        } else {
            View itemView = this.moduleItemFactory.createCtaItem(this.module, item, collection);
            collection.addView(itemView);
            return itemView;
        }
    }

    public ModuleItemsContent(Module module, ModuleViewFactory moduleItemFactory) {
        super();
        this.module = module;
        this.moduleItemFactory = moduleItemFactory;
        // Fixed at two, unlike the sources that read the module's banner size.
        this.itemsPerWidth = 2;
    }
}
