package app.coroutine

import androidx.room.RoomDatabase
import kotlinx.coroutines.withContext
import java.util.concurrent.Callable
import kotlin.coroutines.coroutineContext

/**
 * Utility class to allow Coroutines to be used with Room.
 */
class CoroutinesRoom {
    companion object {

        /**
         * Executes the given `callable` in a transaction or database query.
         * If the database is open and already in a transaction, the callable is invoked directly.
         * Otherwise, if possible, uses a transaction from the provided coroutine context,
         * else uses the database's transaction or query dispatcher depending on the
         * provided `inTransaction` flag.
         *
         * @param db            The database to execute against.
         * @param inTransaction The type of threading to expect, `true` for transactions,
         * `false` for database queries.
         * @param callable      The Callable to execute.
         * @return The callable's return value
         */
        @JvmStatic
        suspend fun <R> execute(
            db: RoomDatabase, inTransaction: Boolean, callable: Callable<R>
        ): R {
            // Running the callable inline keeps it on the thread that holds the open transaction;
            // switching dispatchers here would leave that transaction and could deadlock waiting
            // on its lock.
            if (db.isOpen && db.inTransaction()) {
                return callable.call() as R
            }
            // A TransactionElement in the caller's context carries the dispatcher bound to that
            // transaction, so it wins over the database's own dispatchers.
            val transactionElement = coroutineContext[TransactionElement]
            return withContext(
                transactionElement?.transactionDispatcher
                    ?: (if (inTransaction) db.transactionDispatcher else db.queryDispatcher),
                {
                    // Any exception from the callable propagates out of withContext to the caller.
                    val totalElements = callable.call()
                    return@withContext totalElements
                })
        }
    }
}
