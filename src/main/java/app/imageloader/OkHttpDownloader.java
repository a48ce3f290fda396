/*
 * Downloads requests with an OkHttp client. The file-based constructors chain down to a client
 * with a disk cache sized from the directory.
 */
package app.imageloader;

import android.content.Context;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.squareup.picasso.Utils;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.File;
import java.io.IOException;

/** A {@link Downloader} backed by an OkHttp client. */
public final class OkHttpDownloader implements Downloader {
    public final Call.Factory client;

    public OkHttpDownloader(final Context context) {
        this(Utils.createDefaultCacheDir(context));
    }

    public OkHttpDownloader(final File cacheDir) {
        this(cacheDir, Utils.calculateDiskCacheSize(cacheDir));
    }

    public OkHttpDownloader(final File cacheDir, final long maxSize) {
        this(new OkHttpClient.Builder().cache(new Cache(cacheDir, maxSize)).build());
    }

    public OkHttpDownloader(final OkHttpClient client) {
        this.client = client;
        client.cache();
    }

    @Override
    public Response load(final Request request) throws IOException {
        // Runs the call synchronously through Firebase Performance's OkHttp wrapper, so the
        // request is recorded as a network trace.
        return FirebasePerfOkHttpClient.execute(this.client.newCall(request));
    }


}
