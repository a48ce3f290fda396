/*
 * Fetches a tenant's markdown documents over HTTP and turns markdown text into Spanned text for
 * display. Each instance fixes its document URL prefix at construction: the static base URL, then
 * "tenants/<tenant id>/app_media/". loadDocument wraps a blocking OkHttp call, timed through
 * Firebase Performance, in a Single and returns the raw body. Callers then pass that string to
 * renderMarkdown, which renders it with Markwon and replaces each link span with a
 * NoUnderlineUrlSpan.
 */
package com.elnono.tenants.tenantname.managers;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.URLSpan;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.elnono.tenants.blueowlcoffee.R;
import com.dorvono.peppersdk.model.error.RestError;

import io.reactivex.Single;

import java.util.Objects;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import rx.RxSchedulers;

import app.payment.LocalizedResources;

import app.util.NoUnderlineUrlSpan;
import io.noties.markwon.Markwon;

/** Downloads and renders markdown to Spanned text. */
public final class MarkdownDocumentLoader {
    public final LocalizedResources resourceManager;
    public final Markwon markwon;
    public final OkHttpClient okHttpClient;
    public final String baseUrl;

    public MarkdownDocumentLoader(TenantSettingsManager configDataManager, LocalizedResources resourceManager, Markwon markwon) {
        this.resourceManager = resourceManager;
        this.markwon = markwon;
        this.okHttpClient = new OkHttpClient.Builder().build();
        // BASE_URL is read once here, so setBaseUrl has to run before any instance is built; later
        // changes do not reach existing instances. With tenant id t1 and ASSET_FAQ, the request
        // path ends in "tenants/t1/app_media/faq.md".
        this.baseUrl = BASE_URL + "tenants/" + configDataManager.getTenantId() + "/app_media/";
    }

    /** The media host of the tenants' documents; the application sets it from its settings. */
    private static String BASE_URL;

    public static void setBaseUrl(String baseUrl) {
        BASE_URL = baseUrl;
    }

    public final Spanned renderMarkdown(String sourceText) {
        Objects.requireNonNull(sourceText);
        //noinspection UnnecessaryLocalVariable
        Spanned markdown = markwon.toMarkdown(sourceText);
        // Replace each URL span with a NoUnderlineUrlSpan for the same URL
        final SpannableString markdownSpan = new SpannableString(markdown);
        // The span array is fetched once before the loop, so removing and adding spans inside the
        // loop does not change what is iterated.
        final URLSpan[] spans = markdownSpan.getSpans(
                0, markdownSpan.length(), URLSpan.class);
        for (URLSpan span : spans) {
            int start = markdownSpan.getSpanStart(span);
            int end = markdownSpan.getSpanEnd(span);
            markdownSpan.removeSpan(span);
            final NoUnderlineUrlSpan noUnderlineSpan = new NoUnderlineUrlSpan(span.getURL());
            // The new span covers the same range as the old one, so the linked text and its URL
            // are unchanged; only how the link is drawn differs.
            markdownSpan.setSpan(noUnderlineSpan, start, end, 0);
        }
        // Return spanned text which adheres to Markdown syntax
        return markdownSpan;
    }

    public final Request buildRequest(DocumentAsset type) {
        return new Request.Builder()
                .url(baseUrl + type.getFileName())
                .build();

    }

    /**
     * Nothing is sent until subscription, and each subscription makes a fresh request on the
     * schedulers supplied by applySingleSchedulers.
     */
    public final Single<String> loadDocument(DocumentAsset type) {
        final MarkdownDocumentLoader manager = this;
        return Single
                .fromCallable(
                        () -> {
                            final Response response =
                                    FirebasePerfOkHttpClient.execute(okHttpClient.newCall(buildRequest(type)));
                            // A non-2xx status or a missing body fails the Single with a RestError
                            // carrying the HTTP code and the localized loading-error message.
                            if (response.isSuccessful() && response.body() != null) {
                                ResponseBody body = response.body();
                                Objects.requireNonNull(body);
                                return body.string();
                            } else throw new RestError(response.code(), manager.resourceManager.getString(R.string.error_loading_file));
                        }
                )
                .compose(RxSchedulers.applySingleSchedulers());
    }

    /**
     * The file names are appended to the tenant's media URL by buildRequest. allAssets lists all
     * six constants in declaration order.
     */
    public enum DocumentAsset {
        ASSET_TERMS("terms.md"),
        ASSET_PRIVACY("privacy.md"),
        ASSET_FAQ("faq.md"),
        ABOUT("about.md"),
        NONE(""),
        OPENING_TIMES(null);

        public final String fileName;

        DocumentAsset(String fileName) {
            this.fileName = fileName;
        }
        public final String getFileName() {
            return fileName;
        }
        public static final DocumentAsset[] allAssets() {
            return new DocumentAsset[]{ASSET_TERMS, ASSET_PRIVACY, ASSET_FAQ, ABOUT, NONE, OPENING_TIMES};
        }
    }
}
