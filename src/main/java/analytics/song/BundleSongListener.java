/*
 * Turns song-played and song-completed callbacks into named analytics events. Each call builds a
 * fresh Bundle of parameters and passes it, with the origin params and story, to the tracker's
 * logEventIfConsented. Every other SongListener callback keeps the interface's empty default, so
 * stop, pause, resume, switch and three-minute events produce nothing here.
 */
package analytics.song;

import android.os.Bundle;

import app.analytics3.BaseAnalyticsTracker;

import com.jalromex.sleepstories.data.account.OriginAnalyticsParams;
import com.jalromex.sleepstories.data.model.story.Story;

public final class BundleSongListener implements SongListener {
    public final BaseAnalyticsTracker tracker;

    public BundleSongListener(BaseAnalyticsTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onSongPlayed(OriginAnalyticsParams originAnalyticsParams, Story currentStory, String playlistName, String contentFilter, Boolean isMetered) {
        Bundle bundle = new Bundle();
        // playlistName goes under playlist_name here, but under group_name in onSongCompleted,
        // where no content filter is passed.
        bundle.putString("playlist_name", playlistName);
        bundle.putString("group_name", contentFilter);
        // putBoolean takes a primitive, so a null isMetered is left out of the bundle rather than
        // unboxed.
        if (isMetered != null) {
            bundle.putBoolean("is_downloaded", isMetered);
        }
        tracker.logEventIfConsented("song_played", originAnalyticsParams, currentStory, bundle);
    }

    @Override
    public void onSongCompleted(OriginAnalyticsParams originAnalyticsParams, Story currentStory, String playlistName, int progress) {
        Bundle bundle = new Bundle();
        bundle.putString("group_name", playlistName);
        bundle.putInt("play_time", progress);
        tracker.logEventIfConsented("song_completed", originAnalyticsParams, currentStory, bundle);
    }
}
