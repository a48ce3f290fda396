package app.async;

/**
 * A callback that receives the result or the error of an asynchronous task.
 */
public interface ResultCallback<T> {

    /**
     * Handle the result after the asynchronous operation has finished. Depending on the given parameters,
     * exactly one of the two arguments will be null.
     *
     * @param error  The error, if any, that occurred.
     * @param result The result, if any, that was produced.
     */
    void onResult(Exception error, T result);
}
