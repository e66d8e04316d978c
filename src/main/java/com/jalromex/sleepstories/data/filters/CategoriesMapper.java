package com.jalromex.sleepstories.data.filters;

import n6.f0_2;

import sn.o_2;

import t8.i8_2;

/**
 * response is a CategoriesCacheMapper when used through apply and an i8_2 when used through
 * invoke.
 */
public final class CategoriesMapper implements o_2, q6.q_2.a_2 {
    public final Object response;

    public CategoriesMapper(Object obj) {
        this.response = obj;
    }

    @Override
    public final Object apply(Object obj) {
        return CategoriesRepository.applyAllCategoryStories((CategoriesCacheMapper) this.response, obj);
    }

    @Override
    public final void invoke(Object obj) {
        i8_2 player = (i8_2) this.response;
        ((f0_2.c_2) obj).R(player.V);
    }
}
