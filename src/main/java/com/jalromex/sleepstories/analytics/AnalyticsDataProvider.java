package com.jalromex.sleepstories.analytics;

import com.google.android.exoplayer2.o0;
import com.jalromex.sleepstories.data.model.story.Story;

/**
 * Player and story data for MediaServiceAnalytics. getStoryByDataSourceIndex may return null, and
 * callers skip events when it does.
 */
public interface AnalyticsDataProvider {

    /**
     * @return the appropriate player (depending on local or remote playback)
     */
    o0 getPlayer();

    /**
     * @param index data source index
     * @return the story data for the given data source index
     */
    Story getStoryByDataSourceIndex(int index);

    /**
     * @return true if we are dealing with a cast player (remote playback), false otherwise
     */
    boolean isCastPlayer();
}
