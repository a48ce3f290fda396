package com.dorvono.peppersdk.utils;

import android.text.TextUtils;
import android.util.Pair;

import com.dorvono.peppersdk.model.common.OperationResult;
import com.dorvono.peppersdk.model.error.RestError;

import io.reactivex.a0_2;
import io.reactivex.b0_2;
import io.reactivex.functions.l_2;
import io.reactivex.subjects.d_2;
import io.reactivex.w_2;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import wh.c_2;

public class OperationUtils {

    /**
     * Result mapper that hands a finished OperationResult back unchanged; pollSingle uses it so
     * callers receive the operation itself.
     */
    public static final c_2<OperationResult, w_2<OperationResult>> passThroughResult =
            w_2::u;

    /**
     * Failure built from an ERROR operation. The retry pairs stay null unless given through the
     * seven- or eight-argument constructors, which withRetryActions uses.
     */
    public static class OperationError extends RestError {
        public final OperationResult operationResult;
        public final String resultId;
        public final boolean retryable;
        public final Pair<Runnable, d_2<?>> primaryRetry;
        public final Pair<Runnable, d_2<?>> secondaryRetry;


        public OperationError(OperationResult operationResult, String errorMessage, String errorCode, boolean retryable, String resultId,
                              Map<String, Object> errorContext) {
            this(operationResult, errorMessage, errorCode, retryable, resultId, null, null, errorContext);
        }

        public OperationError(OperationResult operationResult, String errorMessage, String errorCode,
                              boolean retryable, String resultId,
                              Pair<Runnable, d_2<?>> primaryRetry,
                              Pair<Runnable, d_2<?>> secondaryRetry) {
            this(operationResult, errorMessage, errorCode, retryable, resultId, primaryRetry, secondaryRetry, null);
        }

        public OperationError(OperationResult operationResult, String errorMessage, String errorCode,
                              boolean retryable, String resultId,
                              Pair<Runnable, d_2<?>> primaryRetry,
                              Pair<Runnable, d_2<?>> secondaryRetry,
                              Map<String, Object> errorContext) {
            // The status passed up is always 200, whatever the operation itself reported.
            super(200, errorMessage, errorCode, null, errorContext);
            this.operationResult = operationResult;
            this.retryable = retryable;
            this.resultId = resultId;
            this.primaryRetry = primaryRetry;
            this.secondaryRetry = secondaryRetry;
        }

        public Pair<Runnable, d_2<?>> getSecondaryRetry() {
            return secondaryRetry;
        }

        public OperationResult getOperationResult() {
            return operationResult;
        }

        public String getResultId() {
            return resultId;
        }

        public Pair<Runnable, d_2<?>> getPrimaryRetry() {
            return primaryRetry;
        }

        public boolean isRetryable() {
            return retryable;
        }
    }

    public static class PendingOperationError extends RestError {
        public final OperationResult operationResult;

        /**
         * Keeps the pending operation so that retryOnError can read its ETA and poll again.
         */
        public PendingOperationError(OperationResult operationResult) {
            super(200, operationResult.getErrorMessage());
            this.operationResult = operationResult;
        }
    }

    public static <T> w_2<T> pollUntilResult(OperationResult op, c_2<String, w_2<OperationResult>> fetchActiveOperationResult,
                                             c_2<OperationResult, w_2<T>> resultMapper, int numberOfRetries) {
        final String operationId = op.getId();
        // A DONE operation with an empty result id is not short-circuited and still goes through a
        // fetch.
        if (op.getOperationStatus() == OperationResult.OperationStatus.DONE && !TextUtils.isEmpty(op.getResultId())) {
            // Already done: map the result without polling.
            return resultMapper.a(op);
        } else {
            return fetchActiveOperationResult
                    .a(operationId)
                    .e(op.getEtaMs(), TimeUnit.MILLISECONDS)
                    .o(flattenResult(resultMapper))
                    .x(error -> retryOnError(numberOfRetries, fetchActiveOperationResult, resultMapper, error));
        }
    }

    public static <T> w_2<T> flatMapOperation(w_2<OperationResult> sourceOp,
                                              c_2<String, w_2<OperationResult>> fetchOperationResult,
                                              c_2<OperationResult, w_2<T>> getResult) {
        return sourceOp.o(op -> pollResult(fetchOperationResult, getResult, op));
    }

    public static b0_2<OperationResult, OperationResult> pollOperationFunction(c_2<String, w_2<OperationResult>> fetchActiveOperationResult) {
        return upstream -> OperationUtils.pollSingle(fetchActiveOperationResult, upstream);
    }

    public static <T> b0_2<OperationResult, T> pollOperationTransformer(c_2<String, w_2<OperationResult>> fetchActiveOperationResult,
                                                                        c_2<String, w_2<T>> fetchResultById) {
        return (upstream) -> OperationUtils.pollSingleWithFetch(fetchActiveOperationResult, fetchResultById, upstream);
    }
    public static <T> l_2<OperationResult, a0_2<? extends T>> flattenResult(c_2<OperationResult, w_2<T>> getResult) {
        return (operationResponse) -> {
            return dispatchByStatus(getResult, operationResponse);
        };
    }

    public static boolean isRetryableError(Throwable error) {
        return error instanceof OperationError && ((OperationError) error).isRetryable();
    }

    // Polls with up to 24 retries.
    public static a0_2 pollResult(c_2 fetchActiveOperationResult, c_2 fetchResultById, OperationResult opResult) {
        return pollUntilResult(opResult, fetchActiveOperationResult, fetchResultById, 24);
    }

    public static a0_2 pollAfterDelay(OperationResult op, c_2 fetchActiveOperationResult, c_2 getResult, int numberOfRetries, Long delay) {
        return OperationUtils.pollUntilResult(op, fetchActiveOperationResult, getResult, numberOfRetries - 1);
    }

    public static a0_2 retryOnError(int numberOfRetries, c_2 fetchActiveOperationResult, c_2 getResult, Throwable error) {
        // Each pending reply uses up one retry. With 24 retries, at most 25 fetches run before the
        // timeout error.
        if (error instanceof OperationUtils.PendingOperationError && numberOfRetries >= 1) {
            OperationResult op = ((OperationUtils.PendingOperationError) error).operationResult;
            return w_2.D(op.getEtaMs(), TimeUnit.MILLISECONDS).o(next -> pollAfterDelay(op, fetchActiveOperationResult, getResult, numberOfRetries, next));
        } else if (error instanceof OperationUtils.OperationError && (TextUtils.equals(((OperationError) error).getErrorCode(), "E-ORD-0900") ||
                TextUtils.equals(((OperationError) error).getErrorCode(), "E-ORD-0901")
        )) {
            return (a0_2) getResult.a(((OperationError) error).getOperationResult());
        } else if (numberOfRetries == 0) {
            return w_2.m(new RuntimeException("Operation Timeout\nSorry we couldn't get a response from the server"));
        } else {
            return w_2.m(error);
        }
    }

    public static a0_2 pollSingle(c_2 fetchActiveOperationResult, w_2 sourceOp) {
        return OperationUtils.flatMapOperation(sourceOp, fetchActiveOperationResult, passThroughResult);
    }

    /**
     * fetchResultById receives the result id, not the operation.
     */
    public static w_2 fetchResult(c_2 getResult, OperationResult op) {
        return (w_2) getResult.a(op.getResultId());
    }

    public static a0_2 pollSingleWithFetch(c_2 fetchActiveOperationResult, c_2 fetchResultById, w_2 sourceOp) {
        return OperationUtils.flatMapOperation(sourceOp,
                fetchActiveOperationResult,
                (op) -> OperationUtils.fetchResult(fetchResultById, (OperationResult) op));
    }

    public static a0_2 dispatchByStatus(c_2 getResult, OperationResult op) {
        // A null status throws NullPointerException here, as any switch on a null enum does.
        switch (op.getOperationStatus()) {
            case DONE:
                return (a0_2) getResult.a(op);
            case PENDING:
                // Raised as an error so that the error handler in pollUntilResult can poll again.
                return w_2.m(new OperationUtils.PendingOperationError(op));
            case ERROR:
                // retryable comes from the operation; isRetryableError and withRetryActions read
                // it.
                return w_2.m(new OperationUtils.OperationError(op, op.getErrorMessage(), op.getErrorCode(), op.isRetryable(), op.getResultId(), op.getErrorData()));
            default:
                // Any status not listed fails with a generic error and is never polled again.
                return w_2.m(new IllegalArgumentException("Something went wrong"));
        }
    }

    /**
     * Only retryable OperationErrors are rebuilt with the given retry pairs. Anything else,
     * including a non-retryable OperationError, is returned as is. The rebuilt error carries no
     * error context.
     */
    public static Throwable withRetryActions(Throwable t, Pair<Runnable, d_2<?>> primaryRetry, Pair<Runnable, d_2<?>> secondaryRetry) {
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
