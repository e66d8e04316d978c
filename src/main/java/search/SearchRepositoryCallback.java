/*
 * Callback whose f passes the captured repository and an RxJava SingleEmitter to
 * SearchRepositoryImpl.loadCachedSearchFilters, which signals the emitter.
 */
package search;

import com.jalromex.sleepstories.data.search.SearchRepositoryImpl;

import on.y_2;

/**
 * The captured object must be a SearchRepositoryImpl for f.
 */
public final class SearchRepositoryCallback implements y_2 {
    public final Object captured;

    public SearchRepositoryCallback(Object obj) {
        // Stored without a type check, so a wrong type fails only later, when f casts it.
        this.captured = obj;
    }

    @Override
    public void f(io.reactivex.rxjava3.core.SingleEmitter emitter) {
        SearchRepositoryImpl searchRepositoryImpl = (SearchRepositoryImpl) this.captured;
        SearchRepositoryImpl.loadCachedSearchFilters(searchRepositoryImpl, emitter);
    }
}
