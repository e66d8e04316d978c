/*
 * RxJava Function that passes each item, with the stored object, to
 * CategoriesRepository.applyStoriesByCategory and returns that result.
 */
package com.jalromex.sleepstories.data.filters;

import io.reactivex.rxjava3.functions.Function;

/**
 * The field holds a PairSerializerFunction for apply.
 */
public final class CategoriesApplyFunction implements Function {
    public final Object categoryFilterResponse;

    public CategoriesApplyFunction(Object obj) {
        this.categoryFilterResponse = obj;
    }

    @Override
    public final Object apply(Object obj) {
        // The field is held as Object, so a value of the wrong type fails only here, on the first
        // apply.
        return CategoriesRepository.applyStoriesByCategory((PairSerializerFunction) this.categoryFilterResponse, obj);
    }
}
