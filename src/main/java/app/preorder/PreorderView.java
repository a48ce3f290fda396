/*
 * Calls the presenter makes back into the screen: show the categories, an error message, or a
 * product's details.
 */
package app.preorder;

import java.util.List;

import app.injection3.BaseView;
import app.menu.MenuSection;
import app.menu.Product;

public interface PreorderView extends BaseView {

    void showCategories(List<MenuSection> categories);

    void showError(String error);

    void showProductDetails(Product product);
}
