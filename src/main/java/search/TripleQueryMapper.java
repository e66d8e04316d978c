/*
 * Binds a repository and a search query, so that a later Triple can be mapped by
 * SearchRepositoryImpl.invokeTripleMapper together with them.
 */
package search;

import com.jalromex.sleepstories.data.search.SearchRepositoryImpl;

import kotlin.Triple;
import kotlin.jvm.functions.Function1;

public final class TripleQueryMapper implements Function1 {
    public final SearchRepositoryImpl repository;
    /**
     * Query passed unchanged with every Triple this instance maps.
     */
    public final String query;

    public TripleQueryMapper(SearchRepositoryImpl searchRepositoryImpl, String str) {
        this.repository = searchRepositoryImpl;
        this.query = str;
    }

    @Override
    public final Object invoke(Object obj) {
        return SearchRepositoryImpl.invokeTripleMapper(this.repository, this.query, (Triple) obj);
    }
}
