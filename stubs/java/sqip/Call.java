// Stand-in for Square In-App Payments (sqip: card-entry, google-pay), which no registry here serves.
// Only the members that the app calls.
package sqip;

/** A request that answers once, through enqueue, on the main thread. */
public interface Call<T> {
    void enqueue(Callback<T> callback);

    void cancel();

    boolean isCanceled();

    boolean isExecuted();
}
