/*
 * Sends playback events to the Adjust event logger it extends, but only for two of the interface
 * callbacks. Starting a song and completing one each send a fixed event token through the
 * inherited logEventIfAllowed. Every other method returns without recording anything. No story,
 * origin, filter or duration details go with either event; the arguments exist only to satisfy
 * PlaybackAnalyticsInterface, so callers can invoke the same methods on every backend.
 */
package com.jalromex.sleepstories.analytics.playback;

import android.app.Application;

import com.jalromex.sleepstories.analytics.AdjustEventLogger;
import com.jalromex.sleepstories.data.analytics.PlaybackOriginAnalyticsType;
import com.jalromex.sleepstories.data.model.story.Story;

public class AdjustPlaybackAnalytics extends AdjustEventLogger implements PlaybackAnalyticsInterface {
    /**
     * Sent by playSong; it carries no parameters, so every play is recorded the same way whatever
     * story or screen started it.
     */
    private static final String EVENT_SONG_PLAYED_TOKEN = "w8qls7";
    /**
     * Sent by completeSong without the duration argument, so only the number of completions is
     * recorded here.
     */
    private static final String EVENT_SONG_COMPLETED_TOKEN = "jab833";

    /**
     * Passes the application straight to AdjustEventLogger; this class keeps no state beyond the
     * two token constants.
     */
    public AdjustPlaybackAnalytics(Application app) {
        super(app);
    }

    @Override
    public void playSong(Story song, PlaybackOriginAnalyticsType playbackOrigin, String parentName, String selectedFilter, boolean isCasting) {
        // Only the token is logged, and no argument is dereferenced, so a null story or origin
        // does not fail here.
        logEventIfAllowed(EVENT_SONG_PLAYED_TOKEN);
    }

    /**
     * Play-button taps, like the pause, stop, resume, skip, favorite, casting, playlist and
     * selection callbacks below, produce no event for this backend.
     */
    @Override
    public void playButtonTapped(Story story, String selectedFilter, PlaybackOriginAnalyticsType playbackOrigin) {

    }

    @Override
    public void pauseSong(Story song, long position, long duration,
                          PlaybackOriginAnalyticsType playbackOrigin, String parentName, String selectedFilter, boolean isCasting) {

    }

    @Override
    public void stopSong(Story story, long duration, PlaybackOriginAnalyticsType playbackOrigin, String parentName, String selectedFilter, boolean isCasting) {

    }

    @Override
    public void completeSong(Story song, long duration, PlaybackOriginAnalyticsType playbackOrigin, String parentName, String selectedFilter, boolean isCasting) {
        // The same token is sent whether the duration is zero or an hour, so completion time is
        // not measured by this backend.
        logEventIfAllowed(EVENT_SONG_COMPLETED_TOKEN);
    }

    @Override
    public void breathingDuration(Story song, long duration,
                                  PlaybackOriginAnalyticsType playbackOrigin, String selectedFilter) {

    }

    @Override
    public void resumeSong(Story song, PlaybackOriginAnalyticsType playbackOrigin, String parentName, String selectedFilter, boolean isCasting) {

    }

    @Override
    public void skipForward(Story song, PlaybackOriginAnalyticsType playbackOrigin, String selectedFilter) {

    }

    @Override
    public void skipBackwards(Story song, PlaybackOriginAnalyticsType playbackOrigin, String selectedFilter) {

    }

    @Override
    public void changeRepeatMode(Story song, PlaybackOriginAnalyticsType playbackOrigin, int repeatMode) {

    }

    @Override
    public void addedToFavorites(Story song,
                                 String parentName,
                                 String selectedFilter,
                                 PlaybackOriginAnalyticsType origin) {

    }

    @Override
    public void removedFromFavorites(Story song,
                                     String parentName,
                                     String selectedFilter,
                                     PlaybackOriginAnalyticsType origin) {

    }

    @Override
    public void chromecastTapped(Story song,
                                 PlaybackOriginAnalyticsType origin,
                                 String selectedFilter) {

    }

    @Override
    public void addSongToPlaylist(Story song,
                                  int playlistSize) {

    }

    @Override
    public void removeSongFromPlaylist(Story song,
                                       int playlistSize) {
    }

    @Override
    public void songSelected(Story song, boolean isLocked, boolean isLockedByPurchase,
                             String selectedFilter, PlaybackOriginAnalyticsType origin) {
    }
}
