/*
 * The same in-place category sort for MenuV4 menus, returning the same object.
 */
package transform;

import com.dorvono.peppersdk.model.menu.MenuV4;

import java.util.Collections;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

/**
 * Puts a fetched menu's categories in their sort order.
 */
public class MenuV4Transformer implements SingleTransformer<MenuV4, MenuV4> {

    @Override
    public SingleSource<MenuV4> apply(Single<MenuV4> upstream) {
        return upstream.map(menu -> {
            // A null category list makes sort throw, and map delivers that as the Single's error.
            Collections.sort(menu.getCategories());
            return menu;
        });
    }
}
