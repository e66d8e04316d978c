/*
 * Holds one captured object used by two interfaces: e runs it as a Runnable and returns
 * xd.m_2.e(null), while f casts it to a Triple and passes it with the SingleEmitter to
 * SearchRepositoryImpl.emitSearchResult. Only the method that matches the captured type avoids a
 * ClassCastException.
 */
package search;

import com.jalromex.sleepstories.data.search.SearchRepositoryImpl;

import kotlin.Triple;

import on.y_2;

import xd.b_2;
import xd.j_2;

public final class RunnableTask implements y_2, b_2 {
    public final Object captured;

    public RunnableTask(Object obj) {
        this.captured = obj;
    }

    @Override
    public Object e(j_2 customData) {
        ((Runnable) this.captured).run();
        return xd.m_2.e(null);
    }

    @Override
    public void f(io.reactivex.rxjava3.core.SingleEmitter emitter) {
        SearchRepositoryImpl.emitSearchResult((Triple) this.captured, emitter);
    }
}
