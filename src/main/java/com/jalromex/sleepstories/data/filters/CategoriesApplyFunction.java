package com.jalromex.sleepstories.data.filters;

import n6.f0_2;

import sn.o_2;

import t8.i8_2;

/**
 * The field holds a PairSerializerFunction for apply or an i8_2 for invoke, whichever role this
 * instance was built for.
 */
public final class CategoriesApplyFunction implements o_2, q6.q_2.a_2 {
    public final Object categoryFilterResponse;

    public CategoriesApplyFunction(Object obj) {
        this.categoryFilterResponse = obj;
    }

    @Override
    public final Object apply(Object obj) {
        return CategoriesRepository.applyStoriesByCategory((PairSerializerFunction) this.categoryFilterResponse, obj);
    }

    @Override
    public final void invoke(Object obj) {
        i8_2 player = (i8_2) this.categoryFilterResponse;
        ((f0_2.c_2) obj).Q(player.M, player.N);
    }
}
