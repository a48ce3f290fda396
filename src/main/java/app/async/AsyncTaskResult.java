package app.async;

import kotlin.jvm.internal.Intrinsics;

/**
 * Represents the result of an asynchronous task including either successful or exception
 * results. Keep in mind that one of the fields HAS to be set to null!
 *
 * @param <T> The type that will be contained inside this result. Can be void if that was your result type.
 */
public final class AsyncTaskResult<T> {

    /**
     * The error that occurred. Null if there was no error.
     */
    public Exception error;

    /**
     * The result of the executed task. Can be null if there was an error or your result type was void.
     */
    public T result;

    /**
     * Constructor with an error.
     *
     * @param error The error the task caused.
     */
    public AsyncTaskResult(Exception error) {
        // The error constructor rejects a null error, so an error result always carries one.
        Intrinsics.checkNotNullParameter(error, "error");
        this.error = error;
    }

    /**
     * Constructor with a result.
     *
     * @param result The result of the async task.
     */
    public AsyncTaskResult(T result) {
        // A null result is allowed here, which leaves both fields null.
        this.result = result;
    }

    /**
     * The result of the executed task. Can be null if there was an error or your result type was void.
     */
    public final T getResult() {
        return result;
    }

    /**
     * Returns the error that ocurred, if any.
     * Is {@code NULL} if there was no error!
     */
    public final Exception getError() {
        return error;
    }
}
