// Stand-in for JudoKit (com.talrono.judokit.android), which no registry serves. Only the members that
// the app and the tree's copies of the SDK's classes call.
package com.talrono.judokit.android.api.model.response;

public abstract class JudoApiCallResult<T> {
    private JudoApiCallResult() {
    }

    public static final class Success<T> extends JudoApiCallResult<T> {
        private final T data;

        public Success(T data) {
            this.data = data;
        }

        public T getData() { return data; }
    }

    public static final class Failure<T> extends JudoApiCallResult<T> {
        private final int statusCode;
        private final String error;
        private final Throwable throwable;

        public Failure(int statusCode, String error, Throwable throwable) {
            this.statusCode = statusCode;
            this.error = error;
            this.throwable = throwable;
        }

        public int getStatusCode() { return statusCode; }
        public String getError() { return error; }
        public Throwable getThrowable() { return throwable; }
    }
}
