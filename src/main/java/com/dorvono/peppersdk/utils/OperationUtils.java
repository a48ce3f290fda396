/*
 * Turns a long-running server operation into an RxJava Single that ends with its final result. A
 * caller's Single<OperationResult> is flat-mapped into pollUntilResult, which calls a supplied
 * fetch function and sorts each fetched OperationResult by status in dispatchByStatus. On a
 * pending status it re-polls after the operation's eta until a retry budget runs out. State
 * travels inside exception types: PendingOperationError carries the pending operation so
 * retryOnError can read its eta, and OperationError carries the failed operation, its retry flag
 * and optional retry actions.
 */
package com.dorvono.peppersdk.utils;

import android.text.TextUtils;
import android.util.Pair;

import com.dorvono.peppersdk.model.common.OperationResult;
import com.dorvono.peppersdk.model.error.RestError;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function1;

public class OperationUtils {

    /**
     * Used as the mapper when the caller wants the finished OperationResult itself rather than a
     * fetched payload; it only wraps the operation in a Single.
     */
    public static final Function1<OperationResult, Single<OperationResult>> passThroughResult =
            Single::just;

    /**
     * Raised by dispatchByStatus for an ERROR operation; it keeps the whole OperationResult so
     * retryOnError can still map it to a result for the two special error codes.
     */
    public static class OperationError extends RestError {
        public final OperationResult operationResult;
        public final String resultId;
        public final boolean retryable;
        public final Pair<Runnable, PublishSubject<?>> primaryRetry;
        public final Pair<Runnable, PublishSubject<?>> secondaryRetry;


        public OperationError(OperationResult operationResult, String errorMessage, String errorCode, boolean retryable, String resultId,
                              Map<String, Object> errorContext) {
            this(operationResult, errorMessage, errorCode, retryable, resultId, null, null, errorContext);
        }

        public OperationError(OperationResult operationResult, String errorMessage, String errorCode,
                              boolean retryable, String resultId,
                              Pair<Runnable, PublishSubject<?>> primaryRetry,
                              Pair<Runnable, PublishSubject<?>> secondaryRetry) {
            this(operationResult, errorMessage, errorCode, retryable, resultId, primaryRetry, secondaryRetry, null);
        }

        /**
         * The other constructors delegate here, passing null for whichever retry pairs or context
         * map they lack.
         */
        public OperationError(OperationResult operationResult, String errorMessage, String errorCode,
                              boolean retryable, String resultId,
                              Pair<Runnable, PublishSubject<?>> primaryRetry,
                              Pair<Runnable, PublishSubject<?>> secondaryRetry,
                              Map<String, Object> errorContext) {
            super(200, errorMessage, errorCode, null, errorContext);
            this.operationResult = operationResult;
            this.retryable = retryable;
            this.resultId = resultId;
            this.primaryRetry = primaryRetry;
            this.secondaryRetry = secondaryRetry;
        }

        public Pair<Runnable, PublishSubject<?>> getSecondaryRetry() {
            return secondaryRetry;
        }

        public OperationResult getOperationResult() {
            return operationResult;
        }

        public String getResultId() {
            return resultId;
        }

        public Pair<Runnable, PublishSubject<?>> getPrimaryRetry() {
            return primaryRetry;
        }

        public boolean isRetryable() {
            return retryable;
        }
    }

    /**
     * Signals a PENDING operation rather than a real failure, so the error path can carry that
     * operation, and its eta, back into retryOnError.
     */
    public static class PendingOperationError extends RestError {
        public final OperationResult operationResult;

        public PendingOperationError(OperationResult operationResult) {
            super(200, operationResult.getErrorMessage());
            this.operationResult = operationResult;
        }
    }

    /**
     * A DONE operation skips polling only if its result id is non-empty; a DONE one with an empty
     * id is fetched once more and then goes through dispatchByStatus.
     */
    public static <T> Single<T> pollUntilResult(OperationResult op, Function1<String, Single<OperationResult>> fetchActiveOperationResult,
                                             Function1<OperationResult, Single<T>> resultMapper, int numberOfRetries) {
        final String operationId = op.getId();
        if (op.getOperationStatus() == OperationResult.OperationStatus.DONE && !TextUtils.isEmpty(op.getResultId())) {
            // Already done: map the result without polling.
            return resultMapper.invoke(op);
        } else {
            // The fetched operation's success is held back by the current op's eta before its
            // status is dispatched. Every failure, including the pending signal, goes to
            // retryOnError with the same retry budget.
            return fetchActiveOperationResult
                    .invoke(operationId)
                    .delay(op.getEtaMs(), TimeUnit.MILLISECONDS)
                    .flatMap(flattenResult(resultMapper))
                    .onErrorResumeNext(error -> retryOnError(numberOfRetries, fetchActiveOperationResult, resultMapper, error));
        }
    }

    public static <T> Single<T> flatMapOperation(Single<OperationResult> sourceOp,
                                              Function1<String, Single<OperationResult>> fetchOperationResult,
                                              Function1<OperationResult, Single<T>> getResult) {
        return sourceOp.flatMap(op -> pollResult(fetchOperationResult, getResult, op));
    }

    /**
     * Transformer for compose() whose output is the finished OperationResult itself, not a
     * payload.
     */
    public static SingleTransformer<OperationResult, OperationResult> pollOperationFunction(Function1<String, Single<OperationResult>> fetchActiveOperationResult) {
        return upstream -> OperationUtils.pollSingle(fetchActiveOperationResult, upstream);
    }

    /**
     * Transformer that, once the operation is done, calls fetchResultById with the result id and
     * emits that payload.
     */
    public static <T> SingleTransformer<OperationResult, T> pollOperationTransformer(Function1<String, Single<OperationResult>> fetchActiveOperationResult,
                                                                        Function1<String, Single<T>> fetchResultById) {
        return (upstream) -> OperationUtils.pollSingleWithFetch(fetchActiveOperationResult, fetchResultById, upstream);
    }
    public static <T> Function<OperationResult, SingleSource<? extends T>> flattenResult(Function1<OperationResult, Single<T>> getResult) {
        return (operationResponse) -> {
            return dispatchByStatus(getResult, operationResponse);
        };
    }

    /**
     * True only for an OperationError whose retryable flag is set; a PendingOperationError or any
     * other Throwable gives false.
     */
    public static boolean isRetryableError(Throwable error) {
        return error instanceof OperationError && ((OperationError) error).isRetryable();
    }

    // Polls with up to 24 retries.
    public static SingleSource pollResult(Function1 fetchActiveOperationResult, Function1 fetchResultById, OperationResult opResult) {
        // Worked count: the calls with budgets 24, 23 and so on down to 0 each fetch once, so a
        // still-pending operation is fetched 25 times before the timeout error.
        return pollUntilResult(opResult, fetchActiveOperationResult, fetchResultById, 24);
    }

    /**
     * Runs after retryOnError's timer and re-enters pollUntilResult from the last fetched pending
     * operation, with the budget lowered by one.
     */
    public static SingleSource pollAfterDelay(OperationResult op, Function1 fetchActiveOperationResult, Function1 getResult, int numberOfRetries, Long delay) {
        return OperationUtils.pollUntilResult(op, fetchActiveOperationResult, getResult, numberOfRetries - 1);
    }

    public static SingleSource retryOnError(int numberOfRetries, Function1 fetchActiveOperationResult, Function1 getResult, Throwable error) {
        // With budget left, a pending operation waits its eta and is polled again. With an eta of
        // 500 ms, the timer waits 500 ms and the next fetched result is held another 500 ms by
        // pollUntilResult's delay.
        if (error instanceof OperationUtils.PendingOperationError && numberOfRetries >= 1) {
            OperationResult op = ((OperationUtils.PendingOperationError) error).operationResult;
            return Single.timer(op.getEtaMs(), TimeUnit.MILLISECONDS).flatMap(next -> pollAfterDelay(op, fetchActiveOperationResult, getResult, numberOfRetries, next));
        } else if (error instanceof OperationUtils.OperationError && (TextUtils.equals(((OperationError) error).getErrorCode(), "E-ORD-0900") ||
                TextUtils.equals(((OperationError) error).getErrorCode(), "E-ORD-0901")
        )) {
            // These two error codes are not treated as failures here: the errored operation is
            // handed to getResult as if it had finished.
            return (SingleSource) getResult.invoke(((OperationError) error).getOperationResult());
        } else if (numberOfRetries == 0) {
            // Reached at budget 0 for a pending operation, or for any other error not handled
            // above, which this timeout message replaces.
            return Single.error(new RuntimeException("Operation Timeout\nSorry we couldn't get a response from the server"));
        } else {
            // With budget left, a non-pending error fails the stream unchanged, and no retry is
            // made here even when the error is retryable.
            return Single.error(error);
        }
    }

    public static SingleSource pollSingle(Function1 fetchActiveOperationResult, Single sourceOp) {
        return OperationUtils.flatMapOperation(sourceOp, fetchActiveOperationResult, passThroughResult);
    }

    public static Single fetchResult(Function1 getResult, OperationResult op) {
        return (Single) getResult.invoke(op.getResultId());
    }

    public static SingleSource pollSingleWithFetch(Function1 fetchActiveOperationResult, Function1 fetchResultById, Single sourceOp) {
        return OperationUtils.flatMapOperation(sourceOp,
                fetchActiveOperationResult,
                (op) -> OperationUtils.fetchResult(fetchResultById, (OperationResult) op));
    }

    /**
     * Sorts one fetched operation: only DONE yields a value, PENDING and ERROR become typed errors
     * for retryOnError, and any other status fails with IllegalArgumentException.
     */
    public static SingleSource dispatchByStatus(Function1 getResult, OperationResult op) {
        switch (op.getOperationStatus()) {
            case DONE:
                return (SingleSource) getResult.invoke(op);
            case PENDING:
                return Single.error(new OperationUtils.PendingOperationError(op));
            case ERROR:
                return Single.error(new OperationUtils.OperationError(op, op.getErrorMessage(), op.getErrorCode(), op.isRetryable(), op.getResultId(), op.getErrorData()));
            default:
                return Single.error(new IllegalArgumentException("Something went wrong"));
        }
    }

    /**
     * Rebuilds a retryable OperationError with the given retry pairs. The copy goes through the
     * constructor without a context map, so its errorContext becomes null. Any other Throwable is
     * returned as it is.
     */
    public static Throwable withRetryActions(Throwable t, Pair<Runnable, PublishSubject<?>> primaryRetry, Pair<Runnable, PublishSubject<?>> secondaryRetry) {
        if (isRetryableError(t)) {
            return new OperationUtils.OperationError(
                    ((OperationError) t).getOperationResult(),
                    t.getMessage(),
                    ((OperationError) t).getErrorCode(),
                    ((OperationError) t).isRetryable(),
                    ((OperationError) t).getResultId(),
                    primaryRetry,
                    secondaryRetry);
        } else {
            return t;
        }
    }
}
