/*
 * Kotlin function that binds a screen type and slug and, given a ContentCache, returns what
 * CategoriesRepository.fetchAllCategoryStories yields for those three values.
 */
package com.jalromex.sleepstories.data.filters;

import com.jalromex.sleepstories.data.model.story.StoryScreenType;
import kotlin.jvm.functions.Function1;

public final class CategoriesCacheMapper implements Function1 {
    public final StoryScreenType screenType;
    public final String slug;

    public CategoriesCacheMapper(StoryScreenType storyScreenType, String str) {
        this.screenType = storyScreenType;
        this.slug = str;
    }

    @Override
    public final Object invoke(Object obj) {
        // The input must be a ContentCache; any other type fails the cast.
        return CategoriesRepository.fetchAllCategoryStories(this.screenType, this.slug, (ContentCache) obj);
    }
}
