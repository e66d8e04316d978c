/*
 * Reports all seven song events to the tracker through logEvent, where the other bundle listeners
 * use logEventIfConsented. Each callback builds a new Bundle. The progress-based events (resumed,
 * paused, stopped, switched, completed) carry the playlist name as group_name and the progress as
 * play_time. The two play events carry playlist_name, the content filter as group_name, and an
 * is_downloaded flag.
 */
package analytics.song;

import android.os.Bundle;

import app.analytics3.BaseAnalyticsTracker;

import com.jalromex.sleepstories.data.account.OriginAnalyticsParams;
import com.jalromex.sleepstories.data.model.story.Story;

public final class FullBundleSongListener implements SongListener {
    public final BaseAnalyticsTracker tracker;

    public FullBundleSongListener(BaseAnalyticsTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onSongResumed(OriginAnalyticsParams originAnalyticsParams, Story currentStory, String playlistName, int progress) {
        // resumedBundle is only a local name; it holds the same two keys as the paused, stopped,
        // switched and completed bundles.
        Bundle resumedBundle = new Bundle();
        resumedBundle.putString("group_name", playlistName);
        resumedBundle.putInt("play_time", progress);
        tracker.logEvent("song_resumed", originAnalyticsParams, currentStory, resumedBundle);
    }

    @Override
    public void onSongPlayed3Min(OriginAnalyticsParams originAnalyticsParams, Story currentStory, String playlistName, String contentFilter) {
        Bundle bundle = new Bundle();
        bundle.putString("playlist_name", playlistName);
        bundle.putString("group_name", contentFilter);
        // The three-minute callback has no metering argument, so is_downloaded is always false for
        // this event.
        bundle.putBoolean("is_downloaded", false);
        tracker.logEvent("song_played_3_min", originAnalyticsParams, currentStory, bundle);
    }

    @Override
    public void onSongPaused(OriginAnalyticsParams originAnalyticsParams, Story currentStory, String playlistName, int progress) {
        Bundle bundle = new Bundle();
        bundle.putString("group_name", playlistName);
        bundle.putInt("play_time", progress);
        tracker.logEvent("song_paused", originAnalyticsParams, currentStory, bundle);
    }

    @Override
    public void onSongStopped(OriginAnalyticsParams originAnalyticsParams, Story currentStory, String playlistName, int progress) {
        // Keys are added in the opposite order to the other progress events; a Bundle is looked up
        // by key, so the logged parameters are the same.
        Bundle pausedBundle = new Bundle();
        pausedBundle.putInt("play_time", progress);
        pausedBundle.putString("group_name", playlistName);
        tracker.logEvent("song_stopped", originAnalyticsParams, currentStory, pausedBundle);
    }

    @Override
    public void onSongSwitched(OriginAnalyticsParams originAnalyticsParams, Story currentStory, String playlistName, int progress) {
        Bundle bundle = new Bundle();
        bundle.putString("group_name", playlistName);
        bundle.putInt("play_time", progress);
        tracker.logEvent("song_switched", originAnalyticsParams, currentStory, bundle);
    }

    @Override
    public void onSongPlayed(OriginAnalyticsParams originAnalyticsParams, Story currentStory, String playlistName, String contentFilter, Boolean isMetered) {
        Bundle bundle = new Bundle();
        bundle.putString("playlist_name", playlistName);
        bundle.putString("group_name", contentFilter);
        // A null isMetered is reported as is_downloaded false, as in the three-minute event.
        bundle.putBoolean("is_downloaded", Boolean.TRUE.equals(isMetered));
        tracker.logEvent("song_played", originAnalyticsParams, currentStory, bundle);
    }

    @Override
    public void onSongCompleted(OriginAnalyticsParams originAnalyticsParams, Story currentStory, String playlistName, int progress) {
        Bundle bundle = new Bundle();
        bundle.putString("group_name", playlistName);
        bundle.putInt("play_time", progress);
        // progress is logged as the int it was given, with no conversion here.
        tracker.logEvent("song_completed", originAnalyticsParams, currentStory, bundle);
    }
}
