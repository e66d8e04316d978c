package com.jalromex.sleepstories.analytics;

import android.text.TextUtils;

import com.google.android.exoplayer2.o0;
import com.jalromex.sleepstories.BaseApplication;
import com.jalromex.sleepstories.analytics.playback.PlaybackAnalyticsInterface;
import com.jalromex.sleepstories.analytics.user.UserAnalyticsInterface;
import com.jalromex.sleepstories.data.RemoteConfigRepository;
import com.jalromex.sleepstories.data.account.AccountManager;
import com.jalromex.sleepstories.data.account.ProfileRepository;
import com.jalromex.sleepstories.data.analytics.PlaybackOriginAnalyticsType;
import com.jalromex.sleepstories.data.general.AppInfoRepository;
import com.jalromex.sleepstories.data.model.story.Story;
import com.jalromex.sleepstories.networking.restapi.profile.StoryEvent;
import com.jalromex.sleepstories.networking.restapi.profile.StoryEventRequest;

import i.a.s.b;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Analytics tracking for the media service only
 */
public class MediaServiceAnalytics implements o0.a {
    private static final String TAG = "MediaServiceAnalytics";
    private static final String EVENT_STARTED = "storyStarted";
    private static final String EVENT_COMPLETE = "storyCompleted";

    private BaseApplication application;
    private RemoteConfigRepository configRepository;

    private AccountManager accountManager;
    private ProfileRepository profileRepository;
    private AppInfoRepository appInfoRepository;
    private UserAnalyticsInterface userAnalyticsInterface;
    private PlaybackAnalyticsInterface playbackAnalytics;
    private SessionDurationManager sessionDurationManager;

    /**
     * Read once, in the constructor. A purchase made after construction is not reflected in the
     * events this instance sends.
     */
    private String purchaseId;
    private boolean playbackWasPaused = false;
    private PlaytimeTracker playtimeTracker;
    private b numberOfEventsDisposable;

    private AnalyticsDataProvider storyProvider;
    // player state idle
    private int previousPlayState = 1;

    private String filterId;

    private String playlistName;
    private PlaybackOriginAnalyticsType playbackType;

    public MediaServiceAnalytics(BaseApplication application, AnalyticsDataProvider storyProvider, RemoteConfigRepository remoteConfigRepository, String filterId) {
        this.storyProvider = storyProvider;
        this.configRepository = remoteConfigRepository;
        this.application = application;
        this.filterId = filterId;
        AnalyticsManager analyticsManager = application.getAnalyticsManager();
        accountManager = application.getAccountManager();
        profileRepository = application.getProfileRepository();
        playbackAnalytics = analyticsManager.getPlaybackAnalytics();
        userAnalyticsInterface =  analyticsManager.getUserAnalytics();
        playtimeTracker  = new PlaytimeTracker();
        sessionDurationManager = application.getSessionDurationManager();
        appInfoRepository = application.getAppInfoRepository();
        purchaseId = appInfoRepository.getLastPurchaseId();
    }

    /**
     * Send an event when Exoplayer goes to complete state (audio playback on disk or remotely)
     * @param story story data
     * @param filterId filter id, optional (null, if no filters selected)
     * @param isCasting flag to differentiate remote playback from local playback
     */
    private void onPlaybackComplete(Story story, String filterId, boolean isCasting) {
        Timber.tag(TAG).d("Playback Analytics - Completed, story id %s, is casting: %b", story.id, isCasting);
        playbackAnalytics.completeSong(story, story.getLength(), this.playbackType , this.playlistName, filterId, isCasting);
        userAnalyticsInterface.incrementNumberOfCompletedSongs();
        sendStoryEvent(EVENT_COMPLETE, story.id);
        sendLegacySongCompleteEvent();
    }

    /**
     * Send an event when Exoplayer goes to paused state (audio playback on disk or remotely)
     * @param story story data
     * @param playtime time played since the last event
     * @param eventLogPosition current playback position
     * @param isCasting flag to differentiate remote playback from local playback
     */
    private void onPlaybackPaused(Story story, long playtime, long eventLogPosition, boolean isCasting) {
        Timber.tag(TAG).d("Playback Analytics - Paused, story id %s, is casting: %b", story.id, isCasting);
        playbackAnalytics.pauseSong(story, playtime, eventLogPosition, this.playbackType, this.playlistName, filterId, isCasting);
        triggerSessionEndIfInBackground();
    }

    /**
     * Send an event when Exoplayer goes to resumed state (audio playback on disk or remotely)
     * @param story story data
     * @param isCasting flag to differentiate remote playback from local playback
     */
    private void onPlaybackResumed(Story story,  boolean isCasting) {
        Timber.tag(TAG).d("Playback Analytics - Resumed, story id %s, is casting: %b", story.id, isCasting);
        playbackAnalytics.resumeSong(story, this.playbackType, this.playlistName,  filterId, isCasting);
    }

    /**
     * Send an event when a story starts playing (audio playback on disk or remotely)
     * @param story story data
     * @param filterId filter id, optional (null, if no filters selected)
     * @param isCasting flag to differentiate remote playback from local playback
     */
    private void onPlaybackStarted(Story story, String filterId , boolean isCasting) {
        playbackAnalytics.playSong(story, this.playbackType, this.playlistName, filterId, isCasting);
        Timber.tag(TAG).d("Playback Analytics - Started, story id %s, is casting: %b", story.id, isCasting);
        sendStoryEvent(EVENT_STARTED, story.id);
    }

    /**
     * Send an event when Exoplayer goes to idle state after ready (audio playback on disk or remotely)
     * @param story story data
     * @param eventLogPosition current playback position
     * @param isCasting flag to differentiate remote playback from local playback
     */
    private void onPlaybackStopped(Story story,  long eventLogPosition, boolean isCasting) {
        Timber.tag(TAG).d("Playback Analytics - Stopped, story id %s, is casting: %b", story.id, isCasting);
        playbackAnalytics.stopSong(story, eventLogPosition, this.playbackType , this.playlistName,filterId,  isCasting);
        triggerSessionEndIfInBackground();
    }

    /**
     * Send the legacy story complete event, for logged in users only
     */
    private void sendLegacySongCompleteEvent() {
        // Guests are skipped here, even though sendStoryEvent accepts guests that have a purchase
        // id.
        if (accountManager.isLoggedIn()) {
            // Only the latest request handle is held. Earlier requests are left to finish on their
            // own.
            numberOfEventsDisposable = profileRepository.sendSongCompletedEvent(1)
                    .o(i.a.y.a.b())
                    .j(i.a.y.a.b())
                    .l((response, error) -> {
                            if (error != null) {
                                Timber.tag(TAG).e(error);
                            }
                    });
        }
    }

    /**
     * Sends a behaviour event for story started event or story complete event.
     * Sent for logged in users and for guest users that have a purchase id.
     * @param eventName story started or completed
     * @param storyId story id
     */
    private void sendStoryEvent(String eventName, String storyId) {
        // The previous request is left to finish; only the latest handle is held.
        // The timestamp is taken when the event is sent, not when the playback change happened.
        StoryEvent request = new StoryEvent(eventName, storyId, System.currentTimeMillis());
        List<StoryEvent> events = new ArrayList<>();
        events.add(request);

        // Sent for logged-in users, whose purchaseId may be empty, or for guests with a non-empty
        // purchaseId.
        if (accountManager.isLoggedIn() || (!accountManager.isLoggedIn() && !TextUtils.isEmpty(purchaseId))) {
            numberOfEventsDisposable = profileRepository.sendBehaviourEvent(new StoryEventRequest(purchaseId, events))
                    .y(i.a.y.a.b())
                    .o(i.a.y.a.b())
                    .u(response -> {
                            if (response.getError() != null) {
                                Timber.tag(TAG).e(response.getError());
                            }
                    });
        }
    }

    /**
     * Informs the session duration manager when playback stops while the app is in the background
     */
    private void triggerSessionEndIfInBackground() {
        if (!application.isInForeground()) {
            sessionDurationManager.playbackStoppedWhileInBackground();
        }
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // A null player means no event is logged and previousPlayState is left unchanged.
        o0 player = storyProvider.getPlayer();
        boolean isCasting = storyProvider.isCastPlayer();
        if (player != null) {
            int currentIndex = player.C();
            long eventLogPosition = player.a0();
            Story story = storyProvider.getStoryByDataSourceIndex(currentIndex);
            // When the story is missing, no event is logged and previousPlayState is not updated
            // either.
            if (story != null) {
                switch (playbackState) {
                    case 3: // ready
                        if (playWhenReady) {
                            // Ready after a pause is reported as resume. Ready without an earlier
                            // pause logs nothing, because starts come from playSong or
                            // onPositionDiscontinuity.
                            if (playbackWasPaused) {
                                onPlaybackResumed(story,  isCasting);
                                playbackWasPaused = false;
                            }
                        } else {
                            // The pause reports playtime since the last pause, and this position
                            // becomes the new baseline.
                            onPlaybackPaused(story, playtimeTracker.eventTriggered(eventLogPosition), eventLogPosition, isCasting);
                            playbackWasPaused = true;
                        }
                        break;
                    case 4: // ended
                        onPlaybackComplete(story, filterId, isCasting);
                        triggerSessionEndIfInBackground();
                        // Reset so the first pause of the next story reports 0 rather than a
                        // difference across stories.
                        playtimeTracker.reset();
                        break;
                    case 1: // idle
                        // Stop is reported only when the previous recorded state was 3 (ready).
                        // The initial value of 1 means an idle state on startup is never reported.
                        if (previousPlayState == 3) {
                            // Exceptions from reporting are caught, so the pause flag and the
                            // tracker below are still reset.
                            try {
                                onPlaybackStopped(story,  eventLogPosition, isCasting);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        playbackWasPaused = false;
                        playtimeTracker.reset();
                        break;
                }
                // The value is taken from the player after handling, not from the playbackState
                // argument.
                previousPlayState = player.d();

            } else {
                Timber.tag(TAG).i("Could not get story data in onPlayerState!");
            }
        }
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
        o0 player = storyProvider.getPlayer();
        boolean isCasting = storyProvider.isCastPlayer();
        if (player == null) {
            Timber.tag(TAG).d("current player is not available in onPositionDiscontinuity");
            return;
        }

        // The player's index points at the story now playing, so the finished story has to be
        // derived from it.
        int currentIndex = player.C();
        Story previousStory = storyProvider.getStoryByDataSourceIndex(currentIndex);

        if (previousStory != null) {
            // period transition
            if (reason == 0) {

                int song_windowCount = player.y();

                if (song_windowCount == 1) {
                    //only one story, which is now playing again
                    onPlaybackStarted(previousStory, filterId, isCasting);
                    // With a single story, the same story is reported as both started again and
                    // completed.
                    onPlaybackComplete(previousStory, filterId, isCasting);
                } else {
                    //otherwise the just finished story is at index - 1
                    if (currentIndex > 0) {
                        // The finished story is at currentIndex - 1. Index 0 with several stories
                        // reports nothing, and it is also skipped when its data is missing.
                        Story finishedStory = storyProvider.getStoryByDataSourceIndex(currentIndex - 1);
                        if (finishedStory != null) {
                            onPlaybackStarted(previousStory, filterId, isCasting);
                            onPlaybackComplete(finishedStory, filterId, isCasting);
                        }
                    }
                }
            }
        }
    }

    /**
     * The cast flag is read at call time, so a start is attributed to whichever player is current.
     */
    public void playSong(Story story, String filterId) {
        onPlaybackStarted(story, filterId, storyProvider.isCastPlayer());
    }

    /**
     * Safe to call repeatedly; the field is nulled so a handle is released only once.
     */
    public void releaseDisposables() {
        if (numberOfEventsDisposable != null) {
            numberOfEventsDisposable.g();
            numberOfEventsDisposable = null;
        }
    }

    public void setFilterId(String filterId) {
        this.filterId = filterId;
    }

    public void setPlaybackOrigin(PlaybackOriginAnalyticsType playbackType, String playlistName) {
        this.playlistName = playlistName;
        this.playbackType = playbackType;
    }

    public void setPlaybackOrigin(PlaybackOriginAnalyticsType playbackType) {
        this.playbackType = playbackType;
    }

    /**
     * Measures playtime between events as the difference of playback positions. For example, a
     * pause at 10000 returns 0, then a pause at 30000 returns 20000.
     */
    public static class PlaytimeTracker {

        /**
         * Zero means "no baseline". A real event at position 0 therefore also leaves the next
         * result at 0.
         */
        private long lastEventPosition = 0;

        private void logEvent(long eventLogPosition) {
            lastEventPosition = eventLogPosition;
        }

        /**
         * Get the time playback was active since last trigger
         * @return playtime
         */
        long eventTriggered(long eventLogPosition) {
            /*
            if there is no last event position (no event yet, or reset), the playtime is zero
            instead of the current position.
             */
            long playtime = lastEventPosition > 0 ? eventLogPosition - lastEventPosition : 0;
            logEvent(eventLogPosition);
            return playtime;
        }

        /**
         * Clears the baseline, so the next eventTriggered returns 0.
         */
        void reset() {
            lastEventPosition = 0;
        }
    }
}
