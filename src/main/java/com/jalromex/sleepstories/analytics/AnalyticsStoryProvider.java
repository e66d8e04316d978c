package com.jalromex.sleepstories.analytics;

import com.jalromex.sleepstories.data.model.story.Story;

/**
 * Gives analytics access to a story by its position in the data source.
 */
public interface AnalyticsStoryProvider {
    /**
     * Returns the story at the given data-source index so analytics events can refer to it.
     */
    Story getStoryByDataSourceIndex(int position);
}
