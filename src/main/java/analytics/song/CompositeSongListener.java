/*
 * Fans every SongListener callback out to a list of listeners, so one caller can report to several
 * trackers at once. Each of the seven methods loops over the list in order and forwards its
 * arguments unchanged. An empty list makes every call a no-op, and an exception thrown by one
 * listener stops the loop before the later listeners are called.
 */
package analytics.song;

import com.jalromex.sleepstories.data.account.OriginAnalyticsParams;
import com.jalromex.sleepstories.data.model.story.Story;

import java.util.List;

public final class CompositeSongListener implements SongListener {

    /**
     * Holds the list passed to the constructor rather than a copy, so later changes to that list
     * change which listeners are notified.
     */
    public final List<SongListener> listeners;

    /**
     * The cast only widens the element type from List<? extends SongListener>; this class only
     * reads from the list, calling SongListener methods on each element.
     */
    @SuppressWarnings("unchecked")
    public CompositeSongListener(List<? extends SongListener> listeners) {
        this.listeners = (List<SongListener>) listeners;
    }

    @Override
    public void onSongStopped(OriginAnalyticsParams originAnalyticsParams, Story currentStory, String playlistName, int progress) {
        for (SongListener listener : listeners) {
            listener.onSongStopped(originAnalyticsParams, currentStory, playlistName, progress);
        }
    }

    @Override
    public void onSongResumed(OriginAnalyticsParams originAnalyticsParams, Story currentStory, String playlistName, int progress) {
        for (SongListener listener : listeners) {
            listener.onSongResumed(originAnalyticsParams, currentStory, playlistName, progress);
        }
    }

    @Override
    public void onSongPlayed3Min(OriginAnalyticsParams originAnalyticsParams, Story currentStory, String playlistName, String contentFilter) {
        for (SongListener listener : listeners) {
            listener.onSongPlayed3Min(originAnalyticsParams, currentStory, playlistName, contentFilter);
        }
    }

    @Override
    public void onSongPaused(OriginAnalyticsParams originAnalyticsParams, Story currentStory, String playlistName, int progress) {
        for (SongListener listener : listeners) {
            listener.onSongPaused(originAnalyticsParams, currentStory, playlistName, progress);
        }
    }

    @Override
    public void onSongSwitched(OriginAnalyticsParams originAnalyticsParams, Story currentStory, String playlistName, int progress) {
        for (SongListener listener : listeners) {
            listener.onSongSwitched(originAnalyticsParams, currentStory, playlistName, progress);
        }
    }

    @Override
    public void onSongPlayed(OriginAnalyticsParams originAnalyticsParams, Story currentStory, String playlistName, String contentFilter, Boolean isMetered) {
        for (SongListener listener : listeners) {
            // isMetered is passed through as the boxed value, so each listener decides how to
            // treat null.
            listener.onSongPlayed(originAnalyticsParams, currentStory, playlistName, contentFilter, isMetered);
        }
    }

    @Override
    public void onSongCompleted(OriginAnalyticsParams originAnalyticsParams, Story currentStory, String playlistName, int progress) {
        for (SongListener listener : listeners) {
            listener.onSongCompleted(originAnalyticsParams, currentStory, playlistName, progress);
        }
    }
}
