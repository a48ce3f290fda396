/*
 * Declares what a pre-order menu presenter offers its MenuView. It exposes reactive streams for
 * categories, menu rows, the selected category, filters and the loading flag. It also maps between
 * categories and row positions and handles user actions on products, recent orders and the basket.
 * The view subscribes to the streams and forwards taps to the action methods, while
 * updateCategoryGroup chooses which group of categories the rows are built from.
 */
package app.preorder.menu;

import app.filter.AbstractMenuCategory;
import android.view.View;

import app.order.model.BasketInfo;
import app.order.model.MenuCategoryGroup;
import app.order.model.MenuFilterGroup;
import app.order.model.RecentOrder;
import app.order.model.PreorderFilter;

import com.dorvono.peppersdk.model.order.OrderScenario;

import io.reactivex.Observable;

import java.util.List;

import app.injection3.BaseController;

import app.menu.Product;

import app.filter.MenuRow;

public abstract class MenuPresenterBase extends BaseController<MenuView> {
    public abstract Observable<List<AbstractMenuCategory>> categoriesObservable();
    public abstract Observable<List<MenuFilterGroup>> matchingPreviousOrdersObservable();
    public abstract OrderScenario getOrderScenario();

    public abstract Observable<Boolean> isLoadingObservable();
    public abstract Observable<List<MenuRow>> menuDataObservable();
    public abstract Observable<AbstractMenuCategory> selectedCategoryObservable();
    public abstract Observable<List<PreorderFilter>> previousOrdersObservable();

    /**
     * Gives the row position for a category, the reverse of selectCategoryAt.
     */
    public abstract int indexOfCategory(AbstractMenuCategory menuCategory);
    public abstract int selectedCategoryIndex();

    public abstract AbstractMenuCategory selectCategoryAt(int menuRowNumber);

    public abstract Observable<BasketInfo> selectedGroupObservable();
    public abstract void updateCategoryGroup(MenuCategoryGroup menuCategoryGroup);


    public abstract void addProductToBasket(Product product, int quantity);
    public abstract void openProduct(Product product, View productTitle, View productImage);
    public abstract void reorder(RecentOrder recentOrder);
    public abstract void openOrder(RecentOrder recentOrder);
    public abstract void openBasket();
}
