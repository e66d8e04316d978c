/*
 * Turns playback callbacks into named events for the Mixpanel event logger it extends. Each public
 * method calls createStoryBundle for the story fields and the from_view label, adds its own keys,
 * and passes the bundle to the inherited logEventIfAllowed. Timings from pause, stop, completion
 * and breathing are stored in the bundle under the key duration, so only the two-argument logging
 * call is used. A new bundle is made for every call and the class keeps no state between events.
 */
package com.jalromex.sleepstories.analytics.playback;

import android.app.Application;
import android.os.Bundle;

import com.jalromex.sleepstories.analytics.MixpanelEventLogger;
import com.jalromex.sleepstories.data.analytics.PlaybackOriginAnalyticsType;
import com.jalromex.sleepstories.data.model.story.Story;

public class MixpanelPlaybackAnalytics extends MixpanelEventLogger implements
        PlaybackAnalyticsInterface {

    public MixpanelPlaybackAnalytics(Application app) {
        super(app);
    }

    /**
     * Reads id, name, free flag and content type from the story and maps the origin to a from_view
     * label; for example SLEEP gives "sleep" and RELAX gives "relax". Any origin outside these
     * seven cases leaves from_view missing. A null origin throws NullPointerException at the
     * switch, and a null story throws it at the first getter.
     */
    private Bundle createStoryBundle(Story song, PlaybackOriginAnalyticsType origin) {
        Bundle bundle = new Bundle();
        bundle.putString("song_id", song.getId());
        bundle.putString("song_name", song.getName());
        bundle.putBoolean("is_free", song.isFree());
        bundle.putString("song_type", song.getContentType());
        switch (origin) {
            case PLAYER:
                bundle.putString("from_view", "player");
                break;
            case PLAYLIST:
                bundle.putString("from_view", "playlist");
                break;
            case ONBOARDING:
                bundle.putString("from_view", "onboarding");
                break;
            case HOME_TILE:
                bundle.putString("from_view", "home_tile");
                break;
            case SLEEP:
                bundle.putString("from_view", "sleep");
                break;
            case RELAX:
                bundle.putString("from_view", "relax");
                break;
            case MINI_PLAYER:
                bundle.putString("from_view", "mini_player");
                break;
        }

        return bundle;
    }

    @Override
    public void playSong(Story song,
                         PlaybackOriginAnalyticsType origin,
                         String parentName,
                         String selectedFilter,
                         boolean isCasting) {
        Bundle bundle = createStoryBundle(song, origin);
        // Null parentName or selectedFilter values are stored as null entries, so the keys are
        // always present in a play event.
        bundle.putString("playlist_name", parentName);
        bundle.putString("selected_filter", selectedFilter);
        bundle.putBoolean("is_casting", isCasting);
        logEventIfAllowed("song_played", bundle);
    }

    @Override
    public void playButtonTapped(Story song, String selectedFilter, PlaybackOriginAnalyticsType origin) {
        Bundle bundle = createStoryBundle(song, origin);
        bundle.putString("selected_filter", selectedFilter);
        logEventIfAllowed("play_button_tapped", bundle);
    }

    @Override
    public void pauseSong(Story song, long position, long duration,
                          PlaybackOriginAnalyticsType origin,
                          String parentName,
                          String selectedFilter,
                          boolean isCasting) {
        Bundle bundle = createStoryBundle(song, origin);
        // The position is sent as a double under since_last_event and the length as a long under
        // duration; for example position 45000 with duration 120000 gives 45000.0 and 120000.
        bundle.putDouble("since_last_event", position);
        bundle.putLong("duration", duration);
        bundle.putString("playlist_name", parentName);
        bundle.putString("selected_filter", selectedFilter);
        bundle.putBoolean("is_casting", isCasting);
        logEventIfAllowed("song_paused", bundle);
    }

    @Override
    public void resumeSong(Story song,
                           PlaybackOriginAnalyticsType origin,
                           String parentName,
                           String selectedFilter,
                           boolean isCasting) {
        Bundle bundle = createStoryBundle(song, origin);
        bundle.putString("playlist_name", parentName);
        bundle.putString("selected_filter", selectedFilter);
        bundle.putBoolean("is_casting", isCasting);
        logEventIfAllowed("song_resumed", bundle);
    }

    @Override
    public void stopSong(Story song,
                         long duration,
                         PlaybackOriginAnalyticsType origin,
                         String parentName,
                         String selectedFilter,
                         boolean isCasting) {
        Bundle bundle = createStoryBundle(song, origin);
        // The stop duration is stored under the same duration key that pause, completion and
        // breathing events use.
        bundle.putLong("duration", duration);
        bundle.putString("playlist_name", parentName);
        bundle.putString("selected_filter", selectedFilter);
        bundle.putBoolean("is_casting", isCasting);
        logEventIfAllowed("song_stopped", bundle);
    }

    @Override
    public void completeSong(Story song,
                             long duration,
                             PlaybackOriginAnalyticsType origin,
                             String parentName,
                             String selectedFilter,
                             boolean isCasting) {
        Bundle bundle = createStoryBundle(song, origin);
        bundle.putLong("duration", duration);

        bundle.putString("playlist_name", parentName);
        bundle.putString("selected_filter", selectedFilter);
        bundle.putBoolean("is_casting", isCasting);
        // A completion sends this one event with its duration key and nothing more.
        logEventIfAllowed("song_completed", bundle);
    }

    @Override
    public void breathingDuration(Story song,
                                  long duration,
                                  PlaybackOriginAnalyticsType origin,
                                  String selectedFilter) {
        Bundle bundle = createStoryBundle(song, origin);
        // The duration key here holds the breathing timing, alongside the story fields and filter
        // but without playlist or casting keys.
        bundle.putLong("duration", duration);
        bundle.putString("selected_filter", selectedFilter);
        logEventIfAllowed("breathing_duration", bundle);
    }

    @Override
    public void skipForward(Story song, PlaybackOriginAnalyticsType origin, String selectedFilter) {
        Bundle bundle = createStoryBundle(song, origin);
        bundle.putString("selected_filter", selectedFilter);
        logEventIfAllowed("fast_forward_tapped", bundle);
    }

    @Override
    public void skipBackwards(Story song, PlaybackOriginAnalyticsType origin, String selectedFilter) {
        Bundle bundle = createStoryBundle(song, origin);
        bundle.putString("selected_filter", selectedFilter);
        logEventIfAllowed("rewind_tapped", bundle);
    }

    @Override
    public void changeRepeatMode(Story song, PlaybackOriginAnalyticsType origin, int repeatMode) {
        // Only repeat mode 1 (repeat one) is tracked
        if (repeatMode == 1) {
            // Creating the bundle inside the check means a mode other than 1, such as 0 or 2,
            // returns without reading the story or origin.
            Bundle bundle = createStoryBundle(song, origin);
            logEventIfAllowed("replay_song_tapped", bundle);
        }
    }

    @Override
    public void addedToFavorites(Story song,
                                 String parentName,
                                 String selectedFilter,
                                 PlaybackOriginAnalyticsType origin) {
        Bundle bundle = createStoryBundle(song, origin);
        // The id is written a second time as story_id next to song_id, and parentName is stored
        // under story_type.
        bundle.putString("story_id", song.getId());
        bundle.putString("story_type", parentName);

        bundle.putString("selected_filter", selectedFilter);
        logEventIfAllowed("added_to_favorites", bundle);
    }

    @Override
    public void removedFromFavorites(Story song,
                                     String parentName,
                                     String selectedFilter,
                                     PlaybackOriginAnalyticsType origin) {
        // The keys match addedToFavorites exactly, so the event name is the only difference
        // between the two.
        Bundle bundle = createStoryBundle(song, origin);
        bundle.putString("story_id", song.getId());
        bundle.putString("story_type", parentName);
        bundle.putString("selected_filter", selectedFilter);
        logEventIfAllowed("removed_from_favorites", bundle);
    }

    @Override
    public void chromecastTapped(Story song,
                                 PlaybackOriginAnalyticsType origin,
                                 String selectedFilter) {
        Bundle bundle = createStoryBundle(song, origin);
        bundle.putString("selected_filter", selectedFilter);
        logEventIfAllowed("chromecast_icon_tapped", bundle);
    }

    @Override
    public void addSongToPlaylist(Story song, int playlistSize) {
        // The origin is fixed to PLAYER, so every added-song event reports from_view = "player".
        Bundle bundle = createStoryBundle(song, PlaybackOriginAnalyticsType.PLAYER);
        // playlist_length is the caller's playlistSize, stored as an int without any check or
        // count done here.
        bundle.putInt("playlist_length", playlistSize);
        logEventIfAllowed("playlist_song_added", bundle);
    }

    @Override
    public void removeSongFromPlaylist(Story song, int playlistSize) {
        // The origin is fixed to PLAYLIST, so every removal reports from_view = "playlist".
        Bundle bundle = createStoryBundle(song, PlaybackOriginAnalyticsType.PLAYLIST);
        bundle.putInt("playlist_length", playlistSize);
        logEventIfAllowed("playlist_song_removed", bundle);
    }

    @Override
    public void songSelected(Story song, boolean isLocked, boolean isFree,
                             String selectedFilter, PlaybackOriginAnalyticsType origin) {
        Bundle bundle = createStoryBundle(song, origin);
        // The lock flag is stored as text, "true" or "false", rather than as a boolean.
        bundle.putString("is_locked", Boolean.toString(isLocked));
        // This replaces the is_free value set from song.isFree(), so the isFree argument is the
        // value that gets sent.
        bundle.putBoolean("is_free", isFree);
        bundle.putString("selected_filter", selectedFilter);
        logEventIfAllowed("song_selected", bundle);
    }
}
