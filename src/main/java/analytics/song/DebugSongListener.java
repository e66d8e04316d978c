/*
 * Sends a fixed event token through sendIfFullConsent when a song is played or completed, passing
 * null as the first argument and ignoring every callback parameter; the other five callbacks stay
 * empty.
 */
package analytics.song;

import app.analytics3.BaseAnalyticsTracker;

import com.jalromex.sleepstories.data.account.OriginAnalyticsParams;
import com.jalromex.sleepstories.data.model.story.Story;

/** Reports song plays and completions to the tracker by event token. */
public final class DebugSongListener implements SongListener {
    public final BaseAnalyticsTracker tracker;

    public DebugSongListener(BaseAnalyticsTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onSongPlayed(OriginAnalyticsParams originAnalyticsParams, Story currentStory, String playlistName, String contentFilter, Boolean isMetered) {
        // The same token is sent for every play, whatever story, playlist or metering flag was
        // given.
        tracker.sendIfFullConsent(null, "w8qls7");
    }

    @Override
    public void onSongCompleted(OriginAnalyticsParams originAnalyticsParams, Story currentStory, String playlistName, int progress) {
        tracker.sendIfFullConsent(null, "jab833");
    }
}
