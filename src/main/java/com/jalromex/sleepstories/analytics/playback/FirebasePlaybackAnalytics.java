/*
 * Turns playback callbacks into named events for the Firebase event logger it extends, each
 * carrying a parameter bundle. Every public method first calls createStoryBundle for the shared
 * story fields and from_view label, then adds keys for that event and hands the finished bundle to
 * the inherited logEventIfAllowed. Durations from pause, stop, completion and breathing are stored
 * in the bundle under the key value, so every event goes through the single two-argument
 * logEventIfAllowed. Bundles are built fresh per call and nothing is kept between events.
 */
package com.jalromex.sleepstories.analytics.playback;

import android.app.Application;
import android.os.Bundle;

import com.jalromex.sleepstories.analytics.FirebaseEventLogger;
import com.jalromex.sleepstories.data.analytics.PlaybackOriginAnalyticsType;
import com.jalromex.sleepstories.data.model.story.Story;

public class FirebasePlaybackAnalytics extends FirebaseEventLogger implements
        PlaybackAnalyticsInterface {

    public FirebasePlaybackAnalytics(Application app) {
        super(app);
    }

    /**
     * Fills id, name, free flag and content type from the story, then maps the origin to a
     * from_view string; for example MINI_PLAYER gives "mini_player". Origins other than these
     * seven cases leave from_view unset. A null origin makes the enum switch throw
     * NullPointerException, and a null story fails at song.getId().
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
        bundle.putString("playlist_name", parentName);
        bundle.putString("selected_filter", selectedFilter);
        bundle.putBoolean("is_casting", isCasting);
        // Play, resume, stop and completion events all add playlist_name, selected_filter and
        // is_casting in the same way, so those three keys mean the same thing across them.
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
        // Position goes in as a double and duration as a long under value; for example position
        // 30000 with duration 600000 sends since_last_event 30000.0 and value 600000.
        bundle.putDouble("since_last_event", position);
        bundle.putLong("value", duration);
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
        // Stop, completion and breathing events also use the value key for their duration, so the
        // event name, not the key, tells these timings apart.
        bundle.putLong("value", duration);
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
        bundle.putLong("value", duration);

        bundle.putString("playlist_name", parentName);
        bundle.putString("selected_filter", selectedFilter);
        bundle.putBoolean("is_casting", isCasting);
        // Only one event is sent per completion here.
        logEventIfAllowed("song_completed", bundle);
    }

    @Override
    public void breathingDuration(Story song,
                                  long duration,
                                  PlaybackOriginAnalyticsType origin,
                                  String selectedFilter) {
        Bundle bundle = createStoryBundle(song, origin);
        bundle.putLong("value", duration);
        bundle.putString("selected_filter", selectedFilter);
        // Breathing timing is sent with the story fields and filter but without playlist or
        // casting keys.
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
            // Other repeat modes skip this block entirely, so for them no bundle is built and the
            // story is never read.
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
        // story_id copies the same id already stored as song_id, and story_type receives
        // parentName rather than a field of the story.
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
        // Same keys as addedToFavorites, so only the event name separates adding from removing.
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
        // With the origin fixed to PLAYER, every playlist_song_added event carries from_view =
        // "player".
        Bundle bundle = createStoryBundle(song, PlaybackOriginAnalyticsType.PLAYER);
        // The caller supplies playlistSize; nothing here checks it, so zero or a negative number
        // is sent unchanged.
        bundle.putInt("playlist_length", playlistSize);
        logEventIfAllowed("playlist_song_added", bundle);
    }

    @Override
    public void removeSongFromPlaylist(Story song, int playlistSize) {
        // Fixing the origin to PLAYLIST makes every removal report from_view = "playlist".
        Bundle bundle = createStoryBundle(song, PlaybackOriginAnalyticsType.PLAYLIST);
        bundle.putInt("playlist_length", playlistSize);
        logEventIfAllowed("playlist_song_removed", bundle);
    }

    @Override
    public void songSelected(Story song, boolean isLocked, boolean isFree,
                             String selectedFilter, PlaybackOriginAnalyticsType origin) {
        Bundle bundle = createStoryBundle(song, origin);
        // Boolean.toString turns the lock flag into "true" or "false", so is_locked is sent as
        // text.
        bundle.putString("is_locked", Boolean.toString(isLocked));
        // Writing is_free again replaces the value from song.isFree() with the isFree argument,
        // because a Bundle keeps one value per key.
        bundle.putBoolean("is_free", isFree);
        bundle.putString("selected_filter", selectedFilter);
        logEventIfAllowed("song_selected", bundle);
    }
}
