/*
 * Each toSingle creates a Single whose emitter receives the task's success, failure or
 * cancellation. These arrive through listeners that are added when the Single is subscribed.
 */
package tasks;

import android.app.Activity;

import com.google.android.gms.tasks.Task;

import java.util.NoSuchElementException;
import java.util.concurrent.CancellationException;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

/**
 * Turns a Play services Task into a Single: its result, its failure, or a CancellationException
 * when it is cancelled. A null result fails with NoSuchElementException, since a Single cannot emit
 * null.
 */
public final class TaskExtensionsKt {
    private TaskExtensionsKt() {
    }

    /** The listeners are tied to the activity and removed when it stops. */
    public static <T> Single<T> toSingle(Task<T> task, Activity activity) {
        // Listeners are added on each subscription, so subscribing twice adds a second set to the
        // same task.
        return Single.create(emitter -> {
            task.addOnSuccessListener(activity, result -> emitResult(emitter, result));
            // tryOnError, so an error that arrives after the Single has ended or been disposed is
            // dropped rather than sent to the global error handler.
            task.addOnFailureListener(activity, emitter::tryOnError);
            task.addOnCanceledListener(activity, () -> emitter.tryOnError(new CancellationException()));
        });
    }

    public static <T> Single<T> toSingle(Task<T> task) {
        // Without an activity, the listeners stay on the task until it completes.
        return Single.create(emitter -> {
            task.addOnSuccessListener(result -> emitResult(emitter, result));
            task.addOnFailureListener(emitter::tryOnError);
            task.addOnCanceledListener(() -> emitter.tryOnError(new CancellationException()));
        });
    }

    private static <T> void emitResult(SingleEmitter<T> emitter, T result) {
        if (result == null) {
            emitter.tryOnError(new NoSuchElementException("The task completed without a result"));
        } else {
            emitter.onSuccess(result);
        }
    }
}
