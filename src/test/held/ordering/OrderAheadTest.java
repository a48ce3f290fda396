package ordering;

import static org.junit.Assert.assertTrue;

import com.dorvono.peppersdk.model.locations.Location;
import com.dorvono.peppersdk.model.menu.MenuV4Category;
import com.dorvono.peppersdk.model.order.OrderScenario;
import com.elnono.tenants.tenantname.features.preorder_oc2.main.PreOrderOC2Activity;
import com.elnono.tenants.tenantname.features.preorder_oc2.model.PreOrderUseCase;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.menu.Product;
import app.preorder.checkout.PreOrderCheckoutFragment;
import app.preorder.menu.PreOrderMenuFragment;
import product.ui.ProductDetailsOc2Fragment;

/** Issue 9: ordering ahead and to a table at St Paul's, through the OC2 screens. */
@RunWith(RobolectricTestRunner.class)
public class OrderAheadTest {
    private Ordering user;

    @Before
    public void setUp() throws Exception {
        user = new Ordering();
    }

    @After
    public void tearDown() {
        user.stop();
    }

    private PreOrderOC2Activity openMenu(OrderScenario scenario, String table) throws Exception {
        Location location = new Gson().fromJson("{\"_id\":\"loc-stpauls\"}", Location.class);
        return (PreOrderOC2Activity) user.open(PreOrderOC2Activity.Companion.createIntent(
                user.driver.app(), scenario, location, table, null, null));
    }

    private static Product product(PreOrderUseCase useCase, String id) {
        for (List<Product> products : useCase.getFilteredMenuCategories().blockingFirst().values()) {
            for (Product product : products) if (id.equals(product.getProductId())) return product;
        }
        throw new AssertionError("no product " + id);
    }

    @Test
    public void ordersTwoProductsAheadForATimeSlotAndSeesTheActiveOrder() throws Exception {
        PreOrderOC2Activity screen = openMenu(OrderScenario.PREORDER, null);
        PreOrderUseCase useCase = screen.getPreOrderUseCase();
        System.out.println("TEXTS " + user.texts());
        
        PreOrderMenuFragment menu = user.fragment(PreOrderMenuFragment.class);
        Product croissant = product(useCase, "croissant");
        System.out.println("AVAIL " + useCase.getIsOrderingEnabled() + " " + useCase.getIsOrderingAvailableNow() + " cust " + croissant.hasCustomizations() + " brand[" + croissant.getBrand() + "] ing[" + croissant.getIngredients() + "] det[" + croissant.getDetail() + "] " + croissant.getNutritionInformation() + croissant.getTagCategories() + croissant.getAllergens() + croissant.getOptions() + croissant.getMaxQuantity() + croissant.getModifiers());
        menu.getPresenter().addProductToBasket(croissant, 1);
        Product flatWhite = product(useCase, "flat-white");
        menu.getPresenter().openProduct(flatWhite, new android.view.View(screen), new android.view.View(screen));
        user.driver.settle();
        ProductDetailsOc2Fragment details = user.fragment(ProductDetailsOc2Fragment.class);
        Product chosen = ((io.reactivex.subjects.BehaviorSubject<Product>) details.getPresenter().observeProduct()).getValue();
        chosen.getModifiers().get(0).setSelectedOptions(Collections.singletonList("oat"));
        details.getPresenter().selectProduct(chosen);
        System.out.println("VALID " + ((com.elnono.tenants.tenantname.features.preorder_oc2.productdetails.ProductDetailsOC2Presenter) details.getPresenter()).validateProduct2(chosen) + " avail " + chosen.isAvailable() + " asap " + useCase.extendsAsapPrepTime(chosen) + " mods " + chosen.getModifiers().get(0).getId());
        user.tap("addToBasket");
        System.out.println("AFTERADD " + user.texts());
        user.tap("buttonOne");
        System.out.println("AFTERCONF " + user.texts());
        System.out.println("BASKET " + useCase.getBasketItemsStream().getValue());
        menu.getPresenter().openBasket();
        user.driver.settle();
        System.out.println("TEXTS " + user.texts());
        user.printFragments();
    }
}
