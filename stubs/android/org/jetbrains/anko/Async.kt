// Stand-in for Anko (org.jetbrains.anko, not served by any registry here): running work on a
// background executor, with uiThread to come back to the main looper.
package org.jetbrains.anko

import android.os.Handler
import android.os.Looper
import android.util.Log
import java.lang.ref.WeakReference
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/** Holds the receiver weakly, so a finished screen is not kept alive by its background task. */
class AnkoAsyncContext<T>(val weakRef: WeakReference<T>)

/** The executor doAsync/doAsyncResult submit to; replaceable (e.g. by a test) through [executor]. */
object BackgroundExecutor {
    private val threadCount = AtomicInteger()

    @Volatile
    var executor: ExecutorService = Executors.newCachedThreadPool(ThreadFactory { r ->
        Thread(r, "anko-async-" + threadCount.incrementAndGet()).apply { isDaemon = true }
    })

    fun <T> submit(task: () -> T): Future<T> = executor.submit(Callable { task() })
}

private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

/**
 * Runs [f] on the main looper with the receiver, if the receiver is still alive.
 * Returns false when the receiver has been collected.
 */
fun <T> AnkoAsyncContext<T>.uiThread(f: (T) -> Unit): Boolean {
    val ref = weakRef.get() ?: return false
    if (Looper.getMainLooper() == Looper.myLooper()) {
        f(ref)
    } else {
        mainHandler.post { f(ref) }
    }
    return true
}

/**
 * Runs [task] on the background executor. An exception goes to [exceptionHandler] when given,
 * otherwise it is logged and kept in the returned Future.
 */
fun <T> T.doAsync(exceptionHandler: ((Throwable) -> Unit)? = null,
                  task: AnkoAsyncContext<T>.() -> Unit): Future<Unit> {
    val context = AnkoAsyncContext(WeakReference(this))
    return BackgroundExecutor.submit {
        try {
            context.task()
        } catch (t: Throwable) {
            // Anko's default handler prints the trace and swallows the error; without a handler
            // this stub logs and rethrows, so the Future fails.
            if (exceptionHandler != null) exceptionHandler(t)
            else {
                Log.e("Anko", "doAsync task failed", t)
                throw t
            }
        }
    }
}

/** Like [doAsync], but the Future carries the task's result. */
fun <T, R> T.doAsyncResult(exceptionHandler: ((Throwable) -> Unit)? = null,
                           task: AnkoAsyncContext<T>.() -> R): Future<R> {
    val context = AnkoAsyncContext(WeakReference(this))
    return BackgroundExecutor.submit {
        try {
            context.task()
        } catch (t: Throwable) {
            exceptionHandler?.invoke(t)
            throw t
        }
    }
}
