/*
 * RxJava BiFunction that passes both inputs, with the captured combiner, to
 * SearchRepositoryImpl.invokeTripleCombiner and returns its result.
 */
package search;

import com.jalromex.sleepstories.data.search.SearchRepositoryImpl;

import io.reactivex.rxjava3.functions.BiFunction;

/**
 * Captures a PairListCombiner for apply; another type throws on cast.
 */
public final class SearchResultCallback implements BiFunction {
    public final Object captured;

    /**
     * Not checked here. The cast happens on every apply call.
     */
    public SearchResultCallback(Object obj) {
        this.captured = obj;
    }

    @Override
    public Object apply(Object obj, Object obj2) {
        return SearchRepositoryImpl.invokeTripleCombiner((PairListCombiner) this.captured, obj, obj2);
    }
}
