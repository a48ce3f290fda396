/*
 * Used with compose(); sorts the menu's category list in place by its natural order and passes the
 * same menu object on.
 */
package transform;

import com.dorvono.peppersdk.model.menu.Menu;

import java.util.Collections;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

/**
 * Puts a fetched menu's categories in their sort order.
 */
public class MenuTransformer implements SingleTransformer<Menu, Menu> {

    @Override
    public SingleSource<Menu> apply(Single<Menu> upstream) {
        return upstream.map(menu -> {
            // A menu without categories passes through unsorted.
            if (menu.getCategories() != null) {
                Collections.sort(menu.getCategories());
            }
            return menu;
        });
    }
}
