package search;

import com.jalromex.sleepstories.data.search.SearchRepositoryImpl;

import io.reactivex.rxjava3.functions.Function;

/**
 * Captures a ResponseMapper for apply; the wrong type throws on cast.
 */
public final class SearchResultMapper implements Function {
    public final Object captured;

    public SearchResultMapper(Object obj) {
        this.captured = obj;
    }

    @Override
    public Object apply(Object obj) {
        return SearchRepositoryImpl.invokeCollectionOrderIdsMapper((ResponseMapper) this.captured, obj);
    }
}
