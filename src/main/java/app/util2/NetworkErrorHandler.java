/*
 * Wraps RxJava Single and Completable chains with loading, progress and dialog side effects, and
 * with an error pipeline that can pause for the user. In the retry transformers, mapError first
 * rewrites an upstream error and may attach retry and cancel subjects to it. dispatchError then
 * posts an EventBus event that carries the Runnables driving those subjects. retryWhen waits on
 * the same subjects: it resubscribes when the retry subject emits and fails with the cancel
 * subject's error. RxHelpers holds the boolean-progress and dialog transformers and is reached
 * through the shared Companion instance.
 */
package app.util2;

import android.content.DialogInterface;
import android.util.Pair;

import org.greenrobot.eventbus.EventBus;
import app.checkout.ui.DetailDialog;
import app.dialog.CustomDialog;
import app.dialog.DialogType;
import events.AppEvents;
import app.loading.LoadingCounter;
import app.payment.LocalizedResources;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.data.model.NoInternetException;
import com.elnono.tenants.tenantname.data.model.RetryCanceledException;
import com.elnono.tenants.tenantname.data.model.ServerConnectionException;
import com.dorvono.peppersdk.model.error.HttpError;
import com.dorvono.peppersdk.model.error.PepperError;
import com.dorvono.peppersdk.utils.OperationUtils;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.CompletableTransformer;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.MaybeTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.io.EOFException;
import java.io.IOException;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;

import org.reactivestreams.Publisher;

public final class NetworkErrorHandler {

    /**
     * Holds no state, so one shared instance serves every handler.
     */
    public static final RxHelpers Companion = new RxHelpers();
    public final EventBus eventBus;
    public final LocalizedResources resourceManager;

    public NetworkErrorHandler(EventBus eventBus, LocalizedResources resourceManager) {
        this.eventBus = eventBus;
        this.resourceManager = resourceManager;
    }

    /**
     * Uses progressSubject as a count of active subscriptions. It goes up on subscribe and down in
     * doFinally, so the count falls after completion, error or disposal alike.
     */
    public static final CompletableSource trackCompletableProgress(final BehaviorSubject<Integer> progressSubject, Completable upstream) {
        return upstream.doOnSubscribe(disposable -> NetworkErrorHandler.incrementProgressOnSubscribe(progressSubject, disposable)).doFinally(() -> NetworkErrorHandler.decrementProgressOnTerminate(progressSubject));
    }

    public static final void incrementProgressOnSubscribe(BehaviorSubject $progressSubject, Disposable disposable) {
        Integer count = (Integer) $progressSubject.getValue();
        // An empty subject counts as 0, so the first subscription publishes 1.
        if (count == null) {
            count = 0;
        }
        $progressSubject.onNext(Integer.valueOf(count.intValue() + 1));
    }

    public static final void decrementProgressOnTerminate(BehaviorSubject $progressSubject) {
        Integer count = (Integer) $progressSubject.getValue();
        if (count == null) {
            // An empty subject is read as 1, so a decrement with no earlier value publishes 0. Two
            // overlapping calls publish 1, 2, 1, 0.
            count = 1;
        }
        $progressSubject.onNext(Integer.valueOf(count.intValue() - 1));
    }

    public static final <T> SingleSource<T> trackSingleProgress(final BehaviorSubject<Integer> progressSubject, Single<T> upstream) {
        // Applies the same counting as the Completable variant, for a Single.
        return upstream.doOnSubscribe(disposable -> NetworkErrorHandler.incrementSingleProgressOnSubscribe(progressSubject, disposable)).doFinally(() -> NetworkErrorHandler.decrementSingleProgressOnTerminate(progressSubject));
    }

    public static final void incrementSingleProgressOnSubscribe(BehaviorSubject $progressSubject, Disposable disposable) {
        Integer count = (Integer) $progressSubject.getValue();
        if (count == null) {
            count = 0;
        }
        $progressSubject.onNext(Integer.valueOf(count.intValue() + 1));
    }

    public static final void decrementSingleProgressOnTerminate(BehaviorSubject $progressSubject) {
        Integer count = (Integer) $progressSubject.getValue();
        if (count == null) {
            count = 1;
        }
        $progressSubject.onNext(Integer.valueOf(count.intValue() - 1));
    }

    public final CompletableTransformer retryCompletable() {
        // Always non-critical: the mask 1 forces isCriticalOperation to false.
        return retryCompletableWithDefaults(this, false, 1, null);
    }

    public static CompletableTransformer retryCompletableWithDefaults(NetworkErrorHandler networkErrorHandler, boolean isCriticalOperation, int i, Object obj) {
        // When bit 0 of i is set, false replaces the passed isCriticalOperation; the trailing
        // Object is ignored.
        return networkErrorHandler.retryCompletableTransformer((i & 1) != 0 ? false : isCriticalOperation);
    }

    public final CompletableTransformer retryCompletableTransformer(final boolean isCriticalOperation) {
        return upstream -> NetworkErrorHandler.applyRetryCompletable(this, isCriticalOperation, upstream);
    }

    public static final CompletableSource applyRetryCompletable(NetworkErrorHandler $this, final boolean isCriticalOperation, Completable upstream) {
        // retryWhen sits below every other operator, so each resubscription after a retry passes
        // through doOnSubscribe again, and each attempt decrements LoadingCounter in doFinally.
        // This keeps the counter balanced per attempt. onErrorResumeNext runs before doOnError, so
        // both dispatchError and retryWhen see the mapped error with its subjects attached.
        return upstream.doOnSubscribe(disposable -> NetworkErrorHandler.startLoading(disposable)).doFinally(() -> NetworkErrorHandler.stopLoading()).onErrorResumeNext(throwable -> NetworkErrorHandler.retryCompletableAfterError($this, isCriticalOperation, throwable)).doOnError(throwable -> NetworkErrorHandler.reportCompletableError($this, throwable)).retryWhen($this.retryWhenHandler());
    }

    public static final void startLoading(Disposable disposable) {
        LoadingCounter.increment();
    }

    public static final void stopLoading() {
        LoadingCounter.decrement();
    }

    public static final CompletableSource retryCompletableAfterError(NetworkErrorHandler $this, boolean isCriticalOperation, Throwable throwable) {
        // The mapped error is re-emitted as a failing Completable, so the chain stays in the error
        // path.
        return Completable.error($this.mapError(throwable, isCriticalOperation));
    }

    public static final void reportCompletableError(NetworkErrorHandler $this, Throwable throwable) {
        $this.dispatchError(throwable);
    }

    public static final PublishSubject<Object> getRetryTrigger(Lazy<PublishSubject<Object>> retryTrigger) {
        return retryTrigger.getValue();
    }

    public static final PublishSubject<Object> getCancelTrigger(Lazy<PublishSubject<Object>> cancelTrigger) {
        return cancelTrigger.getValue();
    }

    public static final void emitRetry(Lazy retryTrigger$delegate) {
        // The emitted value is ignored; the emission alone makes retryWhen resubscribe.
        getRetryTrigger(retryTrigger$delegate).onNext("");
    }

    public static final void emitCancelError(final String errorMessage, Lazy cancelTrigger$delegate) {
        // An error on the cancel subject ends retryWhen with a RetryCanceledException. Its cause
        // is a new NoInternetException carrying the same message.
        getCancelTrigger(cancelTrigger$delegate).onError(new RetryCanceledException(errorMessage, new NoInternetException(errorMessage, null, null, 6, null)));
    }

    public static final void emitRetryAction(Lazy retryTrigger$delegate) {
        // Behaves like emitRetry; this one is bound to operation errors.
        getRetryTrigger(retryTrigger$delegate).onNext("");
    }

    public static final void emitCancelWithMessage(Throwable throwable, NetworkErrorHandler this$0, Lazy cancelTrigger$delegate) {
        PublishSubject<Object> cancelTrigger = getCancelTrigger(cancelTrigger$delegate);
        String message = throwable.getMessage();
        if (message == null) {
            // When the original error has no message, the generic localized error text is used
            // instead.
            String string = this$0.resourceManager.getString(R.string.error_abstract);
            message = string;
        }
        // Uses the original operation error as the cause, so the underlying details stay reachable
        // from the cancellation.
        cancelTrigger.onError(new RetryCanceledException(message, throwable));
    }

    public final CompletableTransformer bindCompletableProgress(Subject<Boolean> progressSubject) {
        // Delegates to the Companion's boolean variant. That variant publishes true/false rather
        // than keeping a count.
        return Companion.booleanProgressCompletable(progressSubject);
    }

    public final CompletableTransformer bindProgressCompletable(final BehaviorSubject<Integer> progressSubject) {
        // Builds the counting variant; see trackCompletableProgress.
        return upstream -> NetworkErrorHandler.trackCompletableProgress(progressSubject, upstream);
    }

    public final <T> SingleTransformer<T, T> bindProgressSingle(final BehaviorSubject<Integer> progressSubject) {
        return upstream -> NetworkErrorHandler.trackSingleProgress(progressSubject, upstream);
    }

    public final <T> SingleTransformer<T, T> bindLoadingSingle(Subject<Boolean> progressSubject) {
        return Companion.booleanProgressSingle(progressSubject);
    }

    // The bill screens' names for the progress and dialog transformers.

    public final CompletableTransformer tieProgressCounterCompletable(BehaviorSubject<Integer> progressSubject) {
        return bindProgressCompletable(progressSubject);
    }

    public final <T> SingleTransformer<T, T> tieProgressCounterSingle(BehaviorSubject<Integer> progressSubject) {
        return bindProgressSingle(progressSubject);
    }

    public final <T> SingleTransformer<T, T> tieToDialogSingle(DetailDialog dialog) {
        // A null dialog gives a pass-through transformer; see RxHelpers.dialogSingle.
        return showDialogSingle(dialog);
    }

    public final CompletableTransformer showDialogCompletable(DetailDialog dialog) {
        return Companion.dialogCompletable(dialog);
    }

    public final <T> SingleTransformer<T, T> showDialogSingle(DetailDialog dialog) {
        return Companion.dialogSingle(dialog);
    }

    // Network and operation errors get retry/cancel actions backed by lazily created triggers
    public final Throwable mapError(Throwable throwable, boolean isCriticalOperation) {
        // Each call creates its own pair of lazy subjects, so separate errors never share
        // triggers. Within one call, each Lazy hands the same subject to the Runnable that drives
        // it and to the pair that retryWhen listens on.
        Lazy retryTrigger$delegate = LazyKt.lazy(RetrySubjectSupplier.INSTANCE);
        Lazy cancelTrigger$delegate = LazyKt.lazy(CancelSubjectSupplier.INSTANCE);
        // EOFException is left out of this branch and is returned unchanged, so it gets no retry
        // action.
        if ((throwable instanceof IOException) && !(throwable instanceof EOFException)) {
            throwable.printStackTrace();
            // A critical operation reports the order status as unknown, since the request may have
            // reached the server; others get the plain no-network text.
            String string = isCriticalOperation ? this.resourceManager.getString(R.string.dialog_order_status_unknown) : this.resourceManager.getString(R.string.dialog_no_network_text);
            // Only critical operations get retry and cancel actions. A non-critical
            // NoInternetException has no primary action, so retryWhen ends the stream with it.
            kotlin.Pair<Runnable, Subject<Object>> pair = isCriticalOperation ? TuplesKt.to((Runnable) () -> NetworkErrorHandler.emitRetry(retryTrigger$delegate), (Subject<Object>) getRetryTrigger(retryTrigger$delegate)) : null;
            throwable = new NoInternetException(string, pair, isCriticalOperation ? TuplesKt.to((Runnable) () -> NetworkErrorHandler.emitCancelError(string, cancelTrigger$delegate), (Subject<Object>) getCancelTrigger(cancelTrigger$delegate)) : null);
        } else if ((throwable instanceof HttpError) && (((HttpError) throwable).getCode() == 504 || ((HttpError) throwable).getCode() == 503)) {
            // HTTP 503 and 504 become a ServerConnectionException with no actions, so they are
            // never retried.
            throwable = new ServerConnectionException(this.resourceManager.getString(R.string.dialog_no_server_connection_text));
        } else if (throwable instanceof OperationUtils.OperationError) {
            final Throwable source = throwable;
            OperationUtils.OperationError operationError = (OperationUtils.OperationError) source;
            // Copies every field of the original operation error and adds a retry pair and a
            // cancel pair. Both pairs are attached whatever isRetryable says; that flag is only
            // checked later, in dispatchError and createRetryPublisher.
            throwable = new OperationUtils.OperationError(operationError.getOperationResult(), operationError.getMessage(), operationError.getErrorCode(), operationError.isRetryable(), operationError.getResultId(), (Pair) Pair.create((Runnable) () -> NetworkErrorHandler.emitRetryAction(retryTrigger$delegate), getRetryTrigger(retryTrigger$delegate)), (Pair) Pair.create((Runnable) () -> NetworkErrorHandler.emitCancelWithMessage(source, this, cancelTrigger$delegate), getCancelTrigger(cancelTrigger$delegate)), operationError.getAdditionalData());
        }
        // Any other error passes through unchanged.
        return throwable;
    }

    public final void dispatchError(Throwable throwable) {
        // 401 posts only an AuthError event and shows no dialog.
        if ((throwable instanceof HttpError) && (((HttpError) throwable).getCode() == 401)) {
            this.eventBus.post(new AppEvents.AuthError());
            return;
        }
        // Needs both pairs, which mapError always attaches to an OperationError, plus isRetryable.
        // A non-retryable operation error falls through to the later branches.
        if (throwable instanceof OperationUtils.OperationError && ((OperationUtils.OperationError) throwable).isRetryable() && ((OperationUtils.OperationError) throwable).getPrimaryRetry() != null && ((OperationUtils.OperationError) throwable).getSecondaryRetry() != null) {
            EventBus eventBus = this.eventBus;
            final String message = throwable.getMessage();
            final Runnable runnable = (Runnable) ((Pair) ((OperationUtils.OperationError) throwable).getPrimaryRetry()).first;
            Pair cancelAction = ((OperationUtils.OperationError) throwable).getSecondaryRetry();
            // The cancel Runnable is taken from the secondary pair; when the user picks it, the
            // cancel subject errors.
            eventBus.post(new AppEvents.OperationRetryEvent(message, runnable, cancelAction != null ? (Runnable) cancelAction.first : null));
        } else if (throwable instanceof NoInternetException && ((NoInternetException) throwable).getPrimaryAction() != null) {
            EventBus eventBus2 = this.eventBus;
            final String message2 = throwable.getMessage();
            final Runnable runnable2 = (Runnable) ((NoInternetException) throwable).getPrimaryAction().getFirst();
            kotlin.Pair<Runnable, Subject<Object>> secondaryAction = ((NoInternetException) throwable).getSecondaryAction();
            eventBus2.post(new AppEvents.OperationRetryEvent(message2, runnable2, secondaryAction != null ? secondaryAction.getFirst() : null));
        } else if (!(throwable instanceof PepperError)) {
            CustomDialog createWithDefaults = CustomDialog.newInstance(DialogType.DIALOG_UNKNOWN_ERROR);
            this.eventBus.post(new AppEvents.CustomDialogEvent(createWithDefaults));
        }
    }

    public static final class RxHelpers {
        public RxHelpers() {
        }

        public static final <T> SingleSource<T> identitySingle(Single<T> upstream) {
            // Pass-through used when no dialog is given.
            return upstream;
        }

        public static final <T> MaybeSource<T> identityMaybe(Maybe<T> upstream) {
            return upstream;
        }

        public static final CompletableSource identityCompletable(Completable upstream) {
            return upstream;
        }

        public final CompletableTransformer booleanProgressCompletable(final Subject<Boolean> progressSubject) {
            return upstream -> RxHelpers.applyBooleanProgressCompletable(progressSubject, upstream);
        }

        public static final CompletableSource applyBooleanProgressCompletable(Subject $progressSubject, Completable upstream) {
            // Unlike the Integer counters this keeps no count: each termination writes false,
            // whatever other subscriptions remain.
            return upstream.doOnSubscribe(disposable -> RxHelpers.setProgressTrueCompletable($progressSubject, disposable)).doFinally(() -> RxHelpers.setProgressFalseCompletable($progressSubject));
        }

        public static final void setProgressTrueCompletable(Subject $progressSubject, Disposable disposable) {
            $progressSubject.onNext(true);
        }

        public static final void setProgressFalseCompletable(Subject $progressSubject) {
            $progressSubject.onNext(false);
        }

        public final CompletableTransformer dialogCompletable(final DetailDialog dialog) {
            // With a null dialog the stream is returned unchanged, so callers can pass an optional
            // dialog.
            if (dialog != null) {
                return upstream -> RxHelpers.applyDialogCompletable(dialog, upstream);
            }
            return upstream -> RxHelpers.identityCompletable(upstream);
        }

        public static final CompletableSource applyDialogCompletable(final DetailDialog $dialog, Completable upstream) {
            // After observeOn, terminal signals arrive on the Android main thread, so the dismiss
            // in doFinally after completion or error runs there.
            return upstream.observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(disposable -> RxHelpers.showDialogOnSubscribe($dialog, disposable)).doFinally(() -> RxHelpers.dismissDialog($dialog));
        }

        public static final void showDialogOnSubscribe(final DetailDialog $dialog, final Disposable disposable) {
            // An already showing dialog is neither shown again nor given a new listener; the
            // earlier listener stays in place.
            if (!$dialog.isShowing()) {
                // When the user dismisses the dialog, the subscription is disposed, which cancels
                // the upstream work.
                $dialog.setOnDismissListener(dialogInterface -> RxHelpers.dismissDialogOnDispose(disposable, dialogInterface));
                $dialog.show();
            }
        }

        public static final void dismissDialogOnDispose(Disposable disposable, DialogInterface dialogInterface) {
            disposable.dispose();
        }

        public static final void dismissDialog(DetailDialog $dialog) {
            // doFinally also runs on disposal, so the dialog closes after completion, error or
            // cancellation.
            $dialog.dismiss();
        }

        public final <T> MaybeTransformer<T, T> dialogMaybe(final DetailDialog dialog) {
            // Same show-and-dismiss behaviour as dialogCompletable, for a Maybe.
            if (dialog != null) {
                return upstream -> RxHelpers.applyDialogMaybe(dialog, upstream);
            }
            return upstream -> RxHelpers.identityMaybe(upstream);
        }

        public static final <T> MaybeSource<T> applyDialogMaybe(final DetailDialog $dialog, Maybe<T> upstream) {
            return upstream.observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(disposable -> RxHelpers.showDialogOnSubscribeMaybe($dialog, disposable)).doFinally(() -> RxHelpers.dismissDialogMaybe($dialog));
        }

        public static final void showDialogOnSubscribeMaybe(final DetailDialog $dialog, final Disposable disposable) {
            if (!$dialog.isShowing()) {
                $dialog.setOnDismissListener(dialogInterface -> RxHelpers.dismissDialogOnDisposeMaybe(disposable, dialogInterface));
                $dialog.show();
            }
        }

        public static final void dismissDialogOnDisposeMaybe(Disposable disposable, DialogInterface dialogInterface) {
            disposable.dispose();
        }

        public static final void dismissDialogMaybe(DetailDialog $dialog) {
            $dialog.dismiss();
        }

        public final <T> SingleTransformer<T, T> dialogSingle(final DetailDialog dialog) {
            // Same show-and-dismiss behaviour as dialogCompletable, for a Single.
            if (dialog != null) {
                return upstream -> RxHelpers.applyDialogSingle(dialog, upstream);
            }
            return upstream -> RxHelpers.identitySingle(upstream);
        }

        public static final <T> SingleSource<T> applyDialogSingle(final DetailDialog $dialog, Single<T> upstream) {
            return upstream.observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(disposable -> RxHelpers.showDialogOnSubscribeSingle($dialog, disposable)).doFinally(() -> RxHelpers.dismissDialogSingle($dialog));
        }

        public static final void showDialogOnSubscribeSingle(final DetailDialog $dialog, final Disposable disposable) {
            if (!$dialog.isShowing()) {
                $dialog.setOnDismissListener(dialogInterface -> RxHelpers.dismissDialogSingleOnDispose(disposable, dialogInterface));
                $dialog.show();
            }
        }

        public static final void dismissDialogSingleOnDispose(Disposable disposable, DialogInterface dialogInterface) {
            disposable.dispose();
        }

        public static final void dismissDialogSingle(DetailDialog $dialog) {
            $dialog.dismiss();
        }

        public final <T> SingleTransformer<T, T> booleanProgressSingle(final Subject<Boolean> progressSubject) {
            return upstream -> RxHelpers.applyBooleanProgressSingle(progressSubject, upstream);
        }

        public static final <T> SingleSource<T> applyBooleanProgressSingle(Subject $progressSubject, Single<T> upstream) {
            // Publishes true on subscribe and false on termination or disposal, as in the
            // Completable variant.
            return upstream.doOnSubscribe(disposable -> RxHelpers.setProgressTrue($progressSubject, disposable)).doFinally(() -> RxHelpers.setProgressFalse($progressSubject));
        }

        public static final void setProgressTrue(Subject $progressSubject, Disposable disposable) {
            $progressSubject.onNext(true);
        }

        public static final void setProgressFalse(Subject $progressSubject) {
            $progressSubject.onNext(false);
        }
    }

    public final <T> SingleTransformer<T, T> retrySingleTransformer(final boolean isCriticalOperation) {
        return upstream -> NetworkErrorHandler.applyRetrySingle(this, isCriticalOperation, upstream);
    }

    public final <T> SingleTransformer<T, T> retrySingle() {
        // Always non-critical, because the mask 1 forces isCriticalOperation to false.
        return retrySingleWithDefaults(this, false, 1, null);
    }

    public static SingleTransformer retrySingleWithDefaults(NetworkErrorHandler networkErrorHandler, boolean isCriticalOperation, int i, Object obj) {
        // When bit 0 of i is set, false replaces the passed flag; the Object argument is ignored.
        return networkErrorHandler.retrySingleTransformer((i & 1) != 0 ? false : isCriticalOperation);
    }

    public static final <T> SingleSource<T> applyRetrySingle(NetworkErrorHandler $this, final boolean isCriticalOperation, Single<T> upstream) {
        // Same operator order as applyRetryCompletable: loading, then error mapping, then
        // dispatch, then the retry wait, applied to a Single.
        return upstream.doOnSubscribe(disposable -> NetworkErrorHandler.startSingleLoading(disposable)).doFinally(() -> NetworkErrorHandler.stopSingleLoading()).onErrorResumeNext((Throwable throwable) -> NetworkErrorHandler.<T>retrySingleAfterError($this, isCriticalOperation, throwable)).doOnError(throwable -> NetworkErrorHandler.reportSingleError($this, throwable)).retryWhen($this.retryWhenHandler());
    }

    public static final void startSingleLoading(Disposable disposable) {
        LoadingCounter.increment();
    }

    public static final void stopSingleLoading() {
        LoadingCounter.decrement();
    }

    public static final <T> SingleSource<T> retrySingleAfterError(NetworkErrorHandler $this, boolean isCriticalOperation, Throwable throwable) {
        // The mapped error is re-emitted as a failing Single, so the chain stays in the error
        // path.
        return Single.error($this.mapError(throwable, isCriticalOperation));
    }

    public static final void reportSingleError(NetworkErrorHandler $this, Throwable throwable) {
        $this.dispatchError(throwable);
    }

    public final Function<Flowable<Throwable>, Publisher<?>> retryWhenHandler() {
        // retryWhen hands over the stream of errors; whatever the returned publisher does decides
        // each resubscription.
        return throwableFlowable -> NetworkErrorHandler.createRetryHandler(throwableFlowable);
    }

    public static final Publisher createRetryHandler(Flowable throwableFlowable) {
        // Each error is flatMapped to its own publisher. An emission resubscribes upstream; an
        // error ends the whole chain with that error.
        return throwableFlowable.flatMap((Function<Throwable, Publisher>) throwable -> NetworkErrorHandler.createRetryPublisher(throwable));
    }

    // A retryable operation error (dispatchError offers its retry) resubscribes when the retry trigger
    // emits; the cancel trigger ends the stream with its error. Any other error ends the stream.
    public static final Publisher createRetryPublisher(Throwable throwable) {
        if ((throwable instanceof OperationUtils.OperationError) && ((OperationUtils.OperationError) throwable).isRetryable() && ((OperationUtils.OperationError) throwable).getPrimaryRetry() != null) {
            // Merges the retry subject with the cancel subject. A retry emission causes a
            // resubscribe; the cancel subject's onError ends the chain with a
            // RetryCanceledException. LATEST keeps only the newest pending emission.
            return Observable.merge(kotlin.collections.CollectionsKt.<ObservableSource<Object>>listOfNotNull(((OperationUtils.OperationError) throwable).getPrimaryRetry() == null ? null : (PublishSubject) ((Pair) ((OperationUtils.OperationError) throwable).getPrimaryRetry()).second, ((OperationUtils.OperationError) throwable).getSecondaryRetry() == null ? null : (PublishSubject) ((Pair) ((OperationUtils.OperationError) throwable).getSecondaryRetry()).second)).toFlowable(BackpressureStrategy.LATEST);
        }
        if ((throwable instanceof NoInternetException) && ((NoInternetException) throwable).getPrimaryAction() != null) {
            // The primary action exists only for critical-operation network errors; the cancel
            // subject is merged in when present.
            return Observable.merge(kotlin.collections.CollectionsKt.<ObservableSource<Object>>listOfNotNull((PublishSubject) ((NoInternetException) throwable).getPrimaryAction().getSecond(), ((NoInternetException) throwable).getSecondaryAction() != null ? ((NoInternetException) throwable).getSecondaryAction().getSecond() : null)).toFlowable(BackpressureStrategy.LATEST);
        }
        // The error is passed straight through, so retryWhen ends the chain with it.
        return Flowable.error(throwable);
    }
}
