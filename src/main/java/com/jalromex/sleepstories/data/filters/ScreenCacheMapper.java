/*
 * Binds a screen type and slug; given a ContentCache, it returns
 * CategoriesRepository.fetchCategory for those three values.
 */
package com.jalromex.sleepstories.data.filters;

import com.jalromex.sleepstories.data.model.story.StoryScreenType;
import kotlin.jvm.functions.Function1;

public final class ScreenCacheMapper implements Function1 {
    public final StoryScreenType screenType;
    public final String slug;

    public ScreenCacheMapper(StoryScreenType storyScreenType, String str) {
        this.screenType = storyScreenType;
        this.slug = str;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unlike CategoriesCacheMapper, this calls fetchCategory rather than
        // fetchAllCategoryStories, with the same kind of arguments.
        return CategoriesRepository.fetchCategory(this.screenType, this.slug, (ContentCache) obj);
    }
}
