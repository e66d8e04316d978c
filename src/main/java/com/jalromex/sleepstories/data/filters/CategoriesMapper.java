/*
 * RxJava Function that forwards each item to CategoriesRepository.applyAllCategoryStories.
 */
package com.jalromex.sleepstories.data.filters;

import io.reactivex.rxjava3.functions.Function;

/**
 * response is a CategoriesCacheMapper when used through apply.
 */
public final class CategoriesMapper implements Function {
    public final Object response;

    public CategoriesMapper(Object obj) {
        this.response = obj;
    }

    @Override
    public final Object apply(Object obj) {
        // A value that is not a CategoriesCacheMapper fails the cast only here, when apply runs.
        return CategoriesRepository.applyAllCategoryStories((CategoriesCacheMapper) this.response, obj);
    }
}
