/*
 * Declares what the menu-categories screen reads and calls: streams for the basket summary,
 * category groups, available and selected filters and the loading state, the current order
 * scenario, and two actions, reload and selection of a category group.
 */
package preorder.menu;

import app.injection3.BaseController;
import app.order.model.BasketInfo;
import app.order.model.MenuCategoryGroup;
import app.order.model.MenuFilterGroup;
import app.order.model.PreorderFilter;

import com.dorvono.peppersdk.model.order.OrderScenario;

import io.reactivex.Observable;

import java.util.List;

public abstract class PreOrderPresenter extends BaseController<Object> {
  public abstract Observable<BasketInfo> getBasketSummary();

  public abstract Observable<List<MenuCategoryGroup>> getCategoryGroups();

  public abstract Observable<List<MenuFilterGroup>> getFilters();

  public abstract OrderScenario getScenario();

  public abstract Observable<List<PreorderFilter>> getSelectedFilters();

  public abstract Observable<Boolean> isLoading();

  public abstract void reload();

  public abstract void selectItem(MenuCategoryGroup menuCategoryGroup);
}
