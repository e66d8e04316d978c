/*
 * Wraps one Runnable that runs when the object is disposed.
 */
package app.disposables;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.disposables.Disposable;

public final class RunnableDisposable extends AtomicReference<Runnable> implements Disposable {
    @Override
    public final void dispose() {
        Object obj;
        // getAndSet(null) lets only one of several concurrent callers take the Runnable, so
        // dispose runs it at most once. The get() check skips the swap once the reference is
        // already null.
        if (get() != null && (obj = getAndSet(null)) != null) {
            ((Runnable) obj).run();
        }
    }

    @Override
    public final String toString() {
        return "RunnableDisposable(disposed=" + (get() == null) + ", " + get() + ")";
    }

    public RunnableDisposable(Object obj) {
        super((Runnable) obj);
    }
}
