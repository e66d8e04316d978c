/*
 * Passes a Throwable to SearchRepositoryImpl.ignoreAnalyticsError and returns its result. Any
 * other argument type fails the cast.
 */
package search;

import com.jalromex.sleepstories.data.search.SearchRepositoryImpl;

import kotlin.jvm.functions.Function1;

public final class ExceptionMapper implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return SearchRepositoryImpl.ignoreAnalyticsError((Throwable) obj);
    }
}
