/*
 * Binds a repository, a callback and a page number, so that a later retrofit Response can be
 * mapped by SearchRepositoryImpl.invokePageMapper with those three values.
 */
package search;

import com.jalromex.sleepstories.data.search.SearchRepositoryImpl;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import retrofit2.Response;

public final class PageResultMapper implements Function1 {
    public final SearchRepositoryImpl repository;
    public final Function0 action;
    /**
     * Page number fixed at construction and passed unchanged with every response this instance
     * maps.
     */
    public final int page;

    public PageResultMapper(SearchRepositoryImpl searchRepositoryImpl, Function0 function0, int i) {
        this.repository = searchRepositoryImpl;
        this.action = function0;
        this.page = i;
    }

    @Override
    public final Object invoke(Object obj) {
        return SearchRepositoryImpl.invokePageMapper(this.repository, this.action, this.page, (Response) obj);
    }
}
