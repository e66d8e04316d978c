/*
 * A Callback2 that forwards each received OverlayInfo, with the captured WindowInfoConsumer, to
 * the static OverlayController$overlayInfo$1.f.
 */
package androidx.window.embedding;

import app.util.pool.Callback2;

import flow.WindowInfoConsumer;

public final class b0_2 implements Callback2 {
    public final WindowInfoConsumer a;

    public b0_2(WindowInfoConsumer windowInfoConsumer) {
        this.a = windowInfoConsumer;
    }

    @Override
    public final void accept(Object obj) {
        OverlayController$overlayInfo$1.f(this.a, (OverlayInfo) obj);
    }
}
