/*
 * Holds one OkHttp client whose interceptor adds the session, user agent, application id, locale
 * and per-request identity headers to every call. A Retrofit is built on that client lazily for
 * the current base URL. getService creates each service interface once and caches it until
 * setBaseUrl, which drops the Retrofit and every cached service. The base URL must be set before
 * the first getService, while the header values may change at any time and take effect on the next
 * request. getInstance returns the client constructed last.
 */
package network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import app.util3.RequestIdentity;
import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The HTTP client under the API facade: one OkHttp client with a response cache and the headers
 * every call carries (session token, user agent, application id, locale and the request nonce),
 * and one Retrofit with Gson and the RxJava 2 adapter, rebuilt when the base URL changes.
 */
public class ApiClient {

    /**
     * Services whose base URL may be set apart from the main one. No caller names one yet, so
     * every service is served from the base URL.
     */
    public enum ServiceType {
    }

    /**
     * Set by the constructor, so getInstance returns null until a client is built, and the newest
     * one after that.
     */
    private static ApiClient instance;

    private final String appId;
    private final OkHttpClient httpClient;
    private final Gson gson;
    private final Map<ServiceType, String> serviceUrls = new EnumMap<>(ServiceType.class);
    private final Map<Class<?>, Object> services = new HashMap<>();

    /**
     * Volatile because the interceptor reads these on OkHttp's threads while the setters run on
     * others; a null value leaves its header off.
     */
    private volatile String authToken;
    private volatile String userAgent;
    private volatile String locale;
    private String baseUrl;
    private Retrofit retrofit;

    public ApiClient(String appId, File cacheDir, long cacheSize) {
        this.appId = appId;
        // Only fields marked @Expose are read or written, and dates use this pattern, where Z is a
        // numeric offset such as +0000.
        this.gson = new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
                .create();
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(addHeaders(chain.request())));
        // With no directory, the client runs without a response cache.
        if (cacheDir != null) {
            builder.cache(new Cache(cacheDir, cacheSize));
        }
        this.httpClient = builder.build();
        instance = this;
    }

    public static ApiClient getInstance() {
        return instance;
    }

    /**
     * A login call sends its own Authorization header, which the session token does not replace.
     */
    private Request addHeaders(Request request) {
        Request.Builder builder = request.newBuilder();
        if (authToken != null && request.header("Authorization") == null) {
            builder.header("Authorization", "Token " + authToken);
        }
        if (userAgent != null) {
            builder.header("User-Agent", userAgent);
        }
        if (appId != null) {
            builder.header("x-pepper-application-id", appId);
        }
        if (locale != null) {
            builder.header("Accept-Language", locale);
        }
        // Headers from a RequestIdentity tag are added last, so they replace any header of the
        // same name set above. Null values are skipped because OkHttp rejects them.
        RequestIdentity identity = request.tag(RequestIdentity.class);
        if (identity != null) {
            for (Map.Entry<String, String> header : identity.entrySet()) {
                if (header.getValue() != null) {
                    builder.header(header.getKey(), header.getValue());
                }
            }
        }
        return builder.build();
    }

    /**
     * Paths that start with "/" resolve against the host, so the URL should carry no path of
     * its own; a missing trailing slash is added.
     */
    public synchronized void setBaseUrl(String baseUrl) {
        // Retrofit refuses a base URL whose path does not end in a slash, so a value ending in /v1
        // becomes /v1/. A null argument throws here.
        this.baseUrl = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
        // Clearing both makes the next getService build against the new URL; service objects that
        // callers already hold keep the old one.
        this.retrofit = null;
        services.clear();
    }

    public synchronized String getBaseUrl() {
        return baseUrl;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public synchronized void setServiceUrl(ServiceType serviceType, String url) {
        serviceUrls.put(serviceType, url);
    }

    public synchronized String getServiceUrl(ServiceType serviceType) {
        return serviceUrls.get(serviceType);
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T getService(Class<T> service) {
        if (baseUrl == null) {
            throw new IllegalStateException("The base url must be set before a service is used");
        }
        Object cached = services.get(service);
        if (cached == null) {
            if (retrofit == null) {
                retrofit = new Retrofit.Builder()
                        .baseUrl(baseUrl)
                        .client(httpClient)
                        .addConverterFactory(GsonConverterFactory.create(gson))
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .build();
            }
            cached = retrofit.create(service);
            services.put(service, cached);
        }
        return (T) cached;
    }

    public <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }
}
