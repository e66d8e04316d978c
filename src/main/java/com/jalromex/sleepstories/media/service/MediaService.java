/*
 * Plays story audio from a media browser service built around one SimpleExoPlayer and one
 * MediaSessionCompat. onCreate builds the session and player, links them through
 * mediaSessionConnector and registers a noisy-audio receiver; onDestroy undoes these steps.
 * onStartCommand replaces playlist with a single story or a list and builds one media source per
 * story, from a downloaded .m4a file when present and otherwise from a resolved URL. It then
 * starts the player. Player events come back through the Player.EventListener methods and go to
 * MediaPlaybackController and the session state. In playlist mode, non-free stories are skipped
 * for unsubscribed users.
 */
package com.jalromex.sleepstories.media.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaBrowserServiceCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.jalromex.sleepstories.BaseApplication;
import com.jalromex.sleepstories.BitmapRequest;
import com.jalromex.sleepstories.ImageLoader;
import com.jalromex.sleepstories.R;
import com.jalromex.sleepstories.analytics.AnalyticsStoryProvider;
import com.jalromex.sleepstories.analytics.MediaServiceAnalytics;
import com.jalromex.sleepstories.playback.controller.MediaNotificationController;
import com.jalromex.sleepstories.playback.controller.MediaPlaybackController;
import com.jalromex.sleepstories.data.analytics.PlaybackType;
import com.jalromex.sleepstories.data.download.FileStorageDataSource;
import com.jalromex.sleepstories.data.download.InternalStorageDataSource;
import com.jalromex.sleepstories.data.model.MediaMessage;
import com.jalromex.sleepstories.data.model.story.Story;
import com.jalromex.sleepstories.util.StoryListUtils;

import timber.log.Timber;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MediaService extends MediaBrowserServiceCompat implements Player.EventListener, AnalyticsStoryProvider {
    SimpleExoPlayer player;
    com.google.android.exoplayer2.c.a.c_2 mediaSessionConnector;


    private MediaSessionCompat mediaSession;
    com.google.android.exoplayer2.c.a.c_2.QueueNavigator queueNavigator;
    private MediaNotificationController notificationController;
    private MediaPlaybackController playbackController;
    /**
     * Fixed stopped state with position 0 and speed 0; it is pushed to the session whenever the
     * player ends or goes idle.
     */
    private final PlaybackStateCompat playbackState = new PlaybackStateCompat.Builder().a(PlaybackStateCompat.STATE_STOPPED, 0, 0f).a();

    private FileStorageDataSource fileStorage;
    private DataSource.Factory dataSourceFactory;
    /**
     * Playlist index requested by the last start command: 0 for single playback, the requested
     * index for a playlist.
     */
    private int currentIndex;
    Bitmap artwork;
    private PlaybackType playbackType;
    private MediaServiceAnalytics analytics;

    // list of stories to be played
    ArrayList<Story> playlist = new ArrayList<>();

    public MediaService() {
        super();
    }

    /**
     * Relies on playlist holding the same stories, in the same order, as the source set on the
     * player; an index outside playlist throws.
     */
    @Override
    public Story getStoryByDataSourceIndex(int dataSourceIndex) {
        return playlist.get(dataSourceIndex);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The session, its connector and the player must all exist before the player is handed to
        // mediaSessionConnector below.
        initMediaSession();
        initPlayer();

        fileStorage = new InternalStorageDataSource(getApplicationContext());
        mediaSessionConnector.a(player, null, new RefreshStateActionProvider());
        mediaSession.a(true);

        notificationController = new MediaNotificationController(this);
        playbackController = new MediaPlaybackController(this, notificationController);

        // Paired with unregisterReceiver in onDestroy, which throws if the receiver was never
        // registered.
        registerReceiver(noisyReceiver, new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY));

        Timber.tag(MediaService.class.getSimpleName()).d("onCreate: MusicService creating MediaSession, and MediaNotificationController");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        Timber.tag(MediaService.class.getSimpleName()).d("onDestroy: stopping service");

        mediaSession.c();
        notificationController.release();

        unregisterReceiver(noisyReceiver);

        // Release the player
        releasePlayer();
    }

    @Override
    public MediaBrowserServiceCompat.BrowserRoot onGetRoot(String s, int i, Bundle bundle) {
        // Every client gets the same root, and onLoadChildren answers with an empty list, so there
        // is nothing to browse; playback is driven only through the session and start commands.
        return new MediaBrowserServiceCompat.BrowserRoot("empty_root", null);
    }

    @Override
    public void onLoadChildren(String s, MediaBrowserServiceCompat.Result<List<MediaBrowserCompat.MediaItem>> result) {
        result.sendResult(new ArrayList<>());
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        Timber.tag(MediaService.class.getSimpleName()).d("OnLoading triggered:" + isLoading);
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        Timber.tag(MediaService.class.getSimpleName()).d("error occurred with player: %s", error.getMessage());
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // ENDED and IDLE both report a stop and reset the session to the fixed stopped state,
        // READY reports start or pause according to playWhenReady, and BUFFERING is only logged.
        switch(playbackState) {
            case Player.STATE_BUFFERING:
                Timber.tag(MediaService.class.getSimpleName()).d("ExoPlayer state - Buffering");
                break;
            case Player.STATE_ENDED:
                Timber.tag(MediaService.class.getSimpleName()).d("ExoPlayer state - Ended");
                playbackController.onPlaybackStopped();
                mediaSession.a(this.playbackState);
                break;
            case Player.STATE_IDLE:
                Timber.tag(MediaService.class.getSimpleName()).d("ExoPlayer state - Idle");
                playbackController.onPlaybackStopped();
                mediaSession.a(this.playbackState);
                break;
            case Player.STATE_READY:
                Timber.tag(MediaService.class.getSimpleName()).d("ExoPlayer state - Ready, isPlaying: %b", playWhenReady);
                // If a paid story was just skipped, the ready state belongs to the story being
                // left, so no start or pause is reported for it.
                if (skipPaidSongIfUnsubscribed()) {
                    // ignore status change when unpaid song has been skipped due to subscription
                    return;
                }
                if ( playWhenReady ) {
                    playbackController.onPlaybackStarted(mediaSession.a().a(), playWhenReady);
                } else {
                    playbackController.onPlaybackPaused(mediaSession.a().a(), playWhenReady);
                }
        }
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
        // if advancing to next track
        if (reason == Player.DISCONTINUITY_REASON_PERIOD_TRANSITION) {
            playbackController.onTrackChanged(mediaSession, true);
            skipPaidSongIfUnsubscribed();
        }
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        // Forwards the new mode through broadcastMessage.
        broadcastMessage(MediaMessage.createRepeatModeChangedMessage(repeatMode));
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, com.google.android.exoplayer2.f.j trackSelections) {

    }

    @Override
    public void onSeekProcessed() {
        // noop
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Start sticky means the service will be explicitly started and stopped.
        if (intent != null) {
            String action = intent.getAction();

            // Read for every intent, so even an intent carrying neither action below overwrites
            // playbackType; it becomes null when the extra is absent.
            playbackType = (PlaybackType)intent.getSerializableExtra("extra_playback_type");

            // Single-story path: currentIndex is reset to 0 because playlist will hold only this
            // story.
            if ("start_single_audio_playback".equals(action)) {
                currentIndex = 0;
                Timber.tag(MediaService.class.getSimpleName()).d("onStartCommand: received Player event to start");

                Story story = intent.getParcelableExtra("extra_story");
                int repeatMode = intent.getIntExtra("extra_replay_mode", -1);

                if (story != null) {

                    // When the requested story matches the first entry in playlist and the player
                    // passes the m() and b() checks, only player.a(true) is called and the source
                    // is not rebuilt.
                    if (playlist.size() > 0) {
                        Story currentStory = playlist.get(currentIndex);
                        if (currentStory != null
                                && currentStory.getId().equals(story.getId())
                                && !player.m()
                                && player.b() == Player.STATE_READY) {
                            player.a(true);
                            return START_STICKY;
                        }
                    }

                    // A story with no audio URL is only logged, and playlist and the player keep
                    // their previous state.
                    if (story.getAudioUrl() == null) {
                        reportMissingUrl(story);
                        return START_STICKY;
                    }

                    loadArtwork(story);

                    analytics.setPlaybackType(playbackType);

                    // playlist is replaced before the source is set, because
                    // getStoryByDataSourceIndex and skipPaidSongIfUnsubscribed index into it using
                    // the player's index.
                    playlist = new ArrayList<>();
                    playlist.add(story);

                    MediaSource mediaSource = buildMediaSource(story);

                    player.a(mediaSource);
                    player.a(intent.getLongExtra("start_position", 0));
                    player.a(true);
                    analytics.playSong(story);

                    // -1 is the default for a missing extra and leaves the repeat mode unchanged;
                    // any other value is applied to the player and broadcast.
                    if (repeatMode != -1) {
                        player.a(repeatMode);
                        onRepeatModeChanged(repeatMode);
                    }
                }
            }

            if ("start_playlist_audio_playback".equals(action)) {
                Timber.tag(MediaService.class.getSimpleName()).d("onStartCommand: received Playlist event to start");

                ArrayList<Story> storyList = intent.getParcelableArrayListExtra("data_playlist_stories");
                int index = intent.getIntExtra("data_playlist_index", 0);

                // don't restart media if what is currently playing is the same
                if (StoryListUtils.isSameList(playlist, storyList)
                        && player.i() == index
                        && !player.m()
                        && player.b() == Player.STATE_READY) {
                    player.a(true);
                    return START_STICKY;
                }

                // check that story key is present in playlist data
                if (storyList== null || index >= storyList.size()) {
                    return START_STICKY;
                }

                currentIndex = index;

                loadArtwork(storyList.get(index));

                analytics.setPlaybackType(playbackType);

                playlist = storyList;

                // Builds one source per story in playlist order, so a source index always equals a
                // playlist index; a story with no URL is logged but still gets a source, which
                // keeps the two aligned.
                MediaSource[] mediaSources = new MediaSource[playlist.size()];

                for (int i = 0; i < playlist.size(); i++) {
                    Story story = playlist.get(i);

                    if (story.getAudioUrl() == null) {
                        reportMissingUrl(story);
                    }
                    mediaSources[i] = buildMediaSource(playlist.get(i));
                }

                ConcatenatingMediaSource source = new ConcatenatingMediaSource(mediaSources);

                player.a(source);
                player.b(index);

                player.a(true);
                analytics.playSong(playlist.get(index));
            }
        }


        return START_STICKY;
    }

    private void reportMissingUrl(Story story) {
        Timber.tag(MediaService.class.getSimpleName()).e("Story url is null in MediaService onStartCommand!, story %s", story.toString());
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        Timber.tag(MediaService.class.getSimpleName()).d("onTaskRemoved: stopping service");
        // Removing the app's task stops the service and drops its foreground notification.
        stopForeground(true);
        stopSelf();
    }

    private void loadArtwork(Story story) {

        // artwork is cleared before each new load. The result goes to BitmapLoadListener, which is
        // given this service, and the memory cache is bypassed for this request.
        artwork = null;
        BitmapRequest<Bitmap> request = ImageLoader.with(this).asBitmap().load(story.tileUrl);
        request.skipMemoryCache(true);
        request.into(new BitmapLoadListener(this));
    }

    private void releasePlayer() {
        // After one release the field is null, so a second call does nothing, and a later
        // initPlayer would build a new player.
        if (player != null) {
            Timber.tag(MediaService.class.getSimpleName()).d("Exoplayer released!");
            player.t();
            player = null;
        }
    }

    /**
     * Acts only in playlist mode. If the story at player.i() is not free and the application
     * reports unsubscribed, it moves to the next index, or on the last story calls
     * mediaSession.a().d().e(). For example, with 3 stories and index 1 paid it moves to index 2,
     * while with index 2 paid it takes the session branch. Returns true exactly when a skip was
     * made.
     */
    private boolean skipPaidSongIfUnsubscribed() {
        if (PlaybackType.PLAYLIST.equals(playbackType)) {
            Story currentStory = playlist.get(player.i());
            if (!currentStory.isFree && ((BaseApplication)getApplication()).isUnsubscribed()) {
                Timber.tag(MediaService.class.getSimpleName()).d("Skipping paid song %s as we're unsubscribed, index: %d", currentStory.getName(), player.i());
                if (player.i() < playlist.size() - 1) {
                    player.b(player.i() + 1);
                } else {
                    mediaSession.a().d().e();
                }
                return true;
            }
        }
        return false;
    }

    private void initPlayer() {
        // The guard means the data source factory, the player and analytics are created together,
        // once per player instance.
        if (player == null) {
            Context context = getApplicationContext();
            // Produces DataSource instances through which media data is loaded.
            dataSourceFactory = new DefaultDataSourceFactory( context,
                    Util.getUserAgent(context, "TwilightMoshi"));

            // Create the player
            player = ExoPlayerFactory.newSimpleInstance( context,
                    new DefaultRenderersFactory(context),
                    new com.google.android.exoplayer2.f.d_2(), new MediaLoadControl());

            AudioAttributes attributes = new AudioAttributes.Builder()
                    .a(2)
                    .b(1)
                    .a();
            player.a(attributes);

            // analytics receives this service as its story provider, so it resolves indexes
            // through the same playlist; both analytics and this service are passed to player.b.
            analytics = new MediaServiceAnalytics(getApplication(), player, this);
            player.b(this);
            player.b(analytics);
        }
    }

    private MediaSource buildMediaSource(Story story) {

        Uri uri = null;

        // A downloaded file for the story id with the .m4a suffix takes priority; otherwise the
        // story URL is passed through resolveUrl and then parsed.
        File downloadedFile = fileStorage.getFile(story.id, ".m4a");
        if (downloadedFile != null) {
            uri = Uri.fromFile(downloadedFile);
        } else {
            if (story.getAudioUrl() == null) {
                story.setAudioUrl("https://");
            }
            uri = Uri.parse(BaseApplication.from(getApplicationContext()).resolveUrl(story.getAudioUrl()));
        }

        ExtractorMediaSource.Factory factory = new ExtractorMediaSource.Factory(dataSourceFactory);
        // Every source uses AudioExtractorsFactory.INSTANCE instead of the factory's default
        // extractors.
        factory.a(AudioExtractorsFactory.INSTANCE);
        return factory.createMediaSource(uri);
    }

    private void initMediaSession() {
        mediaSession = new MediaSessionCompat(this, "TwilightMusicService");

        // The connector gets PlaybackPreparerCallback and MediaQueueNavigator here, but receives
        // the player only later, in onCreate.
        mediaSessionConnector = new com.google.android.exoplayer2.c.a.c_2(mediaSession, new PlaybackPreparerCallback());
        queueNavigator = new MediaQueueNavigator(this, mediaSession);
        mediaSessionConnector.a(queueNavigator);
        Timber.tag(MediaService.class.getSimpleName()).d("New Session Created.");

        // Publishing the session token is what lets browser clients connect to this session.
        setSessionToken(mediaSession.b());
    }

    private void broadcastMessage(MediaMessage message) {
        Timber.tag(MediaService.class.getSimpleName())
                .d("Broadcasting message with payload %s", message.toString());
        // Listeners match on this action string and read the MediaMessage from the payload_message
        // extra.
        Intent intent = new Intent("twilight-media-service-events");
        intent.putExtra("payload_message", message);
        a.b.h.a.d_2.a(this).a(intent);
    }

    /**
     * Created with the instance, so it already exists when onCreate registers it.
     */
    private final BroadcastReceiver noisyReceiver =
            new AudioBecomingNoisyReceiver(this);

    /**
     * Adds a Reload custom action to the session. When it is invoked with resend_state and a
     * player exists, the value of player.e() is sent again as a repeat-mode message so that
     * listeners can resync.
     */
    public final class RefreshStateActionProvider implements com.google.android.exoplayer2.c.a.c_2.CustomActionProvider {
        @Override
        public PlaybackStateCompat.CustomAction a() {
            return new PlaybackStateCompat.CustomAction.Builder("resend_state", "Reload", R.drawable.ic_pause_circle_outline_black_36dp).a();
        }

        @Override
        public void b(String actionId, Bundle actionExtras) {
            if ("resend_state".equals(actionId) && player != null) {
                broadcastMessage(MediaMessage.createRepeatModeChangedMessage(player.e()));
            }
        }
    }

}
