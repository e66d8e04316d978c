/*
 * Logs the song-played and song-completed events through logEventIfConsented, with the same keys
 * and null handling as BundleSongListener; the other five callbacks keep the interface's empty
 * defaults.
 */
package analytics.song;

import android.os.Bundle;

import app.analytics3.BaseAnalyticsTracker;

import com.jalromex.sleepstories.data.account.OriginAnalyticsParams;
import com.jalromex.sleepstories.data.model.story.Story;

public final class PlaybackBundleSongListener implements SongListener {
    public final BaseAnalyticsTracker tracker;

    public PlaybackBundleSongListener(BaseAnalyticsTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onSongPlayed(OriginAnalyticsParams originAnalyticsParams, Story currentStory, String playlistName, String contentFilter, Boolean isMetered) {
        Bundle bundle = new Bundle();
        // contentFilter, not playlistName, fills group_name for plays.
        bundle.putString("playlist_name", playlistName);
        bundle.putString("group_name", contentFilter);
        // A null isMetered leaves "is_downloaded" out of the bundle.
        if (isMetered != null) {
            bundle.putBoolean("is_downloaded", isMetered);
        }
        tracker.logEventIfConsented("song_played", originAnalyticsParams, currentStory, bundle);
    }

    @Override
    public void onSongCompleted(OriginAnalyticsParams originAnalyticsParams, Story currentStory, String playlistName, int progress) {
        Bundle bundle = new Bundle();
        bundle.putString("group_name", playlistName);
        // group_name holds the playlist name here because this callback gets no content filter;
        // play_time takes progress unchanged.
        bundle.putInt("play_time", progress);
        tracker.logEventIfConsented("song_completed", originAnalyticsParams, currentStory, bundle);
    }
}
