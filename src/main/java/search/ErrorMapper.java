/*
 * RxJava Function that maps a Throwable through SearchRepositoryImpl.mapSearchError, plus a static
 * helper that fills a map.
 */
package search;

import com.jalromex.sleepstories.data.search.SearchRepositoryImpl;

import java.util.HashMap;

import io.reactivex.rxjava3.functions.Function;

public final class ErrorMapper implements Function {
    /**
     * Maps str to i and str2 to i2. If the two keys are equal, i2 replaces i.
     */
    public static void putEntries(int i, HashMap hashMap, String str, int i2, String str2) {
        hashMap.put(str, Integer.valueOf(i));
        hashMap.put(str2, Integer.valueOf(i2));
    }

    @Override
    public Object apply(Object obj) {
        return SearchRepositoryImpl.mapSearchError((Throwable) obj);
    }
}
