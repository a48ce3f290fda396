/*
 * Opens a café's menu page in the in-app browser, then fires the WebView's download listener with
 * a PDF URL. The PDF is served by a JDK HttpServer separate from the app's StandInServer. The test
 * checks that the browser finishes and that the PDF viewer opens and fetches the file exactly
 * once. Both servers are started for each test and stopped in tearDown, before the app process
 * ends.
 */
package com.elnono.tenants.tenantname.features.main.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.elnono.tenants.tenantname.features.main.viewers.PDFViewerActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import ordering.ShadowFusedLocation;
import start.AppDriver;
import start.ShadowAppResources;
import stubs.server.StandInServer;
import venue.Venue;

/** From a café's details the in-app browser opens its web page; a PDF that the page offers opens in the app's PDF viewer. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowAppResources.class, ShadowFusedLocation.class, ShadowFusedLocation.ShadowSettings.class})
public class BrowserAndPdfJobTest {
    // A minimal PDF in ASCII. Its length is sent as the response length and also passed to
    // onDownloadStart.
    private static final byte[] PDF = ("%PDF-1.1\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n"
            + "2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 200 200]>>endobj\n"
            + "trailer<</Root 1 0 R>>\n%%EOF\n").getBytes(StandardCharsets.US_ASCII);
    private StandInServer server;
    private HttpServer files;
    // volatile because the HttpServer handler thread increments it while the test thread reads it.
    private volatile int pdfFetches;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0);
        // Port 0 lets the system pick a free port, read back later through getAddress(); a backlog
        // of 0 takes the system default.
        files = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        files.createContext("/menu.pdf", exchange -> {
            pdfFetches++;
            exchange.getResponseHeaders().add("Content-Type", "application/pdf");
            // A fixed length equal to the exact byte count, so the body is not sent chunked.
            exchange.sendResponseHeaders(200, PDF.length);
            exchange.getResponseBody().write(PDF);
            exchange.close();
        });
        files.start();
    }

    @After
    public void tearDown() {
        // stop(0) returns without waiting for open exchanges to finish.
        files.stop(0);
        server.stop();
        AppDriver.endProcess();
    }

    @Test
    public void aWebPageAndItsPdf() throws Exception {
        AppDriver driver = Venue.atStPauls(server);
        driver.home();
        driver.tapText("All caf");
        driver.tapText("Blue Owl St Paul's");
        // St Paul's offers its menu as a web page (the server's location buttons).
        BrowserActivity browser = (BrowserActivity) driver.tapText("Our menu");
        // Robolectric's WebView shows no page and takes no size: the page is read from the view itself.
        WebView web = browser.findViewById(com.elnono.tenants.blueowlcoffee.R.id.webView);
        assertEquals("https://blueowl.example/menu", shadowOf(web).getLastLoadedUrl());

        // Built from the port the files server actually bound.
        String pdf = "http://127.0.0.1:" + files.getAddress().getPort() + "/menu.pdf";
        // Calls the listener that the browser registered on the WebView directly, with a PDF mime
        // type and size, as a page's download would.
        shadowOf(web).getDownloadListener().onDownloadStart(pdf, "robolectric", null, "application/pdf", PDF.length);
        // Handing the PDF off finishes the browser activity.
        assertTrue(browser.isFinishing());
        PDFViewerActivity viewer = (PDFViewerActivity) driver.follow();
        // The viewer fetches the file itself; PdfRenderer's pages need java.io opened to the JVM (not under qt.sh).
        assertEquals(1, pdfFetches);
        assertNotNull(AppDriver.findByIdName(viewer, "pdfContentViewpager"));
    }
}
