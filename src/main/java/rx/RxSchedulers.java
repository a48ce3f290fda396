/*
 * Two transformers for compose(). Each maps an error through ErrorUtils.unwrapHttpException,
 * subscribes upstream on Schedulers.io() and observes on the Android main thread.
 */
package rx;

import app.util3.ErrorUtils;
import io.reactivex.Completable;
import io.reactivex.CompletableTransformer;
import io.reactivex.Single;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs a call on the io scheduler and delivers its result on the main thread; an HTTP error
 * response reaches the app as its REST error ({@link ErrorUtils#unwrapHttpException}), read from
 * the body that the server sent.
 */
public final class RxSchedulers {

    private RxSchedulers() {
    }

    public static <T> SingleTransformer<T, T> applySingleSchedulers() {
        // The mapping comes first, so an error reaches downstream already unwrapped and, like a
        // success, on the main thread; subscribeOn applies to the whole upstream wherever it sits.
        return upstream -> upstream.onErrorResumeNext((Throwable error) -> Single.error(ErrorUtils.unwrapHttpException(error)))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static CompletableTransformer applyCompletableSchedulers() {
        return upstream -> upstream.onErrorResumeNext(error -> Completable.error(ErrorUtils.unwrapHttpException(error)))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
