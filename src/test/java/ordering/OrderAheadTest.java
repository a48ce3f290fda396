package ordering;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.elnono.tenants.tenantname.features.preorder_oc2.main.PreOrderOC2Activity;
import com.dorvono.peppersdk.model.order.OrderV4;
import com.elnono.tenants.tenantname.TenantApplication;
import com.elnono.tenants.blueowlcoffee.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;


import app.activeorder.ActiveOrderFragment;
import app.order.model.TimeSlot;
import app.preorder.menu.PreOrderMenuFragment;
import start.AppDriver;
import start.ShadowAppResources;

/** Ordering ahead and to a table at St Paul's, from the app's start through the OC2 screens. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowAppResources.class, ShadowFusedLocation.class, ShadowFusedLocation.ShadowSettings.class})
public class OrderAheadTest {
    private Ordering user;

    @Before
    public void setUp() throws Exception {
        user = new Ordering();
        user.savedCard();
        // The user's phone allows the app its location, and the user stands at St Paul's.
        shadowOf(user.driver.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(51.5139);
        here.setLongitude(-0.0998);
        shadowOf((LocationManager) user.driver.app().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        user.driver.home();
    }

    @After
    public void tearDown() {
        user.stop();
    }



    /** The home's order button, then St Paul's from the locations list that it opens. */
    private PreOrderOC2Activity orderAhead() throws Exception {
        user.driver.tapText("Order ahead");
        user.driver.tapText("Blue Owl St Paul's");
        return (PreOrderOC2Activity) user.driver.current();
    }

    /** Back on the home once the ordering screen has finished. */
    private void backHome(PreOrderOC2Activity screen) throws Exception {
        assertTrue(screen.isFinishing());
        user.driver.finished(screen);
    }

    /**
     * The category picker opens over the menu at first and lists the menu's categories as rows, top to bottom;
     * the user taps one by its title, the picker closes and the menu shows that category's products.
     */
    private void pickCategory(String category, String product) throws Exception {
        RecyclerView picker = (RecyclerView) AppDriver.findByIdName(user.driver.current(), "categoriesRecyclerView");
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < picker.getChildCount(); i++) {
            android.view.View title = picker.getChildAt(i).findViewById(R.id.titleTv);
            if (AppDriver.seen(title)) titles.add(((android.widget.TextView) title).getText().toString());
        }
        assertEquals(Arrays.asList("Coffee", "Bakery"), titles);
        assertTrue(picker.getChildAt(1).getTop() >= picker.getChildAt(0).getBottom());
        user.driver.tapText(category);
        assertTrue(!picker.isShown());
        // The menu's header shows the category's title, and beside it, on its line, the mark that it opens the picker.
        android.view.View mark = AppDriver.findByIdName(user.driver.current(), "currentCategoryHeaderIv");
        android.view.View title = ((android.widget.TextSwitcher) AppDriver.findByIdName(user.driver.current(), "currentCategoryHeaderTv")).getCurrentView();
        int[] m = new int[2], t = new int[2];
        mark.getLocationInWindow(m);
        title.getLocationInWindow(t);
        assertTrue(AppDriver.seen(title) && AppDriver.seen(mark) && m[0] >= t[0] + title.getWidth() && m[1] < t[1] + title.getHeight() && t[1] < m[1] + mark.getHeight());
        assertTrue(product + " in " + user.texts(), AppDriver.findText((RecyclerView) AppDriver.findByIdName(user.driver.current(), "menuItemsList"), product) != null);
    }

    /** Taps the product's row on the menu, scrolling down to it; addFromDetails then taps the options, adds it and confirms its longer preparation. */
    private void tapProduct(String title) throws Exception {
        scrollTo("menuItemsList", title);
        user.driver.tapText(title);
    }

    /** Scrolls the list down, as a user does, until it shows the text. */
    private void scrollTo(String listId, String text) throws Exception {
        RecyclerView list = (RecyclerView) AppDriver.findByIdName(user.driver.current(), listId);
        while (AppDriver.findText(list, text) == null && list.canScrollVertically(1)) {
            list.scrollBy(0, list.getHeight());
            user.driver.settle();
        }
        assertTrue(list.isShown() && list.getHeight() > 0);
    }

    private void addFromDetails(String title, String... options) throws Exception {
        tapProduct(title);
        for (String option : options) user.driver.tapText(option);
        addToBasket();
    }

    private void addToBasket() throws Exception {
        user.driver.tap("addToBasket");
        if (user.texts().contains("Longer preparation time")) user.driver.tap("buttonOne");
    }

    /** Taps the menu's basket button and pays with the saved card, confirming the tip and the order. */
    private List<String> checkOut() throws Exception {
        user.driver.tap("incViewBasketButton");
        user.driver.tap("payBtn");
        user.driver.tap("buttonOne");
        user.driver.tap("buttonOne");
        return user.texts();
    }

    /** St Paul's as the stand-in keeps it, open today from an hour before now to two hours after. */
    private JsonObject openFromAnHourAgoToTwoHoursOn(Calendar now) {
        Map<String, JsonObject> locations = ReflectionHelpers.getField(user.server.state(), "locations");
        JsonObject stPauls = locations.get("loc-stpauls");
        int hour = now.get(Calendar.HOUR_OF_DAY);
        stPauls.getAsJsonObject("openingHours").addProperty(now.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.US).toLowerCase(Locale.US),
                String.format(Locale.US, "%02d:00 - %02d:00", Math.max(hour - 1, 0), (hour + 2) % 24));
        return stPauls;
    }

    /** A phone that writes Arabic digits gets the café's slots: the time that the app asks for is ISO text (the server refused it before). */
    @Test
    public void aPhoneThatWritesArabicDigitsGetsTheSlots() throws Exception {
        openFromAnHourAgoToTwoHoursOn(Calendar.getInstance());
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.forLanguageTag("en-GB-u-nu-arab"));
        try {
            List<TimeSlot> slots = orderAhead().getPreOrderUseCase().getAvailableTimeSlots().getValue();
            assertTrue(String.valueOf(slots), slots != null && slots.size() > 1);
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void aSlotPickedAfterTheTimePickerIsTurnedIsTheOneTheMenuShows() throws Exception {
        openFromAnHourAgoToTwoHoursOn(Calendar.getInstance());
        PreOrderOC2Activity screen = orderAhead();
        List<TimeSlot> slots = screen.getPreOrderUseCase().getAvailableTimeSlots().getValue();
        // The user opens the time picker, turns the phone, and picks the second quarter hour in it.
        user.driver.tap("pickupTimeTv");
        screen = (PreOrderOC2Activity) user.driver.turn();
        SimpleDateFormat time = new SimpleDateFormat("h:mm a", Locale.getDefault());
        user.driver.tapText(time.format(slots.get(2).getStart().getTime()));
        user.driver.tap("applyBtn");
        // The menu's header shows the picked slot.
        String shown = ((TextView) user.driver.view("pickupTimeTv")).getText().toString();
        assertTrue(shown + " in " + user.texts(), shown.contains(time.format(slots.get(2).getStart().getTime())));
        assertEquals(slots.get(2), screen.getPreOrderUseCase().getSelectedTimeSlot().getValue().get());
    }

    @Test
    public void ordersAheadForASlotOfTheCafesHoursWithAnOptionTappedAndAQuantityChanged() throws Exception {
        // Today St Paul's is open from an hour ago to two hours on, and its bakery's prices take a 20 % tax on top.
        Calendar now = Calendar.getInstance();
        JsonObject stPauls = openFromAnHourAgoToTwoHoursOn(now);
        JsonObject menu = stPauls.getAsJsonObject("menuV4");
        menu.getAsJsonObject("options").add("taxSchemes", JsonParser.parseString(
                "[{\"id\": \"vat\", \"title\": \"VAT\", \"inclusive\": false, \"rates\": [{\"name\": \"TAKE_AWAY\", \"value\": 0.2}]}]"));
        menu.getAsJsonArray("categories").get(1).getAsJsonObject().addProperty("taxScheme", "vat");
        PreOrderOC2Activity screen = orderAhead();
        // As soon as possible, then the quarter hours from now to today's closing time.
        List<TimeSlot> slots = screen.getPreOrderUseCase().getAvailableTimeSlots().getValue();
        assertEquals(TimeSlot.Companion.getASAP(), slots.get(0));
        long first = slots.get(1).getStart().getTimeInMillis() - now.getTimeInMillis();
        assertTrue(first + " ms", first >= 0 && first < 20 * 60000);
        Calendar close = (Calendar) now.clone();
        close.add(Calendar.HOUR_OF_DAY, 2);
        close.set(Calendar.MINUTE, 0);
        close.set(Calendar.SECOND, 0);
        close.set(Calendar.MILLISECOND, 0);
        assertEquals(close.getTimeInMillis(), slots.get(slots.size() - 1).getEnd().getTimeInMillis());
        // The user picks the second quarter hour in the time picker.
        user.driver.tap("pickupTimeTv");
        SimpleDateFormat time = new SimpleDateFormat("h:mm a", Locale.getDefault());
        user.driver.tapText(time.format(slots.get(2).getStart().getTime()));
        // The wheel draws the picked slot between the slots before and after it.
        android.view.View wheel = AppDriver.findByIdName(user.driver.current(), "timeRV");
        for (TimeSlot slot : slots.subList(1, 4)) {
            android.view.View row = AppDriver.findText(wheel, time.format(slot.getStart().getTime()));
            assertTrue(slot + " in " + user.texts(), row != null && row.getGlobalVisibleRect(new android.graphics.Rect()));
        }
        user.driver.tap("applyBtn");
        pickCategory("Coffee", "Flat white");
        addFromDetails("Flat white", "Oat milk");
        // A Latte with two extra shots: the option's plus, tapped twice.
        tapProduct("Latte");
        user.driver.tap("plusButton");
        user.driver.tap("plusButton");
        assertTrue(user.texts().toString(), user.texts().contains("2 of 2 selected"));
        addToBasket();
        addFromDetails("Butter croissant");
        // On the basket, a second croissant: its line opens its details, whose counter goes up.
        user.driver.tap("incViewBasketButton");
        user.driver.tapText("Butter croissant");
        user.driver.tap("plusButton");
        user.driver.tapText("Update basket");
        List<String> shown = user.texts();
        // 3.20 + 0.40 oat milk, 2 x 2.10 with 20 % VAT, 3.40 + 2 x 0.60 extra shots, and the default 10 % tip,
        // under the checkout's section titles.
        for (String line : new String[] {"Flat white", "Milk: Oat milk", "2", "Butter croissant", "Latte", "Extra shot: 2 x Extra shot", "Items", "£12.40", "VAT", "£0.84", "Tip", "Total to pay",
                string(R.string.bill_checkout_tips_title), string(R.string.bill_checkout_payment_method_title), string(R.string.bill_checkout_payment_info_title)}) {
            assertTrue(line + " in " + shown, shown.contains(line));
        }
        user.driver.tap("payBtn");
        user.driver.tap("buttonOne");
        user.driver.tap("buttonOne");
        shown = user.texts();
        assertTrue(shown.toString(), shown.contains("Your order 101 has been placed. We charged your card."));
        OrderV4 active = ((TenantApplication) user.driver.app()).getStorageHelper().getCurrentPreOrder();
        assertEquals(4, active.getOrderItems().stream().mapToInt(item -> item.getQuantity()).sum());
        assertEquals(slots.get(2).getStart().getTimeInMillis(), active.getOrderTimeSlot().getStart().getTime());
        user.driver.tap("buttonOne");
        backHome(screen);
        // With an order under way, the home's order button shows it and opens it.
        user.driver.tapText("Order 101");
        user.fragment(ActiveOrderFragment.class);
        assertTrue(user.texts().toString(), user.texts().contains("Order 101"));
        assertTrue(user.texts().toString(), user.texts().stream().anyMatch(t -> t.startsWith("Ready at ")));
        // The order's lines with their options and prices, top to bottom, and the way to the café.
        for (String line : new String[] {"Flat white", "Milk: Oat milk", "£3.60", "Latte", "£4.60", "Extra shot: 2 x Extra shot", "Butter croissant",
                string(R.string.view_order_directions_btn)}) {
            scrollTo("itemsList", line);
            assertTrue(line + " in " + user.texts(), user.texts().contains(line));
        }
    }

    private String string(int id) {
        return user.driver.app().getString(id);
    }

    @Test
    public void ordersToATable() throws Exception {
        // The home's order-to-table card, the row's fourth, lists the cafés near the user.
        android.view.View card = AppDriver.findText(user.driver.current().getWindow().getDecorView(), "Order ahead");
        while (!(card instanceof androidx.viewpager.widget.ViewPager)) card = (android.view.View) card.getParent();
        ((androidx.viewpager.widget.ViewPager) card).setCurrentItem(3, false);
        user.driver.settle();
        user.driver.tapText("Order to table");
        ((EditText) AppDriver.findByIdName(user.driver.current(), "tableNumberEt")).setText("12");
        user.driver.settle();
        user.driver.tap("doneBtn");
        user.driver.tap("buttonOne");
        PreOrderOC2Activity screen = (PreOrderOC2Activity) user.driver.follow();
        pickCategory("Bakery", "Butter croissant");
        addFromDetails("Butter croissant");
        List<String> shown = checkOut();
        assertTrue(shown.toString(), shown.contains("Your order 101 is on its way to your table. We charged your card."));
        assertEquals("12", ((TenantApplication) user.driver.app()).getStorageHelper().getCurrentOtt().getDeliveryLocation());
    }

    @Test
    public void emptyBasketAndClosedTimeGetTheAppsMessages() throws Exception {
        Map<String, JsonObject> locations = ReflectionHelpers.getField(user.server.state(), "locations");
        // Without slots, only as soon as possible is left, and the closed location has none.
        locations.get("loc-stpauls").getAsJsonObject("settings").addProperty("timeSlotsEnabled", false);
        PreOrderOC2Activity screen = orderAhead();
        user.fragment(PreOrderMenuFragment.class).getPresenter().openBasket();
        user.driver.settle();
        assertTrue(user.texts().toString(), user.texts().contains("Your basket is empty"));
        screen.finish();
        backHome(screen);

        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        JsonObject hours = new JsonObject();
        for (String day : new String[]{"monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday"}) {
            hours.addProperty(day, hour < 12 ? "20:00 - 20:01" : "04:00 - 04:01");
        }
        locations.get("loc-stpauls").add("openingHours", hours);
        user.driver.tapText("Order ahead");
        user.driver.tapText("Blue Owl St Paul's");
        // The home warns that St Paul's is closed; the user goes on to its menu, which takes no order.
        user.driver.tap("buttonTwo");
        screen = (PreOrderOC2Activity) user.driver.follow();
        pickCategory("Bakery", "Banana bread");
        tapProduct("Banana bread");
        assertTrue(user.texts().toString(), user.texts().contains("This time slot is no longer available."));
        assertTrue(user.texts().toString(), user.texts().contains("This location is closed now and takes no orders."));
        assertTrue(screen.getPreOrderUseCase().getBasketItemsStream().getValue().isEmpty());
    }
}
