/*
 * Turns playback callbacks into named events for the Facebook event logger it extends. Each public
 * method starts from createStoryBundle, which fills the shared story fields and a from_view label,
 * then adds the keys that event needs and passes the bundle to the inherited logEventIfAllowed.
 * Pause, stop, completion and breathing events give their duration to logEventIfAllowed as a
 * separate argument instead of a bundle key, while the other events send only the bundle. Each
 * call builds a new bundle, so no state is shared between events.
 */
package com.jalromex.sleepstories.analytics.playback;

import android.app.Application;
import android.os.Bundle;

import com.jalromex.sleepstories.analytics.FacebookEventLogger;
import com.jalromex.sleepstories.data.analytics.PlaybackOriginAnalyticsType;
import com.jalromex.sleepstories.data.model.story.Story;

public class FacebookPlaybackAnalytics extends FacebookEventLogger implements
        PlaybackAnalyticsInterface {

    public FacebookPlaybackAnalytics(Application app) {
        super(app);
    }

    /**
     * Builds the fields every event shares: id, name, free flag and content type from the story,
     * plus a from_view string chosen by origin. For example HOME_TILE yields from_view =
     * "home_tile". An origin outside the seven listed cases leaves from_view absent. A null origin
     * throws NullPointerException in the switch, and a null story throws it at the first getter.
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
        // parentName and selectedFilter are stored as given, so a null argument becomes a key
        // holding null rather than a missing key.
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
        // The position is widened to a double with no unit change, so a position of 90000 is sent
        // as 90000.0 under since_last_event.
        bundle.putDouble("since_last_event", position);
        bundle.putString("playlist_name", parentName);
        bundle.putString("selected_filter", selectedFilter);
        bundle.putBoolean("is_casting", isCasting);
        // The duration is not in the bundle; it goes to the three-argument logEventIfAllowed, the
        // same overload that stop, completion and breathing events use.
        logEventIfAllowed("song_paused", duration, bundle);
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
        bundle.putString("playlist_name", parentName);
        bundle.putString("selected_filter", selectedFilter);
        bundle.putBoolean("is_casting", isCasting);
        // As with pauses, the stop duration travels as the separate logEventIfAllowed argument,
        // not as a bundle key.
        logEventIfAllowed("song_stopped", duration, bundle);
    }

    @Override
    public void completeSong(Story song,
                             long duration,
                             PlaybackOriginAnalyticsType origin,
                             String parentName,
                             String selectedFilter,
                             boolean isCasting) {
        Bundle completeBundle = createStoryBundle(song, origin);
        completeBundle.putString("playlist_name", parentName);
        completeBundle.putString("selected_filter", selectedFilter);
        completeBundle.putBoolean("is_casting", isCasting);
        // Sent before the parameterless standard event below, so one completion produces two
        // events in that order.
        logEventIfAllowed("song_completed", duration, completeBundle);

        // Also log the standard Facebook level-achieved event, without parameters.
        logEventIfAllowed("fb_mobile_level_achieved", null);
    }

    @Override
    public void breathingDuration(Story song,
                                  long duration,
                                  PlaybackOriginAnalyticsType origin,
                                  String selectedFilter) {
        Bundle bundle = createStoryBundle(song, origin);
        bundle.putString("selected_filter", selectedFilter);
        // The breathing duration follows the same path as song durations, which puts both kinds of
        // timing in the same argument slot.
        logEventIfAllowed("breathing_duration", duration, bundle);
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
            // Because the bundle is built only inside the check, any other mode reads neither
            // story nor origin; for example repeatMode 0 with a null story returns without error.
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
        // story_id repeats the song_id that createStoryBundle already set, and story_type holds
        // parentName, so both keys appear next to the shared story fields.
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
        // Built the same way as addedToFavorites, so the two events differ only in their name.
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
        // The origin is fixed to PLAYER, so every added-song event reports from_view = "player"
        // whichever screen the add came from.
        Bundle bundle = createStoryBundle(song, PlaybackOriginAnalyticsType.PLAYER);
        // playlist_length is the size the caller passes; this method does not count, so whether it
        // includes the added song depends on the caller.
        bundle.putInt("playlist_length", playlistSize);
        logEventIfAllowed("playlist_song_added", bundle);
    }

    @Override
    public void removeSongFromPlaylist(Story song, int playlistSize) {
        // Removal always reports from_view = "playlist" because the origin is fixed to PLAYLIST.
        Bundle bundle = createStoryBundle(song, PlaybackOriginAnalyticsType.PLAYLIST);
        bundle.putInt("playlist_length", playlistSize);
        logEventIfAllowed("playlist_song_removed", bundle);
    }

    @Override
    public void songSelected(Story song, boolean isLocked, boolean isFree,
                             String selectedFilter, PlaybackOriginAnalyticsType origin) {
        Bundle bundle = createStoryBundle(song, origin);
        // is_locked is written as the text "true" or "false", so it arrives as a string, not a
        // boolean.
        bundle.putString("is_locked", Boolean.toString(isLocked));
        // Bundle.putBoolean replaces the is_free value that createStoryBundle took from
        // song.isFree(), so the isFree argument is what gets sent.
        bundle.putBoolean("is_free", isFree);
        bundle.putString("selected_filter", selectedFilter);
        logEventIfAllowed("song_selected", bundle);
    }
}
