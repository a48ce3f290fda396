package app.async;

import kotlin.jvm.internal.Intrinsics;

/**
 * Utility class for dispatching {@link AsyncTaskResult}s to {@link ResultCallback}s.
 */
public final class AsyncTaskResultDispatcher {

    /**
     * The singleton instance.
     */
    public static final AsyncTaskResultDispatcher instance = new AsyncTaskResultDispatcher();

    /**
     * Deliver the result or an error to the given callback.
     *
     * @param callback        The callback to invoke.
     * @param asyncTaskResult The task's result.
     * @param <T>             The type of the result.
     */
    public final <T> void deliverResult(ResultCallback<T> callback, AsyncTaskResult<T> asyncTaskResult) {

        // A null callback is tolerated, but a null result wrapper is rejected first.
        Intrinsics.checkNotNullParameter(asyncTaskResult, "asyncTaskResult");
        if (callback == null) {
            return;
        }

        // Deliver the result, if any.
        T result = asyncTaskResult.getResult();
        // A null result is skipped, so a task whose result and error are both null delivers
        // nothing.
        if (result != null) {
            callback.onResult(null /* error */, result);
        }

        // Deliver the error, if any.
        Exception error = asyncTaskResult.getError();
        // If both fields were set, the callback would be called twice, once per field.
        if (error != null) {
            callback.onResult(error, null);
        }
    }
}
