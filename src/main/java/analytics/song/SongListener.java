/*
 * Declares the seven playback callbacks that analytics listeners receive, each with the origin
 * params and current story. Every method is a default no-op, so an implementation overrides only
 * the events it reports, and CompositeSongListener can forward all seven without checks.
 */
package analytics.song;

import com.jalromex.sleepstories.data.account.OriginAnalyticsParams;
import com.jalromex.sleepstories.data.model.story.Story;

public interface SongListener {

    default void onSongStopped(OriginAnalyticsParams originAnalyticsParams, Story currentStory, String playlistName, int progress) {
    }

    default void onSongResumed(OriginAnalyticsParams originAnalyticsParams, Story currentStory, String playlistName, int progress) {
    }

    default void onSongPlayed3Min(OriginAnalyticsParams originAnalyticsParams, Story currentStory, String playlistName, String contentFilter) {
    }

    default void onSongPaused(OriginAnalyticsParams originAnalyticsParams, Story currentStory, String playlistName, int progress) {
    }

    default void onSongSwitched(OriginAnalyticsParams originAnalyticsParams, Story currentStory, String playlistName, int progress) {
    }

    /**
     * isMetered is a boxed Boolean and may be null; the listeners here either omit is_downloaded
     * or treat null as false.
     */
    default void onSongPlayed(OriginAnalyticsParams originAnalyticsParams, Story currentStory, String playlistName, String contentFilter, Boolean isMetered) {
    }

    default void onSongCompleted(OriginAnalyticsParams originAnalyticsParams, Story currentStory, String playlistName, int progress) {
    }
}
