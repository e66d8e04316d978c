/*
 * Listens for player callbacks and, when a story in a sequential playlist finishes, stores that
 * story's position in the playlist and reports a one-based progress index to user analytics. Two
 * callbacks lead to the same completion step: a change to the ended state, and an automatic
 * position discontinuity while the current player's y() returns 1. The provider supplies the
 * player, the playlist and the playing story, and the repository holds the saved index that the
 * analytics value is read back from. The remaining callbacks are handed unchanged to n0 with this
 * listener as the first argument.
 */
package com.jalromex.sleepstories.analytics;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.f1.h_2;
import com.google.android.exoplayer2.l0;
import com.google.android.exoplayer2.n0;
import com.google.android.exoplayer2.o0;
import com.google.android.exoplayer2.source.k0;
import com.google.android.exoplayer2.y0;
import com.jalromex.sleepstories.BaseApplication;
import com.jalromex.sleepstories.analytics.user.UserAnalyticsInterface;
import com.jalromex.sleepstories.data.filters.ContentRepository;
import com.jalromex.sleepstories.data.model.story.Story;

import java.util.List;

public class MediaServiceSequentialProgress implements o0.a {

    private static final String TAG = "MSSequentialProgress";

    /**
     * Holds the saved playlist index, which is written on completion and read back right after to
     * build the analytics value.
     */
    private ContentRepository contentRepository;

    private UserAnalyticsInterface userAnalytics;

    /**
     * Every callback consults this provider, so it must be ready before the listener receives
     * events.
     */
    private SequentialPlaylistProvider sequentialPlaylistProvider;

    /**
     * The repository and user analytics are taken from the application once and kept for the life
     * of this listener.
     */
    public MediaServiceSequentialProgress(BaseApplication baseApplication,
            SequentialPlaylistProvider sequentialPlaylistProvider) {
        this.sequentialPlaylistProvider = sequentialPlaylistProvider;
        contentRepository = baseApplication.z();
        userAnalytics = baseApplication.u().getUserAnalytics();
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        n0.a(this, isPlaying);
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        n0.b(this, isLoading);
    }

    @Override
    public void onPlaybackParametersChanged(l0 playbackParameters) {
        n0.c(this, playbackParameters);
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
        n0.d(this, playbackSuppressionReason);
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        n0.e(this, error);
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // With no current player there is nothing to report, so an ended state is ignored.
        if (sequentialPlaylistProvider.getCurrentPlayer() == null) {
            return;
        }

        // 4: playback has ended
        if (playbackState == 4) {
            onPlaybackComplete();
        }
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        n0.g(this, repeatMode);
    }

    @Override
    public void onSeekProcessed() {
        n0.h(this);
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        n0.i(this, shuffleModeEnabled);
    }

    @Override
    public void onTracksChanged(k0 trackGroups, h_2 trackSelections) {
        n0.l(this, trackGroups, trackSelections);
    }

    @Override
    public void onTimelineChanged(y0 timeline, int reason) {
        n0.j(this, timeline, reason);
    }

    @Override
    @Deprecated
    public void onTimelineChanged(y0 timeline, Object manifest, int reason) {
        n0.k(this, timeline, manifest, reason);
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
        // 0: automatic transition to the next item
        if (reason == 0 &&
                sequentialPlaylistProvider.getCurrentPlayer() != null &&
                sequentialPlaylistProvider.getCurrentPlayer().y() == 1) {
            onPlaybackComplete();
        }
    }

    /**
     * When a sequential playlist playback is completed, we want to save the current playing story index in the playlist.
     */
    private void onPlaybackComplete() {
        // Outside a sequential playlist nothing is written or reported.
        if (sequentialPlaylistProvider.isSequentialPlaylist()) {
            List<Story> sequentialPlaylist = sequentialPlaylistProvider.getSequentialPlaylist();
            Story currentlyPlayingStory = sequentialPlaylistProvider.getCurrentlyPlayingStory();
            // The whole list is scanned without breaking, so if an id appears more than once the
            // last matching index is stored; with no match the saved index stays as it was.
            for (int i = 0; i < sequentialPlaylist.size(); i++) {
                Story story = sequentialPlaylist.get(i);
                if (story.getId().equals(currentlyPlayingStory.getId())) {
                    contentRepository.setSequentialPlaylistProgress(i);
                }
            }
            // The saved index is zero-based, hence the +1: a story at index 2 stores 2 and reports
            // 3. This runs even when no id matched, so it then reports the previous saved value
            // plus one.
            userAnalytics.setMindfulnessProgressIndex(contentRepository.getSequentialPlaylistProgress() + 1);

        }
    }
}
