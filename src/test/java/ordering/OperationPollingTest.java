/*
 * Checks OperationUtils.pollUntilResult against a fetch function that answers from a queue and
 * counts its calls. pollAnswers starts every poll from a PENDING operation and maps a finished
 * operation to "order " plus its resultId. It passes the retry limit through, so each test only
 * sets the answers and the limit.
 */
package ordering;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dorvono.peppersdk.model.common.OperationResult;
import com.dorvono.peppersdk.utils.OperationUtils;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Single;

/**
 * Placing an order answers with an operation; the app polls it until it is done and then reads
 * the order it made.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OperationPollingTest {

    /**
     * Builds the operation's JSON with id op-1 and etaMs 0; resultId and the error fields appear
     * only when given.
     */
    private static OperationResult op(String status, String resultId, String errorCode) {
        String json = "{\"id\":\"op-1\",\"etaMs\":0,\"status\":\"" + status + "\""
                + (resultId == null ? "" : ",\"resultId\":\"" + resultId + "\"")
                + (errorCode == null ? "" : ",\"errorCode\":\"" + errorCode + "\",\"errorMessage\":\"failed\"") + "}";
        return new Gson().fromJson(json, OperationResult.class);
    }

    private static Single<String> pollAnswers(Deque<OperationResult> answers, AtomicInteger fetches, int retries) {
        return OperationUtils.pollUntilResult(
                op("PENDING", null, null),
                id -> {
                    fetches.incrementAndGet();
                    // The last answer is peeked, not taken, so it repeats on every later fetch.
                    // With PENDING, PENDING, DONE, fetches 1 and 2 take the two PENDINGs, and
                    // fetch 3 and any after it see DONE.
                    return Single.just(answers.size() > 1 ? answers.poll() : answers.peek());
                },
                done -> Single.just("order " + done.getResultId()),
                retries);
    }

    @Test
    public void pendingOperationIsPolledUntilDoneAndThenMappedToItsResult() {
        Deque<OperationResult> answers = new ArrayDeque<>();
        answers.add(op("PENDING", null, null));
        answers.add(op("PENDING", null, null));
        answers.add(op("DONE", "o-42", null));
        AtomicInteger fetches = new AtomicInteger();

        String result = pollAnswers(answers, fetches, 24).blockingGet();

        assertEquals("order o-42", result);
        // Three fetches, because polling stops at the first DONE.
        assertEquals(3, fetches.get());
    }

    @Test
    public void operationThatStaysPendingTimesOutAfterItsRetries() {
        Deque<OperationResult> answers = new ArrayDeque<>();
        answers.add(op("PENDING", null, null));
        AtomicInteger fetches = new AtomicInteger();

        // materialize turns the failure into a notification, so its error can be read instead of
        // blockingGet throwing.
        Throwable error = pollAnswers(answers, fetches, 2).materialize().blockingGet().getError();

        // The single queued PENDING repeats on every fetch, so only the retry limit of 2 ends the
        // poll.
        assertTrue(error.getMessage().startsWith("Operation Timeout"));
        // The first fetch and one per retry.
        assertEquals(3, fetches.get());
    }

    @Test
    public void failedOperationIsReportedWithItsCode() {
        Deque<OperationResult> answers = new ArrayDeque<>();
        answers.add(op("ERROR", null, "E-ORD-0354"));
        AtomicInteger fetches = new AtomicInteger();

        Throwable error = pollAnswers(answers, fetches, 24).materialize().blockingGet().getError();

        // An ERROR answer fails the poll with an OperationError that carries the answer's code.
        assertTrue(error instanceof OperationUtils.OperationError);
        assertEquals("E-ORD-0354", ((OperationUtils.OperationError) error).getErrorCode());
    }
}
