package com.jalromex.sleepstories.data.filters;

import sn.o_2;

/**
 * response is a CategoriesCacheMapper when used through apply.
 */
public final class CategoriesMapper implements o_2 {
    public final Object response;

    public CategoriesMapper(Object obj) {
        this.response = obj;
    }

    @Override
    public final Object apply(Object obj) {
        return CategoriesRepository.applyAllCategoryStories((CategoriesCacheMapper) this.response, obj);
    }
}
