/*
 * Builds the Retrofit service for add-on requests: a Gson with a fixed date pattern, an OkHttp
 * client with basic logging followed by the header interceptor, and the base URL set earlier
 * through setBaseUrl. Each call builds a new Gson, client and Retrofit instance.
 */
package addon;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.converter.gson.GsonConverterFactory;

import retrofit2.Retrofit;

public final class AddOnServiceFactory {
    static {
        new Companion();
    }

    public final AddOnService createService(AuthHeaderInterceptor interceptor) {
        Intrinsics.checkNotNullParameter(interceptor, "interceptor");
        String dateFormat = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
        Gson gson = new GsonBuilder()
                .setDateFormat(dateFormat).create();
        // Interceptors run in the order added, so logging sees each request before the auth
        // headers are added.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC))
                .addInterceptor(interceptor)
                .build();
        Object create = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .build()
                .create(AddOnService.class);
        Intrinsics.checkNotNullExpressionValue(create, "Builder().baseUrl(BASE_URL)\n            .addConverterFactory(GsonConverterFactory.create(gson))\n            .client(okHttpClient)\n            .build()\n            .create(CustomAddOnService::class.java)");
        return (AddOnService) create;
    }

    /**
     * The add-on URLs come whole from the module data; this base only completes a relative one.
     * The application sets it from its settings.
     */
    private static String BASE_URL;

    /**
     * Must run before createService; Retrofit's builder rejects a null base URL, and one whose
     * path does not end in a slash.
     */
    public static void setBaseUrl(String baseUrl) {
        BASE_URL = baseUrl;
    }

    public static final class Companion {
    }
}
