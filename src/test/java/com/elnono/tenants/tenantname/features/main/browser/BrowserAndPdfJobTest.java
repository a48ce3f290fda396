package com.elnono.tenants.tenantname.features.main.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.elnono.tenants.tenantname.features.main.viewers.PDFViewerActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import start.AppDriver;
import stubs.server.StandInServer;
import venue.Venue;

/** The in-app browser opens a web page; a PDF that the page offers opens in the app's PDF viewer. */
@RunWith(RobolectricTestRunner.class)
public class BrowserAndPdfJobTest {
    private static final byte[] PDF = ("%PDF-1.1\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n"
            + "2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 200 200]>>endobj\n"
            + "trailer<</Root 1 0 R>>\n%%EOF\n").getBytes(StandardCharsets.US_ASCII);
    private StandInServer server;
    private HttpServer files;
    private volatile int pdfFetches;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0);
        files = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        files.createContext("/menu.pdf", exchange -> {
            pdfFetches++;
            exchange.getResponseHeaders().add("Content-Type", "application/pdf");
            exchange.sendResponseHeaders(200, PDF.length);
            exchange.getResponseBody().write(PDF);
            exchange.close();
        });
        files.start();
    }

    @After
    public void tearDown() {
        files.stop(0);
        server.stop();
    }

    @Test
    public void aWebPageAndItsPdf() throws Exception {
        AppDriver driver = Venue.signedIn(server);
        String page = "http://127.0.0.1:" + files.getAddress().getPort() + "/offers";
        android.app.Activity caller = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        BrowserActivity.launcher.launchWithUrl(caller, page, null);
        Intent toBrowser = shadowOf(caller).getNextStartedActivity();
        BrowserActivity browser = Venue.open(driver, BrowserActivity.class, toBrowser);
        WebView web = (WebView) AppDriver.findByIdName(browser, "webView");
        assertEquals(page, shadowOf(web).getLastLoadedUrl());

        String pdf = "http://127.0.0.1:" + files.getAddress().getPort() + "/menu.pdf";
        shadowOf(web).getDownloadListener().onDownloadStart(pdf, "robolectric", null, "application/pdf", PDF.length);
        Intent toViewer = driver.nextStarted();
        assertEquals(PDFViewerActivity.class.getName(), toViewer.getComponent().getClassName());
        assertTrue(browser.isFinishing());
        PDFViewerActivity viewer = Venue.open(driver, PDFViewerActivity.class, toViewer);
        // The viewer fetches the file itself; PdfRenderer's pages need java.io opened to the JVM (not under qt.sh).
        assertEquals(1, pdfFetches);
        assertNotNull(AppDriver.findByIdName(viewer, "pdfContentViewpager"));
    }
}
