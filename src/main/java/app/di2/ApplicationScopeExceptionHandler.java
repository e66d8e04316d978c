package app.di2;

/**
 * Logs each uncaught throwable and then passes the same throwable to ng.c_2. It is never rethrown
 * here.
 */
public final class ApplicationScopeExceptionHandler extends wo.a_2 implements es.b0_2 {
    @Override
    public final void handleException(wo.f_2 context, Throwable th) {
        Throwable currentThread = th;
        eu.a_2.a.f(currentThread, "CoroutineExceptionHandler for ApplicationScope got " + currentThread + " with suppressed");
        ng.c_2.a().c(currentThread);
    }

    public ApplicationScopeExceptionHandler(wo.f_2.b_2 key) {
        super(key);
    }
}
