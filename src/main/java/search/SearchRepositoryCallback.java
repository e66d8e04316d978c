package search;

import com.jalromex.sleepstories.data.search.SearchRepositoryImpl;

import n6.f0_2;

import on.y_2;

import t8.i8_2;

/**
 * The captured object's type depends on the interface in use: SearchRepositoryImpl for f, i8_2 for
 * invoke.
 */
public final class SearchRepositoryCallback implements y_2, q6.q_2.a_2 {
    public final Object captured;

    public SearchRepositoryCallback(Object obj) {
        this.captured = obj;
    }

    @Override
    public void f(io.reactivex.rxjava3.core.SingleEmitter emitter) {
        SearchRepositoryImpl searchRepositoryImpl = (SearchRepositoryImpl) this.captured;
        SearchRepositoryImpl.loadCachedSearchFilters(searchRepositoryImpl, emitter);
    }

    @Override
    public void invoke(Object obj) {
        // The cast throws if this instance was built with the repository instead.
        i8_2 state = (i8_2) this.captured;
        f0_2.c_2 listener = (f0_2.c_2) obj;
        listener.y(state.T);
    }
}
