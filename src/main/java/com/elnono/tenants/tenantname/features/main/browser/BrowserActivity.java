/*
 * In-app web screen that shows either a remote URL, with optional extra request headers, or an
 * HTML string, chosen from the launch intent extras. onCreate sets up and styles the toolbar,
 * configures the WebView, then loads the URL if EXTRA_URL is present, otherwise the HTML,
 * otherwise closes. PDF downloads are passed to the PDF viewer, which replaces this screen.
 * Callers start it through the static launcher, whose two methods set the matching extras.
 */
package com.elnono.tenants.tenantname.features.main.browser;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.features.main.viewers.PDFViewerActivity;

import androidx.appcompat.app.ActionBar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import app.theme.UiDecorator;

import kotlin.Pair;
import kotlin.TuplesKt;

import kotlin.collections.MapsKt;

import dagger.android.support.DaggerAppCompatActivity;

public final class BrowserActivity extends DaggerAppCompatActivity {

    /**
     * Grants every geolocation request without asking the user; the final false means the grant is
     * not remembered for later requests.
     */
    public final class BrowserChromeClient extends WebChromeClient {

        @Override
        public final void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            Intrinsics.checkNotNullParameter(origin, "origin");
            Intrinsics.checkNotNullParameter(callback, "callback");
            callback.invoke(origin, true, false);
        }

    }

    public final class BrowserWebViewClient extends WebViewClient {
    }

    public UiDecorator uiDecorator;

    public BrowserActivity() {
        super(R.layout.activity_browser);
    }

    /**
     * Static bridge for the download listener; only url and mimetype are used, and only PDFs lead
     * anywhere.
     */
    public static final void onDownloadStart(BrowserActivity activity, String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(mimetype, "mimetype");
        activity.openPdfViewer(url, mimetype);
    }

    public final void setUpToolbar() {
        setSupportActionBar((Toolbar) findViewById(com.elnono.secretdj.R.id.toolbar));

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        // When the title view exists, its text comes from EXTRA_SCREEN_TITLE, and is null when
        // that extra is absent.
        TextView titleView = (TextView) findViewById(sqip.cardentry.R.id.title);
        if (titleView != null) {
            String title = getIntent().getStringExtra("EXTRA_SCREEN_TITLE");
            titleView.setText(title == null ? null : title);
        }
    }

    public final void setUpWebView() {
        WebView webView = (WebView) findViewById(R.id.webView);
        webView.setWebViewClient(new BrowserActivity.BrowserWebViewClient());
        webView.setWebChromeClient(new BrowserActivity.BrowserChromeClient());
        // Clears the cache, including disk files, on every setup so each visit loads fresh
        // content.
        webView.clearCache(true);

        WebSettings settings = webView.getSettings();
        Intrinsics.checkNotNullExpressionValue(settings, "webView.settings");
        // Remote debugging of web contents is on only in debuggable builds.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowContentAccess(true);
        settings.setDatabaseEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setDomStorageEnabled(true);
        // JavaScript, DOM storage and geolocation are enabled for pages, while every file access
        // path stays off.
        settings.setAllowFileAccess(false);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        webView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> onDownloadStart(this, url, userAgent, contentDisposition, mimetype, contentLength));
    }

    public final void loadHtmlContent() {
        String htmlContent = getIntent().getStringExtra("EXTRA_HTML_CONTENT");
        if (htmlContent == null) {
            finish();

        } else {
            WebView webView = (WebView) findViewById(R.id.webView);
            // A null base URL loads the HTML as a standalone document; a missing extra just closes
            // the screen.
            webView.loadDataWithBaseURL(null, htmlContent, "text/html", "UTF-8", null);
        }
    }

    /**
     * Turns the EXTRA_HEADERS bundle into a string map for loadUrl; for example a bundle {a="1",
     * b=5} yields {a=1}, because getString returns null for b's non-String value.
     */
    public final void loadUrlWithHeaders() {
        String url = getIntent().getStringExtra("EXTRA_URL");
        if (url == null) {
            finish();
        } else {

            Bundle headers = getIntent().getBundleExtra("EXTRA_HEADERS");
            Map headersMap = null;

            if (headers != null) {
                Iterable keys = headers.keySet();
                if (keys != null) {
                    Collection pairs = new ArrayList<>();
                    // keys without a string value are skipped
                    for (String key : (Iterable<String>) keys) {
                        String value = headers.getString(key);
                        Pair pair;
                        if (value == null) {
                            pair = null;
                        } else {
                            pair = TuplesKt.to(key, value);
                        }
                        if (pair != null) {
                            pairs.add(pair);
                        }
                    }
                    headersMap = MapsKt.toMap(pairs);
                }
            }
            // Without a headers bundle the URL still loads, with an empty header map.
            if (headersMap == null) {
                headersMap = MapsKt.emptyMap();
            }

            WebView webView = (WebView) findViewById(R.id.webView);
            webView.loadUrl(url, headersMap);
        }
    }

    public final void openPdfViewer(String url, String mimeType) {

        // Any other MIME type is ignored, so non-PDF downloads do nothing and the page stays open.
        if (Intrinsics.areEqual(mimeType, "application/pdf")) {
            PDFViewerActivity.Companion.start(this, url);
            // This screen finishes once the viewer starts, so back returns to the caller rather
            // than the download page.
            finish();
        }
    }

    /**
     * Throws UninitializedPropertyAccessException when injection has not set the decorator yet;
     * onCreate only calls it after super.onCreate.
     */
    public final UiDecorator getUiDecorator() {
        UiDecorator theUiDecorator = this.uiDecorator;
        if (theUiDecorator == null) {
            Intrinsics.throwUninitializedProperty("uiDecorator");
            throw null;
        }

        return theUiDecorator;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpToolbar();
        this.getUiDecorator()
                .styleToolbar((Toolbar) this.findViewById(com.elnono.secretdj.R.id.toolbar));
        this.getUiDecorator()
                .applyStatusBar(this);
        this.setUpWebView();
        // A URL wins over HTML when both extras are set; with neither, the screen closes right
        // away.
        if (this.getIntent()
                .hasExtra("EXTRA_URL")) {

            this.loadUrlWithHeaders();

        } else if (this.getIntent()
                .hasExtra("EXTRA_HTML_CONTENT")) {

            this.loadHtmlContent();

        } else {
            this.finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
        }

        // Returns true for every item, so items other than home are consumed without any action.
        return true;
    }

    public static final class Launcher {

        /**
         * headers may be null, which loadUrlWithHeaders turns into an empty header map.
         */
        public final void launchWithUrl(Context context, String url, Bundle headers) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(url, "url");
            Intent intent = new Intent(context, BrowserActivity.class);
            intent.putExtra("EXTRA_URL", url);
            intent.putExtra("EXTRA_HEADERS", headers);
            context.startActivity(intent);
        }

        /**
         * title may be null, leaving the toolbar title empty.
         */
        public final void launchWithHtml(Context context, String title, String htmlContent) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(htmlContent, "htmlContent");
            Intent intent = new Intent(context, BrowserActivity.class);
            intent.putExtra("EXTRA_SCREEN_TITLE", title);
            intent.putExtra("EXTRA_HTML_CONTENT", htmlContent);
            context.startActivity(intent);
        }

        public Launcher(DefaultConstructorMarker detaultContructor) {
            this();
        }

        public Launcher() {

        }
    }

    /**
     * Single shared Launcher, reached as BrowserActivity.launcher, used to start this screen.
     */
    public static final BrowserActivity.Launcher launcher;

    static {
        launcher = new BrowserActivity.Launcher();
    }
}
