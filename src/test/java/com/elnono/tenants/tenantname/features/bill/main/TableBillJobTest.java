package com.elnono.tenants.tenantname.features.bill.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;


import com.dorvono.peppersdk.model.order.OrderV4;
import com.elnono.tenants.tenantname.TenantApplication;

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

/** A user joins table 7, sees the table's bill and opens its split by covers. */
@RunWith(RobolectricTestRunner.class)
public class TableBillJobTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void joinTableAndSplitTheBill() throws Exception {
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
    }
}
