/*
 * Turns a Retrofit Call into an RxJava 2 stream whose shape is chosen by the flags set in the
 * constructor.
 */
package retrofit2.adapter.rxjava2;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.plugins.RxJavaPlugins;

import java.lang.reflect.Type;

import javax.annotation.Nullable;

import retrofit2.Call;
import retrofit2.CallAdapter;

public final class RxJava2CallAdapter<R> implements CallAdapter<R, Object> {
    public final Type responseType;
    public final boolean isAsync;
    public final boolean isResult;
    public final boolean isBody;
    public final boolean isFlowable;
    public final boolean isSingle;
    public final boolean isMaybe;
    public final boolean isCompletable;
    @Nullable
    public final Scheduler scheduler;

    public RxJava2CallAdapter(Type responseType, @Nullable Scheduler scheduler, boolean isAsync,
                       boolean isResult, boolean isBody, boolean isFlowable,
                       boolean isSingle, boolean isMaybe, boolean isCompletable) {
        this.responseType = responseType;
        this.scheduler = scheduler;
        this.isAsync = isAsync;
        this.isResult = isResult;
        this.isBody = isBody;
        this.isFlowable = isFlowable;
        this.isSingle = isSingle;
        this.isMaybe = isMaybe;
        this.isCompletable = isCompletable;
    }

    @Override
    public Type responseType() {
        return responseType;
    }

    @Override
    public Object adapt(Call<R> call) {
        Observable observable;
        // isAsync picks a callback-based enqueue over a blocking execute on the subscribing
        // thread.
        if (isAsync) {
            observable = new CallEnqueueObservable<>(call);
        } else {
            observable = new CallExecuteObservable<>(call);
        }
        // isResult is checked before isBody, so when both are set only the Result wrapper applies;
        // with neither set, the stream emits raw Response objects.
        if (isResult) {
            observable = new ResultObservable<>(observable);
        } else if (isBody) {
            observable = new BodyObservable<>(observable);
        }
        Scheduler scheduler = this.scheduler;
        // When a scheduler was given, the observable passes through one more step that takes it.
        if (scheduler != null) {
            observable = observable.p0(scheduler);
        }

        // The return-type flags are checked in a fixed order (Flowable, then Single, Maybe,
        // Completable); the first true one decides the type. Flowable uses the LATEST backpressure
        // strategy, keeping only the newest item when the consumer falls behind.
        if (isFlowable) {
            return observable.toFlowable(BackpressureStrategy.LATEST);
        }
        if (isSingle) {
            return observable.l0();
        }
        if (isMaybe) {
            return observable.k0();
        }
        if (isCompletable) {
            return observable.W();
        }
        // With no return-type flag set, the plain Observable is returned after RxJavaPlugins
        // assembly hooks run.
        return RxJavaPlugins.onAssembly(observable);
    }
}
