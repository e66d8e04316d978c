package androidx.window.layout

import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.rxjava3.exceptions.UndeliverableException
import java.io.IOException
import timber.log.Timber

/**
 * The RxJava error handler that BaseApplication installs (kind 1, the only kind used): errors no
 * subscriber could take. An UndeliverableException is unwrapped first; the error is recorded, I/O
 * errors and interrupts are dropped, programming errors (NullPointerException,
 * IllegalArgumentException, IllegalStateException) go to the thread's uncaught-exception handler,
 * anything else is only logged.
 */
class m_2(val kind: Int) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        val error = if (throwable is UndeliverableException) throwable.cause ?: Throwable() else throwable
        FirebaseCrashlytics.getInstance().log("Undeliverable exception reached the global RXHandler!")
        FirebaseCrashlytics.getInstance().recordException(error)
        when {
            error is IOException -> return
            throwable is InterruptedException -> return
            throwable is NullPointerException || throwable is IllegalArgumentException ||
                throwable is IllegalStateException -> {
                val currentThread = Thread.currentThread()
                currentThread.uncaughtExceptionHandler?.uncaughtException(currentThread, throwable)
            }
            else -> {
                Timber.d(throwable, "Undeliverable exception received, not sure what to do")
            }
        }
    }
}
