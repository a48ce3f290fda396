/*
 * Builds the Retrofit VersioningService, with Gson for JSON bodies and the RxJava2 adapter so
 * calls return Single. It uses an OkHttp client whose logging interceptor is set to NONE. The base
 * URL is read from the static BASE_URL, so setBaseUrl must be called before
 * createVersioningService. If it is left null, Retrofit rejects it and creation throws.
 */
package versioning;

import retrofit2.converter.gson.GsonConverterFactory;

import kotlin.jvm.internal.DefaultConstructorMarker;

import okhttp3.logging.HttpLoggingInterceptor;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public final class VersioningModule {

    static {
        new Companion(null);
    }

    public final VersioningService createVersioningService() {

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Level.NONE writes no request or response logs.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        return new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(new OkHttpClient.Builder()
                        .addInterceptor(loggingInterceptor)
                        .build())
                .build()
                .create(VersioningService.class);
    }

    /**
     * Retrofit requires a base URL ending in a slash, so relative paths resolve under it. The
     * application sets it from its settings before the version check runs.
     */
    private static String BASE_URL;

    /**
     * Only services built afterwards pick up the new value, because the URL is read when the
     * Retrofit instance is built.
     */
    public static void setBaseUrl(String baseUrl) {
        BASE_URL = baseUrl;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
