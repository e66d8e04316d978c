package com.jalromex.sleepstories.data.filters;

import sn.o_2;

/**
 * The field holds a PairSerializerFunction for apply.
 */
public final class CategoriesApplyFunction implements o_2 {
    public final Object categoryFilterResponse;

    public CategoriesApplyFunction(Object obj) {
        this.categoryFilterResponse = obj;
    }

    @Override
    public final Object apply(Object obj) {
        return CategoriesRepository.applyStoriesByCategory((PairSerializerFunction) this.categoryFilterResponse, obj);
    }
}
