package com.elnono.tenants.tenantname.features.bill.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;


import com.dorvono.peppersdk.model.cards.AddCardRequest;
import com.dorvono.peppersdk.model.cards.Card;
import com.dorvono.peppersdk.model.order.OrderV4;
import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.TenantApplication;
import com.elnono.tenants.tenantname.managers.FeatureFlags.FeatureFlag;
import com.elnono.tenants.tenantname.managers.FeatureFlags;

import io.reactivex.observers.TestObserver;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.activity.feed.PepperRepository;
import app.menu.UuidKeyedMap;
import app.payment.LocalizedResources;
import app.util2.NetworkErrorHandler;
import client.ApiClient;
import start.AppDriver;
import stubs.server.StandInServer;
import venue.Venue;

/** A user joins table 7, sees the table's bill and pays it split by covers and by items. */
@RunWith(RobolectricTestRunner.class)
public class TableBillJobTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0);
    }

    @After
    public void tearDown() {
        FeatureFlags.setOverride(FeatureFlag.BILL_SPLITTING_BY_PERCENTAGE, null);
        server.stop();
    }

    @Test
    public void joinTableAndPayItsBillSplit() throws Exception {
        AppDriver driver = Venue.signedIn(server);
        // Joining table 7 as the start-order screen does once the table is entered.
        TenantApplication app = (TenantApplication) driver.app();
        EventBus bus = new EventBus();
        PepperRepository repository = new PepperRepository(app.getStorageHelper(), ApiClient.getInstance(), bus,
                new NetworkErrorHandler(bus, new LocalizedResources(app)));
        List<OrderV4> joined = new ArrayList<>();
        repository.placeOrder("loc-stpauls", "7", null, true, new UuidKeyedMap(), null).subscribe(joined::add, Throwable::printStackTrace);
        while (joined.isEmpty()) driver.settle();

        Intent toBill = new Intent(app, BillMainActivity.class).putExtra("order_id", joined.get(0).getId());
        BillMainActivity bill = Venue.open(driver, BillMainActivity.class, toBill);
        List<String> shown = AppDriver.texts(bill);
        assertTrue(shown.toString(), shown.contains("Pay £8.50") && shown.contains("Table 7"));

        AppDriver.findByIdName(bill, "splitBtn").performClick();
        driver.settle();
        // The table's bill splits by covers: the dialog opens on the order's total.
        assertNotNull(AppDriver.findByIdName(bill, "splitCoversTv"));
        assertEquals("£8.50", ((android.widget.TextView) AppDriver.findByIdName(bill, "orderPriceTv")).getText().toString());

        // The user saved a card earlier and pays 1 of 2 covers: the server's bill keeps the other half.
        savedCard(driver);
        View dialog = AppDriver.dialogRoots(bill).get(0);
        View moreCovers = dialog.findViewById(R.id.incSplitCoversBtn);
        moreCovers.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        moreCovers.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 0, 0, 0));
        dialog.findViewById(R.id.payBtn).performClick();
        driver.settle();
        String orderId = joined.get(0).getId();
        payWithoutTip(driver, bill);
        assertEquals(4.25, serverOrder(driver, orderId).getTotals().getBalance(), 0.001);

        // Split by items (the tenant without split by covers): the user claims the croissant and pays it.
        FeatureFlags.setOverride(FeatureFlag.BILL_SPLITTING_BY_PERCENTAGE, false);
        AppDriver.findByIdName(bill, "splitBtn").performClick();
        driver.settle();
        RecyclerView items = (RecyclerView) AppDriver.findByIdName(bill, "mainItemsRv");
        items.getChildAt(items.getChildCount() - 1).performClick();
        driver.settle();
        AppDriver.findByIdName(bill, "confirmBtn").performClick();
        driver.settle();
        payWithoutTip(driver, bill);
        assertEquals(4.25 - 2.10, serverOrder(driver, orderId).getTotals().getBalance(), 0.001);
    }

    private static void payWithoutTip(AppDriver driver, BillMainActivity bill) throws Exception {
        tap(driver, bill, "0%");
        AppDriver.findByIdName(bill, "payBtn").performClick();
        driver.settle();
        tap(driver, bill, "OK");
    }

    /** Taps the shown text, in the window or its dialogs. */
    private static void tap(AppDriver driver, BillMainActivity bill, String text) throws Exception {
        for (int attempt = 0; attempt < 3; attempt++, driver.settle()) {
            List<View> roots = new ArrayList<>(AppDriver.dialogRoots(bill));
            roots.add(0, bill.getWindow().getDecorView());
            for (View root : roots) {
                ArrayList<View> found = new ArrayList<>();
                root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
                for (View view : found) {
                    if (view.isShown() && ((android.widget.TextView) view).getText().toString().equals(text)) {
                        view.performClick();
                        driver.settle();
                        return;
                    }
                }
            }
        }
        throw new AssertionError("no " + text + " in " + AppDriver.texts(bill));
    }

    private static void savedCard(AppDriver driver) throws Exception {
        TestObserver<Card> added = ApiClient.getInstance().addCard(new AddCardRequest("4242", "VISA", "12/30", "tok_visa",
                AddCardRequest.Provider.STRIPE, "CARD", null, null, null, "tok_visa")).test();
        while (added.valueCount() == 0 && added.errorCount() == 0) driver.settle();
        added.assertNoErrors();
        ((TenantApplication) driver.app()).getStorageHelper().savePaymentCard(added.values().get(0));
    }

    private static OrderV4 serverOrder(AppDriver driver, String id) throws Exception {
        TestObserver<OrderV4> order = ApiClient.getInstance().getOrderV4(id).test();
        while (order.valueCount() == 0 && order.errorCount() == 0) driver.settle();
        return order.values().get(0);
    }
}
