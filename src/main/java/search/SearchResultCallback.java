package search;

import com.jalromex.sleepstories.data.search.SearchRepositoryImpl;

import n6.f0_2;

import sn.c_2;

import t8.r2_2;

/**
 * Captures a PairListCombiner for apply and an r2_2.c_2 for invoke; a mismatch throws on cast.
 */
public final class SearchResultCallback implements c_2, q6.q_2.a_2 {
    public final Object captured;

    public SearchResultCallback(Object obj) {
        this.captured = obj;
    }

    @Override
    public Object apply(Object obj, Object obj2) {
        return SearchRepositoryImpl.invokeTripleCombiner((PairListCombiner) this.captured, obj, obj2);
    }

    @Override
    public void invoke(Object obj) {
        r2_2.c_2 state = (r2_2.c_2) this.captured;
        f0_2.c_2 listener = (f0_2.c_2) obj;
        listener.C(state.a.H);
    }
}
