/*
 * Two calls the presenter makes independently, one per stream: the groups to list and the
 * selection to mark.
 */
package preorder.filters;

import app.order.model.MenuFilterGroup;
import app.order.model.PreorderFilter;

import java.util.List;

/**
 * View of the filters screen: the menu's filter groups and the filters selected among them.
 */
public interface FiltersView {

    void showFilterGroups(List<MenuFilterGroup> groups);

    void showSelectedFilters(List<PreorderFilter> selected);
}
