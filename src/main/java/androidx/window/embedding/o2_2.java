/*
 * A Callback2 that forwards each received List, with the captured WindowInfoConsumer, to the
 * static SplitController$splitInfoList$1.g. A non-List value fails the cast.
 */
package androidx.window.embedding;

import app.util.pool.Callback2;

import flow.WindowInfoConsumer;

import java.util.List;

public final class o2_2 implements Callback2 {
    public final WindowInfoConsumer a;

    public o2_2(WindowInfoConsumer windowInfoConsumer) {
        this.a = windowInfoConsumer;
    }

    @Override
    public final void accept(Object obj) {
        SplitController$splitInfoList$1.g(this.a, (List) obj);
    }
}
