/*
 * Declares the contract for playback analytics: shared event names, parameter keys and parameter
 * values, plus one method per playback or player-control action. Each method receives the Story
 * involved. Most also take a PlaybackOriginAnalyticsType saying where playback started. Every
 * field is implicitly public static final, so implementing classes can use these constants
 * unqualified. No call order is enforced here. The pause, stop, complete and breathing methods
 * take durations that the caller must measure and pass in itself.
 */
package com.jalromex.sleepstories.analytics.playback;

import com.jalromex.sleepstories.data.analytics.PlaybackOriginAnalyticsType;
import com.jalromex.sleepstories.data.model.story.Story;

public interface PlaybackAnalyticsInterface {

    /**
     * Log tag shared by implementors; like every field in this interface it is a compile-time
     * constant.
     */
    String TAG = "FireBPlaybackAnalytics";

    // Events
    String EVENT_SONG_SELECTED = "song_selected";
    String EVENT_SONG_PLAYED = "song_played";
    String EVENT_SONG_RESUMED = "song_resumed";
    String EVENT_SONG_PAUSED = "song_paused";
    String EVENT_SONG_STOPPED = "song_stopped";
    String EVENT_SONG_COMPLETED = "song_completed";
    String EVENT_ADDED_TO_FAVORITES = "added_to_favorites";
    String EVENT_REMOVED_FROM_FAVORITES = "removed_from_favorites";
    String EVENT_BREATHING_DURATION = "breathing_duration";
    String EVENT_PLAYLIST_SONG_ADDED = "playlist_song_added";
    String EVENT_PLAYLIST_SONG_REMOVED = "playlist_song_removed";
    String EVENT_CHROMECAST_TAPPED = "chromecast_icon_tapped";

    /**
     * For control taps the string values differ from the constant names, e.g. EVENT_SKIP_FORWARD
     * sends fast_forward_tapped and EVENT_REPEAT_MODE_TAPPED sends replay_song_tapped, so search
     * dashboards by the value, not the constant.
     */
    String EVENT_SKIP_FORWARD = "fast_forward_tapped";
    String EVENT_REWIND = "rewind_tapped";
    String EVENT_REPEAT_MODE_TAPPED = "replay_song_tapped";
    String EVENT_PLAY_BUTTON_TAPPED = "play_button_tapped";

    // Params
    String PARAM_SELECTED_FILTER = "selected_filter";
    String PARAM_IS_LOCKED = "is_locked";
    /**
     * The key actually sent is is_free; the _ID suffix does not appear in the recorded name.
     */
    String PARAM_IS_SONG_FREE_ID = "is_free";
    String PARAM_SONG_NAME = "song_name";
    String PARAM_SONG_ID = "song_id";
    String PARAM_STORY_ID = "story_id";
    /**
     * Sent as song_type, a separate key from story_type below, so the two can carry different
     * values on the same event.
     */
    String PARAM_SONG_CATEGORY = "song_type";
    String PARAM_STORY_TYPE = "story_type";
    String PARAM_DURATION = "duration";
    String PARAM_SINCE_LAST_EVENT = "since_last_event";
    String PARAM_PLAYLIST_NAME = "playlist_name";
    String PARAM_PLAYLIST_LENGTH = "playlist_length";
    String PARAM_FROM_VIEW = "from_view";
    String PARAM_IS_CASTING = "is_casting";

    // Param Values
    String VALUE_SLEEP = "sleep";
    String VALUE_RELAX = "relax";
    String VALUE_PLAYLIST = "playlist";

    /**
     * These are screen-location strings, kept apart from the sleep, relax and playlist category
     * values above.
     */
    String VALUE_OPTIONS_DIALOG = "player_options";
    String VALUE_HOME_TILE = "home_tile";
    String VALUE_PLAYER = "player";
    String VALUE_MINI_PLAYER = "mini_player";
    String VALUE_ONBOARDING = "onboarding";

    /**
     * Integer code for the repeat-on mode, in the same int form that changeRepeatMode receives as
     * toMode.
     */
    int REPEAT_ON = 1;

    void songSelected(Story story, boolean isPlaylist, boolean hasMoreThanOneSong, String storyType, PlaybackOriginAnalyticsType origin);
    void playSong(Story story, PlaybackOriginAnalyticsType origin, String songName, String storyType, boolean isDownloaded);
    void resumeSong(Story story, PlaybackOriginAnalyticsType origin, String songName, String storyType, boolean isDownloaded);
    /**
     * Only pause takes a second timing, diffPausePlay, alongside duration; stopSong and
     * completeSong take duration alone.
     */
    void pauseSong(Story story, long duration, long diffPausePlay, PlaybackOriginAnalyticsType origin, String songName, String storyType, boolean isDownloaded);
    void stopSong(Story story, long duration, PlaybackOriginAnalyticsType origin, String songName, String storyType, boolean isDownloaded);
    void completeSong(Story story, long duration, PlaybackOriginAnalyticsType origin, String songName, String storyType, boolean isDownloaded);

    void addedToFavorites(Story story, String actionSrc, String songName, PlaybackOriginAnalyticsType origin);
    void removedFromFavorites(Story story, String actionSrc, String songName, PlaybackOriginAnalyticsType origin);
    void breathingDuration(Story story, long duration, PlaybackOriginAnalyticsType origin, String playerType);

    /**
     * The playlist methods take only the story and the resulting playlist size, with no origin or
     * view information.
     */
    void addSongToPlaylist(Story story, int playlistSize);
    void removeSongFromPlaylist(Story story, int playlistSize);

    void chromecastTapped(Story story, PlaybackOriginAnalyticsType origin, String title);
    void changeRepeatMode(Story story, PlaybackOriginAnalyticsType origin, int toMode);
    void skipForward(Story story, PlaybackOriginAnalyticsType origin, String title);
    void skipBackwards(Story story, PlaybackOriginAnalyticsType origin, String title);
    void playButtonTapped(Story story, String location, PlaybackOriginAnalyticsType origin);
}
