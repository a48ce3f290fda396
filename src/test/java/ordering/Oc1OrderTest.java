/*
 * Drives the first ordering generation from the home through an Ordering helper that owns the test
 * server and the driver. setUp turns on the tenant's orderingVersionOneEnabled setting in the
 * server's seed, reached by reflection, and saves a card before any screen opens. Tests reach
 * screens by tapping shown texts in order, and openBasket is the shared path that fills the basket
 * with a flat white and a croissant. Tests that change the server's menu do so before calling
 * openBasket, so the app loads the changed menu. choose, up, at and top reach what a tap by text
 * cannot: popup list items, the toolbar's back arrow and screen positions.
 */
package ordering;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;


import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import com.elnono.tenants.tenantname.features.main.MainActivity;

import app.basket.BasketFragment;
import app.basket.BasketPresenterImpl;
import start.AppDriver;
import start.ShadowAppResources;

/**
 * The first ordering generation, from the app's start, for a tenant whose settings choose it
 * (orderingVersionOneEnabled): Order ahead, St Paul's, its menu, the basket, the order and its tracking.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAppResources.class)
public class Oc1OrderTest {
    /**
     * Rebuilt in setUp for each test and stopped in tearDown.
     */
    private Ordering user;

    @Before
    public void setUp() throws Exception {
        user = new Ordering();
        // The tenant's setting that the home's Order ahead reads to open the first generation's screens.
        JsonObject seed = ReflectionHelpers.getField(user.server.state(), "seed");
        seed.getAsJsonObject("settings").addProperty("orderingVersionOneEnabled", true);
        user.savedCard();
    }

    @After
    public void tearDown() {
        user.stop();
    }

    @Test
    public void ordersFromTheOc1MenuAndSeesTheOrderTrackedToCompletion() throws Exception {
        openBasket();
        // The basket's lines, its labelled tip and total and its button's word.
        assertTrue(user.texts().toString(), user.texts().containsAll(Arrays.asList("Flat white", "Butter croissant", "Tip (10.00%)", "Order total", "£5.83", "Pay")));
        // Each label on its amount's line, left of it; Pay a button below them, off the screen's edge.
        assertTrue(at("Tip (10.00%)")[1] == at("£0.53")[1] && at("Tip (10.00%)")[0] < at("£0.53")[0]);
        assertTrue(at("Order total")[1] == at("£5.83")[1] && at("Order total")[0] < at("£5.83")[0]);
        // A positive left position and a background show Pay as a drawn button, not as bare text.
        assertTrue(at("Pay")[1] > at("£5.83")[1] && at("Pay")[0] > 0 && user.driver.view("checkoutButton").getBackground() != null);
        // A line's sheet: its title, the counter at the line's count, then Update basket.
        user.driver.tapText("Flat white");
        // The sheet's last two texts are the counter's title and the button.
        assertEquals(Arrays.asList("Quantity", "Update basket"), user.texts().subList(user.texts().size() - 2, user.texts().size()));
        // The counter starts at the line's count of 1.
        assertEquals(1, ((com.shawnlin.numberpicker.NumberPicker) user.driver.view("valuePicker")).getValue());
        user.driver.tapText("Update basket");
        // Prepaid: the balance is topped up first, then the order is confirmed and placed.
        for (String id : new String[] {"checkoutButton", "buttonOne", "buttonOne", "checkoutButton", "buttonOne"}) user.driver.tap(id);
        // The placed message carries the order's number; if no text matches, the result is null
        // and the next assertion fails.
        String placed = user.texts().stream().filter(t -> t.matches("Your order \\d+ has been placed. We charged your card.")).findFirst().orElse(null);
        assertNotNull(user.texts().toString(), placed);
        user.driver.tap("buttonOne");
        // The stand-in server completes the order a few seconds later; back on the home, the app reads it
        // again and its Order ahead card tells that the order is done and when it will be ready.
        Thread.sleep(5000);
        while (!(user.driver.current() instanceof MainActivity)) user.driver.back();
        // split(" ")[2] is the third word of the placed message, the order's number: "Your order
        // 17 has…" gives "17".
        assertTrue(user.texts().toString(), user.texts().contains("Pre-order " + placed.split(" ")[2] + "\n10–15 min"));
    }

    /** Tax is worked out on the device from the menu's schemes: exclusive adds, inclusive is already in the price. */
    @Test
    public void onlyTaxOfTheMenusExclusiveSchemesIsAdded() throws Exception {
        // The server's per-location data, reached by reflection and changed in place before
        // openBasket, so the menu the app loads holds the tax schemes.
        Map<String, JsonObject> locations = ReflectionHelpers.getField(user.server.state(), "locations");
        JsonObject menu = locations.get("loc-stpauls").getAsJsonObject("menu");
        // Two schemes are added: vat, exclusive, with different eat-in and take-away rates, and
        // incl, inclusive; no category uses incl until later.
        menu.add("options", JsonParser.parseString("{\"tags\": [], \"taxSchemes\": ["
                + "{\"id\": \"vat\", \"inclusive\": false, \"rates\": [{\"name\": \"EAT_IN\", \"value\": 0.5}, {\"name\": \"TAKE_AWAY\", \"value\": 0.2}]},"
                + "{\"id\": \"incl\", \"inclusive\": true, \"rates\": [{\"name\": \"TAKE_AWAY\", \"value\": 0.2}]}]}"));
        // Index 1 is the second category, the one the croissant comes from, so only the croissant
        // is taxed at first.
        menu.getAsJsonArray("categories").get(1).getAsJsonObject().addProperty("taxScheme", "vat");
        openBasket();
        BasketPresenterImpl basket = (BasketPresenterImpl) user.fragment(BasketFragment.class).getPresenter();
        // Croissant 2.10 at the take-away 20 %; the flat white carries no scheme.
        assertEquals(0.42, basket.calculateTaxTotal(), 1e-9);
        assertEquals(basket.getBasketSubtotal() + basket.getTipAmount() + 0.42, basket.getTotalDue(), 1e-9);

        // Changed on the presenter's own loaded menu rather than on the server, and read by the
        // next calculation.
        basket.menuProvider.menu.getCategories().get(0).setTaxScheme("incl");
        // The flat white's price already holds its 20 %, so the croissant's 0.42 is still owed.
        assertEquals(0.42, basket.calculateTaxTotal(), 1e-9);
        assertEquals(basket.getBasketSubtotal() + basket.getTipAmount() + 0.42, basket.getTotalDue(), 1e-9);
    }

    /** Favourites: the empty tab reads its words; a product added from the menu's ⋮ shows on the tab at once. */
    @Test
    public void aFavouriteAddedFromTheMenuShowsOnTheFavouritesTabAtOnce() throws Exception {
        user.driver.home();
        for (String text : new String[] {"Order ahead", "Blue Owl St Paul's", "Favourites"}) user.driver.tapText(text);
        // The empty tab must show its message before anything is added.
        assertTrue(user.texts().toString(), user.texts().contains("You have no favourites yet."));
        for (String text : new String[] {"Menu", "Coffee"}) user.driver.tapText(text);
        // The Flat white row's ⋮, then Add to favourites in the menu that it opens over the screen.
        user.driver.tap("moreButton");
        choose("Add to favourites");
        user.driver.tapText("Favourites");
        // The texts are joined with |, so the name and its price must be adjacent and in that
        // order.
        assertTrue(user.texts().toString(), String.join("|", user.texts()).contains("Flat white|£3.20"));
    }

    /** Edit favourite opens the favourite's details; Save changes that favourite in its place and adds none. */
    @Test
    public void editingAFavouriteChangesItInItsPlace() throws Exception {
        user.driver.home();
        // Espresso opens its details, where Save as favourite stores the first favourite with its
        // Single option.
        for (String text : new String[] {"Order ahead", "Blue Owl St Paul's", "Menu", "Coffee", "Espresso", "Save as favourite"}) user.driver.tapText(text);
        up();
        // Back on the menu, a row's ⋮ adds a second favourite, the Flat white in the list checked
        // next.
        user.driver.tap("moreButton");
        choose("Add to favourites");
        user.driver.tapText("Favourites");
        // Espresso with Single must be listed ahead of the Flat white.
        assertTrue(user.texts().toString(), String.join("|", user.texts()).contains("Espresso|Single|£2.40|Flat white|£3.20"));
        // The first row's ⋮, Edit favourite; its Shots from Single to Double, saved.
        user.driver.tap("moreButton");
        choose("Edit favourite");
        // Single is the Shots option's current choice; tapping it opens its choices, which choose
        // then picks from.
        user.driver.tapText("Single");
        choose("Double");
        user.driver.tapText("Save as favourite");
        // Saved again on the same screen, back to Single: the favourite just saved changes.
        user.driver.tapText("Double");
        choose("Single");
        user.driver.tapText("Save as favourite");
        up();
        user.driver.tapText("Favourites");
        assertTrue(user.texts().toString(), String.join("|", user.texts()).contains("Espresso|Single|£2.40|Flat white|£3.20"));
        // No Double anywhere shows the first save changed the favourite rather than adding
        // another.
        assertFalse(user.texts().toString(), user.texts().contains("Double"));
    }

    /** Taps the item in the list that stands over the screen (a ⋮'s menu, a spinner's choices). */
    private void choose(String text) throws Exception {
        // WindowManagerGlobal's private list of added window views; the last entry is the newest
        // window, the popup over the screen.
        List<View> windows = ReflectionHelpers.getField(android.view.WindowManagerGlobal.getInstance(), "mViews");
        View item = AppDriver.findText(windows.get(windows.size() - 1), text);
        while (!(item.getParent() instanceof ListView)) item = (View) item.getParent();
        ListView list = (ListView) item.getParent();
        // Clicks through the list so its item-click listener runs, with the item's position and an
        // id of 0.
        list.performItemClick(item, list.getPositionForView(item), 0);
        user.driver.settle();
    }

    /** The bar's back arrow. */
    private void up() throws Exception {
        ArrayList<View> up = new ArrayList<>();
        // Found by content description, not by id, and get(0) takes the first match.
        user.driver.view("toolbar").findViewsWithText(up, "Navigate up", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        up.get(0).performClick();
        user.driver.settle();
    }

    /** Where the shown text stands on the screen (left, top). */
    private int[] at(String text) {
        // Screen coordinates, with [0] the left and [1] the top.
        int[] xy = new int[2];
        AppDriver.findText(user.driver.current().getWindow().getDecorView(), text).getLocationOnScreen(xy);
        return xy;
    }

    /** From the app's start: Order ahead at St Paul's, a flat white and a croissant from its menu, then the basket. */
    private void openBasket() throws Exception {
        user.driver.home();
        // Each tap needs the screen the previous one opened, so this list's order is the path
        // through the screens.
        for (String text : new String[] {"Order ahead", "Blue Owl St Paul's", "Menu", "Coffee", "Flat white", "Coffee", "Bakery", "Butter croissant"}) user.driver.tapText(text);
        // The categories read title, then count in the basket; a product reads name, price, count.
        assertTrue(user.texts().toString(), String.join("|", user.texts()).contains("Coffee|1|Bakery|1|Butter croissant|£2.10|1"));
        // Beside each count its basket mark shows (view finds only a shown view with a size): the category row's, the product row's.
        for (String id : new String[] {"categoryBasketImage", "basketImage"}) assertEquals(id, com.elnono.tenants.blueowlcoffee.R.drawable.ic_basket,
                org.robolectric.Shadows.shadowOf(((android.widget.ImageView) user.driver.view(id)).getDrawable()).getCreatedFromResId());
        // Leaves the caller on the basket screen.
        user.driver.tapText("View basket");
    }

    /** A product with options opens its details: it reads in order, saves as a favourite, goes back, adds the chosen count. */
    @Test
    public void productDetailsReadInOrderSaveAFavouriteAndAddTheChosenCount() throws Exception {
        user.driver.home();
        for (String text : new String[] {"Order ahead", "Blue Owl St Paul's", "Menu", "Coffee", "Espresso"}) user.driver.tapText(text);
        // The bar reads the product's name; then its image, name, descriptions, option, the counter and the two buttons.
        assertEquals(Arrays.asList("Espresso", "Espresso", "Short and strong", "Our house blend, pulled short.", "Shots", "Single", "Add to basket", "Save as favourite"), user.texts());
        int[] tops = {top(user.driver.view("toolbar")), top(user.driver.view("productImage")), top(user.driver.view("fixedToolbarTitle")), at("Short and strong")[1],
                at("Our house blend")[1], at("Shots")[1], at("Single")[1], top(user.driver.view("quantityCounter")), at("Add to basket")[1], at("Save as favourite")[1]};
        // Each top must be strictly below the one before it, giving the reading order from the
        // toolbar to Save as favourite.
        for (int i = 1; i < tops.length; i++) assertTrue(Arrays.toString(tops), tops[i - 1] < tops[i]);
        // A BitmapDrawable shows that a bitmap is set on the product's image view.
        assertTrue(((android.widget.ImageView) user.driver.view("productImage")).getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        user.driver.tapText("Save as favourite");
        // The bar's back arrow returns to the menu, whose Favourites tab lists the saved product with its option.
        up();
        user.driver.tapText("Favourites");
        assertTrue(user.texts().toString(), String.join("|", user.texts()).contains("Espresso|Single|£2.40"));
        // Two of it, from its details, into the basket.
        for (String text : new String[] {"Menu", "Espresso"}) user.driver.tapText(text);
        // plusButton raises the counter from 1 to 2, so the basket line reads 2 × £2.40 = £4.80.
        user.driver.tap("plusButton");
        user.driver.tapText("Add to basket");
        user.driver.tapText("View basket");
        assertTrue(user.texts().toString(), String.join("|", user.texts()).contains("2|Espresso|£4.80|Single"));
    }

    /**
     * The view's top on the screen, in pixels.
     */
    private static int top(View view) {
        int[] xy = new int[2];
        view.getLocationOnScreen(xy);
        return xy[1];
    }
}
