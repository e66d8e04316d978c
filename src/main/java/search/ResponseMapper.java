/*
 * Casts its argument to a Resource and returns SearchRepositoryImpl.mapCollectionOrderIds applied
 * to it.
 */
package search;

import com.jalromex.sleepstories.data.search.SearchRepositoryImpl;

import kotlin.jvm.functions.Function1;

import ui.components.Resource;

public final class ResponseMapper implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return SearchRepositoryImpl.mapCollectionOrderIds((Resource) obj);
    }
}
