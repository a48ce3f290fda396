package addon;

import al.l_2;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import ho.d0_2;

import retrofit2.Retrofit;

/**
 * Builds the Retrofit-backed AddOnService with a Gson date format and an HTTP client carrying the
 * given interceptor.
 */
public final class AddOnServiceFactory {
    static {
        new Companion();
    }

    public final AddOnService createService(AuthHeaderInterceptor interceptor) {
        l_2.g(interceptor, "interceptor");
        // Dates are read and written with milliseconds and a numeric zone offset, e.g.
        // 2020-01-02T03:04:05.678+0000.
        String dateFormat = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
        Gson gson = new GsonBuilder()
                .setDateFormat(dateFormat).create();
        // The logging interceptor is added before the auth interceptor, so the logged request
        // lacks the headers the auth interceptor adds.
        d0_2 okHttpClient = new d0_2.b_2()
                .a(new so.a_2().d(so.a_2.a_3.BASIC))
                .b(interceptor)
                .c();
        Object create = new Retrofit.Builder()
                .baseUrl("https://api.example")
                .addConverterFactory(xs.a_2.g(gson))
                .client(okHttpClient)
                .build()
                .create(AddOnService.class);
        // Fails fast if Retrofit ever returned null for the service.
        l_2.f(create, "Builder().baseUrl(BASE_URL)\n            .addConverterFactory(GsonConverterFactory.create(gson))\n            .client(okHttpClient)\n            .build()\n            .create(CustomAddOnService::class.java)");
        return (AddOnService) create;
    }

    public static final class Companion {
    }
}
