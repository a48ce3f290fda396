// Stand-in for JudoKit (com.talrono.judokit.android), which no registry serves. Only the members that
// the app and the tree's copies of the SDK's classes call.
//
// The service does not reach Judo: a Google Pay pre-authorisation answers "Declined".
package com.talrono.judokit.android.api.factory;

import android.content.Context;

import com.talrono.judokit.android.Judo;
import com.talrono.judokit.android.api.JudoApiService;
import com.talrono.judokit.android.api.model.response.JudoApiCallResult;
import com.talrono.judokit.android.api.model.response.Receipt;

import java.io.IOException;
import java.util.UUID;

import okhttp3.Request;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class JudoApiServiceFactory {
    private JudoApiServiceFactory() {
    }

    /**
     * The context, the judo and the request are all ignored.
     */
    public static JudoApiService createApiService(Context context, Judo judo) {
        return request -> new AnsweredCall<>(new JudoApiCallResult.Success<>(
                new Receipt(UUID.randomUUID().toString(), "Declined", "The card was declined")));
    }

    /**
     * Unlike Retrofit's calls, enqueue answers on the calling thread before it returns, and a
     * second or canceled call still succeeds, where Retrofit throws or fails.
     */
    private static final class AnsweredCall<T> implements Call<T> {
        private final T answer;
        private boolean executed;
        private boolean canceled;

        AnsweredCall(T answer) {
            this.answer = answer;
        }

        @Override
        public Response<T> execute() throws IOException {
            executed = true;
            return Response.success(answer);
        }

        @Override
        public void enqueue(Callback<T> callback) {
            executed = true;
            callback.onResponse(this, Response.success(answer));
        }

        @Override
        public boolean isExecuted() {
            return executed;
        }

        @Override
        public void cancel() {
            canceled = true;
        }

        @Override
        public boolean isCanceled() {
            return canceled;
        }

        @Override
        public Call<T> clone() {
            return new AnsweredCall<>(answer);
        }

        @Override
        public Request request() {
            return new Request.Builder().url("https://api.judopay.invalid/transactions/preauths").build();
        }

        @Override
        public Timeout timeout() {
            return Timeout.NONE;
        }
    }
}
