// Stand-in for com.google.firebase.perf.network.FirebasePerfOkHttpClient (firebase-perf, served by no
// registry here): runs the call as OkHttp would, without recording network metrics.
package com.google.firebase.perf.network;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public final class FirebasePerfOkHttpClient {
    private FirebasePerfOkHttpClient() {
    }

    public static Response execute(Call call) throws IOException {
        return call.execute();
    }
}
