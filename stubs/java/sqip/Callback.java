// Stand-in for Square In-App Payments (sqip: card-entry, google-pay), which no registry here serves.
// Only the members that the app calls.
package sqip;

public interface Callback<T> {
    void onResult(T result);
}
