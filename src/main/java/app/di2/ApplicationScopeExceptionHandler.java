/*
 * Handles uncaught coroutine exceptions by logging the throwable at error level through Timber,
 * then passing the same throwable to ng.c_2.a().c.
 */
package app.di2;

import timber.log.Timber;

public final class ApplicationScopeExceptionHandler extends kotlin.coroutines.AbstractCoroutineContextElement implements kotlinx.coroutines.CoroutineExceptionHandler {
    @Override
    public final void handleException(kotlin.coroutines.CoroutineContext context, Throwable th) {
        Throwable currentThread = th;
        Timber.e(currentThread, "CoroutineExceptionHandler for ApplicationScope got " + currentThread + " with suppressed");
        ng.c_2.a().c(currentThread);
    }

    /**
     * The key names the slot this element fills in a coroutine context.
     */
    public ApplicationScopeExceptionHandler(kotlin.coroutines.CoroutineContext.Key key) {
        super(key);
    }
}
