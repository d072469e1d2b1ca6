/*
 * Two suspend functions run a Callable for a Room database. When both `db.ל()` and `db.י()` return
 * true, the callable runs directly in the caller. Otherwise a dispatcher is picked: a transaction
 * dispatcher already carried by a TransactionElement in the current context comes first, then the
 * transaction or query dispatcher according to inTransaction. `execute` launches the work as a job
 * and passes the cancellation signal and that job to a cancellation handler. `executeNoSignal`
 * hands the work to `Launcher.withContext` and takes no signal.
 */
package unnamed

import android.os.CancellationSignal
import androidx.room.`CoroutinesRoom$Companion$execute$2`
import androidx.room.`CoroutinesRoom$Companion$execute$4$1`
import androidx.room.`CoroutinesRoom$Companion$execute$4$job$1`
import androidx.room.RoomDatabase
import java.util.concurrent.Callable
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine

// Runs the callable in place, or launches it on a Room dispatcher and cancels the signal with the job.
suspend fun <R> execute(
    db: RoomDatabase, inTransaction: Boolean,
    cancellationSignal: CancellationSignal, callable: Callable<R>
): R =
    if (db.ל() && db.י()) {
        callable.call()
    } else {
        // Example: inside a context holding a TransactionElement, inTransaction=false still uses
        // that element's dispatcher, not the query dispatcher.
        val dispatcher = coroutineContext[TransactionElement]?.transactionDispatcher ?: (if (inTransaction) (RoomDispatchers.transactionDispatcher(db)) else (RoomDispatchers.queryDispatcher(db)))
        // Suspends until the continuation handed to the launched block is resumed or cancelled.
        suspendCancellableCoroutine  { continuation ->
            val job = Launcher.launch(
                EmptyContextProvider.DEFAULT, dispatcher, null,
                `CoroutinesRoom$Companion$execute$4$job$1`(callable, continuation, null), 2, null
            )

            // Registered after launch because the handler needs the job as well as the signal.
            continuation.invokeOnCancellation(`CoroutinesRoom$Companion$execute$4$1`(cancellationSignal, job))
        }

    }


suspend fun <R> executeNoSignal(
    db: RoomDatabase,
    inTransaction: Boolean,
    callable: Callable<R>
): R =
    if (db.ל() && db.י()) {
        callable.call()
    } else {
        val dispatcher = coroutineContext[TransactionElement]?.transactionDispatcher
            ?: (if (inTransaction) (RoomDispatchers.transactionDispatcher(db)) else (RoomDispatchers.queryDispatcher(db)))
        Launcher.withContext(
            dispatcher,
            `CoroutinesRoom$Companion$execute$2`(callable, null)
        )

    }
