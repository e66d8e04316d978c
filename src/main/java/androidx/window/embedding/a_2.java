/*
 * A Callback2 that forwards each received EmbeddedActivityWindowInfo, together with the captured
 * WindowInfoConsumer, to ActivityEmbeddingController$embeddedActivityWindowInfo$1.g.
 */
package androidx.window.embedding;

import app.util.pool.Callback2;

import flow.WindowInfoConsumer;

public final class a_2 implements Callback2 {
    public final WindowInfoConsumer a;

    public a_2(WindowInfoConsumer windowInfoConsumer) {
        this.a = windowInfoConsumer;
    }

    @Override
    public final void accept(Object obj) {
        ActivityEmbeddingController$embeddedActivityWindowInfo$1.g(this.a, (EmbeddedActivityWindowInfo) obj);
    }
}
