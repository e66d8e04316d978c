package search;

import com.jalromex.sleepstories.data.search.SearchRepositoryImpl;

import n6.f0_2;

import sn.o_2;

import t8.g2_2;

/**
 * Captures a ResponseMapper for apply and a g2_2 for invoke; the wrong type throws on cast.
 */
public final class SearchResultMapper implements o_2, q6.q_2.a_2 {
    public final Object captured;

    public SearchResultMapper(Object obj) {
        this.captured = obj;
    }

    @Override
    public Object apply(Object obj) {
        return SearchRepositoryImpl.invokeCollectionOrderIdsMapper((ResponseMapper) this.captured, obj);
    }

    @Override
    public void invoke(Object obj) {
        g2_2 state = (g2_2) this.captured;
        f0_2.c_2 listener = (f0_2.c_2) obj;
        listener.A(state.s);
    }
}
