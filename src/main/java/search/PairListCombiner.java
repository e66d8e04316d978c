/*
 * Casts its two arguments to a Pair and a List and returns what
 * SearchRepositoryImpl.combineSearchWithPlaylists builds from them.
 */
package search;

import com.jalromex.sleepstories.data.search.SearchRepositoryImpl;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;

public final class PairListCombiner implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return SearchRepositoryImpl.combineSearchWithPlaylists((Pair) obj, (List) obj2);
    }
}
