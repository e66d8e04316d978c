/*
 * Adapts a WindowInfoConsumer to Callback2, so each accepted WindowLayoutInfo is passed, together
 * with the consumer, to WindowInfoTrackerImpl$windowLayoutInfo$2.g.
 */
package androidx.window.layout;

import app.util.pool.Callback2;

import gs.WindowInfoConsumer;

public final class k_2
implements Callback2 {
    public final WindowInfoConsumer a;

    public k_2(WindowInfoConsumer a) {
        this.a = a;
    }

    @Override
    public final void accept(Object object) {
        // An argument of any other type fails with ClassCastException.
        WindowInfoTrackerImpl$windowLayoutInfo$2.g(this.a, (WindowLayoutInfo)object);
    }
}
