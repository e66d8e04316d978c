/*
 * Runs story and playlist audio as a Media3 MediaSessionService that owns a local ExoPlayer and,
 * when a CastContext can be obtained, a CastPlayer, with currentPlayer pointing at the active one.
 * onStartCommand reads intent actions and extras into the shared stories list, currentIndex,
 * playlist and analytics fields, then setCurrentItem turns that list into media for the active
 * player. Player callbacks (onEvents, onTimelineChanged, onPositionDiscontinuity) all end in
 * updateCurrentItemAndNotify, which syncs currentIndex with the player and sets
 * playbackTracker.storyHash. Cast session callbacks swap players through setCurrentPlayer, which
 * carries the index and position across. onCreate must run first to build the players and session,
 * and onDestroy releases them and clears the queue.
 */
package com.jalromex.sleepstories.media.service

import f7.B
import mc.a
import mc.b
import mc.e
import n6.F0
import n6.O
import n6.U
import n6.W
import n6.a
import n6.b
import n6.c
import n6.h
import n6.i
import n6.l
import n6.l0
import n6.m
import n6.q
import n6.r
import n6.s
import n6.u
import n6.v
import n6.w
import t8.a
import uc.b
import uc.c
import w6.Q
import w6.a
import w6.e1
import w6.h1
import w6.o1

import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.media3.exoplayer.source.BundledExtractorsAdapter
import cast.StoryMediaItemConverter
import com.google.android.gms.internal.measurement.bc_2
import com.jalromex.sleepstories.data.LastPlayedPlaylistDataSource
import com.jalromex.sleepstories.data.LastPlayedRepository
import com.jalromex.sleepstories.data.account.AccountManager
import com.jalromex.sleepstories.data.account.OriginAnalyticsParams
import com.jalromex.sleepstories.data.download.DownloadStorageDataSource
import com.jalromex.sleepstories.data.general.AppInfoRepository
import com.jalromex.sleepstories.data.model.PlaybackType
import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.data.model.story.StoryScreenType
import com.jalromex.sleepstories.data.profiles.CurrentProfileIdInMemoryDataSource
import com.jalromex.sleepstories.domain.playlists.BasePlaylist
import com.jalromex.sleepstories.domain.playlists.CustomPlaylist
import androidx.media3.exoplayer.source.ConcatenatingMediaSource
import f7.m0_2
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy
import java.util.Collections
import kf.o0_2
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.AppLogger
import app.analytics2.AnalyticsTracker
import androidx.media3.cast.CastPlayer
import app.deeplink.MainActivityIntents
import org.koin.android.ext.android.inject
import org.koin.core.qualifier.named
import app.analytics.MediaServiceAnalytics
import playback.PlayerSessionListener
import androidx.media3.cast.SessionAvailabilityListener
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.session.MediaSession
import com.google.android.gms.cast.framework.CastContext
import n6.*
import t8.*
import w6.*
import f7.*
import androidx.media3.exoplayer.t
import androidx.media3.exoplayer.n
import androidx.media3.exoplayer.o
import q6.q0_2
import androidx.media3.datasource.DataSourceBitmapLoader
import t8.c4_2
import androidx.media3.session.MediaSessionService
import app.playback.PlaybackSelection
import app.playback2.PreviewTickCoroutine
import z6.f_2
import z6.n_2
import androidx.media3.session.CacheBitmapLoader
import androidx.media3.extractor.DefaultExtractorsFactory
import timber.log.Timber

/**
 * The service registers itself as Player.Listener on both players and as the cast player's
 * SessionAvailabilityListener, so player events and Cast session changes all arrive here.
 */
class MediaPlaybackService : MediaSessionService(), Player.Listener, SessionAvailabilityListener {
    /**
     * onCreate hands this service to the controller, and the controller is passed to O on both
     * players, so its origin and originParams must be set before onStoryChanged is called from
     * onStartCommand.
     */
    val notificationController by inject<MediaServiceAnalytics>()
    val appInfoRepository by inject<AppInfoRepository>()

    /**
     * The session that onGetSession returns to every controller; it is null until onCreate finds a
     * player, and null again after onDestroy releases it.
     */
    var mediaSessionConnector: c4_2? = null

    private var exoPlayer: androidx.media3.exoplayer.ExoPlayer? = null
    private var castPlayer: CastPlayer? = null
    /**
     * Compared by identity with exoPlayer and castPlayer to decide which loading path
     * setCurrentItem takes; only setCurrentPlayer assigns it.
     */
    @JvmField
    var currentPlayer: Player? = null

    /**
     * Set true in setCurrentPlayer only when switching to the cast player, and cleared in the cast
     * branch of setCurrentItem; elsewhere the two flags are only read for logging.
     */
    private var castMediaCreationPending = false
    private var exoCreationPending = false

    /**
     * The queue that currentIndex points into; a single-story start replaces it with one element,
     * and a playlist start replaces it with a copy of the playlist's stories.
     */
    private var stories: ArrayList<Story> = arrayListOf()
    /**
     * Starts at defaultIndex, but onCreate and onDestroy set it to -1, which makes getCurrentStory
     * return null until a start command picks an index.
     */
    private var currentIndex = defaultIndex
    @JvmField
    var playlist: BasePlaylist? = null

    /**
     * One instance reused for every load: setCurrentItem empties and refills it, and the same
     * object is handed back to exoPlayer via h1, so its position i always corresponds to
     * stories[i].
     */
    private val playlistSource = ConcatenatingMediaSource()
    private var groupName: String? = null
    @JvmField
    var playbackType: PlaybackType? = null
    private var storyScreenType: StoryScreenType? = null
    private var originAnalyticsParams: OriginAnalyticsParams? = null

    /**
     * Downloaded stories are built with downloadsCacheFactory and all others with
     * quickCacheFactory, chosen per story in setCurrentItem.
     */
    private val quickCacheFactory by inject<CacheDataSource.Factory>(named("quick_cache_data_source"))
    private val downloadsCacheFactory by inject<CacheDataSource.Factory>(named("downloads_cache_data_source"))
    private val downloadStorageDataSource by inject<DownloadStorageDataSource>()
    private val lastPlayedRepository by inject<LastPlayedRepository>()
    private val lastPlayedPlaylistDataSource by inject<LastPlayedPlaylistDataSource>()
    private val playbackTracker by inject<PlaybackSelection>()
    private val sessionListener by inject<PlayerSessionListener>()
    /**
     * Without a by delegate this field holds Koin's Lazy itself, so callers must read .value to
     * get the AccountManager.
     */
    @JvmField
    val accountManager = inject<AccountManager>()
    private val appLogger by inject<AnalyticsTracker>()
    private val currentProfileIdSource by inject<CurrentProfileIdInMemoryDataSource>()

    /**
     * An identity check; before any player exists and with no cast player both sides are null, so
     * it is true in that state.
     */
    val isCastCurrent get() = currentPlayer === castPlayer

    override fun onCreate() {
        super.onCreate()
        val logger = Timber.Forest
        logger.tag("MediaPlaybackService")
        logger.d("onCreate: MusicService creating MediaSession, and MediaNotificationController")

        currentIndex = -1

        // Initialise the player to create the MediaSession
        notificationController.playbackService = this
        notificationController.origin = groupName
        // The ExoPlayer is built only once per service instance; builder fields n and o both
        // receive 15000 before a() builds the player.
        if (exoPlayer == null) {
            val builder = w6.t_2(applicationContext)
            bc_2.g(!builder.t)
            builder.n = 15000L
            bc_2.g(!builder.t)
            builder.o = 15000L
            val player = builder.a()
            player.o1()
            // WAKE_MODE_NETWORK keeps the CPU and Wi-Fi awake while streaming, and noisy-audio
            // handling pauses playback when the audio output is disconnected.
            player.setWakeMode(C.WAKE_MODE_NETWORK)
            player.o1()
            player.setHandleAudioBecomingNoisy(true)
            exoPlayer = player
            val audioAttributes = n6.b_2(2, 0, 1, 1, 0)
            exoPlayer?.Q(audioAttributes, true)
            // The same three listeners are attached to the cast player below, so event handling
            // does not depend on which player is active.
            exoPlayer?.addListener(this)
            exoPlayer?.O(notificationController)
            exoPlayer?.O(sessionListener)
            exoCreationPending = true
        }
        var castContext: CastContext? = null
        // A result of 0 counts as available; any other value only logs an error, leaves
        // castContext null and so no cast player is created.
        val googleApiAvailable = uc.d_2.e.b(this, uc.e_2.a)
        if (googleApiAvailable == 0) {
            try {
                // getSharedInstance can throw; the exception is logged and castContext stays null,
                // which keeps playback on the local player.
                castContext = CastContext.getSharedInstance(this)
            } catch (e: Exception) {
                Timber.e(e)
            }
        } else {
            logger.e(Exception("Google API/Chromecast Services are not available on this device"))
        }

        // StoryMediaItemConverter turns each MediaItem into what the Cast receiver needs;
        // registering this service as availability listener is what makes onCastSessionAvailable
        // and onCastSessionUnavailable fire.
        if (castPlayer == null && castContext != null) {
            val newCastPlayer = CastPlayer(castContext, StoryMediaItemConverter())
            newCastPlayer.setSessionAvailabilityListener(this)
            castPlayer = newCastPlayer
            newCastPlayer.addListener(this)
            castPlayer?.O(notificationController)
            castPlayer?.O(sessionListener)
        }

        val cast = castPlayer
        // The session starts on the cast player only if a Cast session already exists; if neither
        // player could be built, no session is created and onGetSession returns null.
        val player: Player? = if (cast != null && cast.isCastSessionAvailable) {
            cast
        } else {
            exoPlayer
        }

        player?.let {
            val callback = SessionCallback()
            val sessionIntent = MainActivityIntents.createMainIntent(this)
            // SINGLE_TOP reuses an existing main activity; FLAG_CANCEL_CURRENT replaces an earlier
            // pending intent with request code 0, and FLAG_IMMUTABLE is required for pending
            // intents on newer Android versions.
            sessionIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            // Tapping the session's notification or controller UI opens the main activity through
            // this pending intent.
            val sessionActivityPendingIntent =
                PendingIntent.getActivity(
                    this,
                    0,
                    sessionIntent,
                    PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                )

            // Creates the MediaSession
            mediaSessionConnector =
                c4_2(
                    this,
                    it,
                    sessionActivityPendingIntent,
                    o0_2.z,
                    callback,
                    CacheBitmapLoader(DataSourceBitmapLoader(this)),
                )

            // Start with the player chosen above
            setCurrentPlayer(it)
        }
    }

    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): c4_2? {
        return mediaSessionConnector
    }

    /**
     * Only a reason of 0 passes true, and that is the only path on which
     * updateCurrentItemAndNotify records the new story with lastPlayedRepository.
     */
    override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
        val logger = Timber.Forest
        logger.tag("MediaPlaybackService")
        logger.d("onPositionDiscontinuity reason %s", reason)
        updateCurrentItemAndNotify(reason == 0)
    }

    /**
     * Timeline changes resync the index and tracking hash but never record a last-played story; an
     * empty timeline is only logged.
     */
    override fun onTimelineChanged(timeline: androidx.media3.common.Timeline, reason: Int) {
        val logger = Timber.Forest
        logger.tag("MediaPlaybackService")
        logger.d("onTimelineChanged - reason %d", reason)
        updateCurrentItemAndNotify(false)
        if (timeline.w()) {
            logger.tag("MediaPlaybackService")
            logger.d("onTimelineChanged - Timeline is empty")
        }
    }

    override fun onEvents(player: Player, events: Player.Events) {
        // The first block runs when event 5 or 1 is present, or event 4 is present while i()
        // returns 3; u() then picks between the start branch and the stop branch.
        if (events.a(5) ||
            (events.a(4) && player.i() == 3) ||
            events.a(1)
        ) {
            if (player.u()) {
                appLogger.logPlaybackStarted()
                appInfoRepository.setIsAudioPlaying(true)

                // Handle preview if the current story is locked
                val story = getCurrentStory()
                // For a locked story, m is called with previewStartOffsetMillis (0 when null) only
                // the first time its id is seen; currentStoryId remembers the id, so two events
                // for the same story call m once but still replace the loop job twice, leaving one
                // running loop.
                if (story != null && story.isLocked) {
                    if (currentStoryId != getCurrentStory()?.id) {
                        currentStoryId = getCurrentStory()?.id
                        player.m(getCurrentStory()?.previewStartOffsetMillis ?: 0L)
                    }

                    previewJob?.cancel(null)
                    // The loop calls previewTick every 1000 ms until currentPlayer?.u() is false
                    // or the job is cancelled by cancelPreview or by the next replacement here.
                    previewJob = MainScope().launch {
                        // Follows the player while the preview plays
                        while (currentPlayer?.u() == true) {
                            previewTick()
                            delay(1000L)
                        }
                    }
                }
            } else {
                appInfoRepository.setIsAudioPlaying(false)
                // clearStory is false here, so resuming the same locked story later keeps its
                // position and does not call m again.
                cancelPreview(clearStory = false)
            }
        }

        if (events.a(4)) {
            // Values 1 and 4 both call q(0) on the current player and forget currentStoryId, so
            // the next start of a locked story applies its preview offset again.
            when (player.i()) {
                1 -> {
                    currentPlayer?.q(0)
                    cancelPreview(clearStory = true)
                }

                2 -> {
                    val logger = Timber.Forest
                    logger.tag("MediaPlaybackService")
                    logger.d("ExoPlayer state - Buffering, playWhenReady: %s", player.u())
                    appInfoRepository.setIsAudioPlaying(true)
                }

                3 -> {
                    val logger = Timber.Forest
                    logger.tag("MediaPlaybackService")
                    logger.d("ExoPlayer state - Ready, isPlaying: %s", player.u())
                }

                4 -> {
                    val logger = Timber.Forest
                    logger.tag("MediaPlaybackService")
                    logger.d("ExoPlayer state - Ended, playWhenReady: %s", player.u())

                    // Removes the foreground notification; playback-stopped analytics are logged
                    // only while the app is in the foreground.
                    stopForeground(STOP_FOREGROUND_REMOVE)
                    appInfoRepository.setIsAudioPlaying(false)

                    currentPlayer?.q(0)
                    if (appInfoRepository.isAppInForeground) {
                        appLogger.logPlaybackStopped()
                    }

                    cancelPreview(clearStory = true)
                }
            }

            // Runs for any value of i() once event 4 is present, after the branch above.
            updateCurrentItemAndNotify(false)
        }
    }

    /**
     * Does nothing before onCreate has created the session, so only the current player changes in
     * that case.
     */
    fun setSessionPlayer(player: Player) {
        val session = mediaSessionConnector ?: return
        session.player = player
    }

    /**
     * The cast player registered this service as its session availability listener: playback and
     * the session move to the cast player when a Cast session starts, and back to the local player
     * when it ends.
     */
    override fun onCastSessionAvailable() {
        // Both the service's current player and the session's player move together; without
        // setSessionPlayer, controllers would keep driving the old player.
        castPlayer?.let {
            setCurrentPlayer(it)
            setSessionPlayer(it)
        }
    }

    override fun onCastSessionUnavailable() {
        // After onDestroy exoPlayer is null, so a late callback changes nothing.
        exoPlayer?.let {
            setCurrentPlayer(it)
            setSessionPlayer(it)
        }
    }

    /**
     * Switches the active player and carries playback across. Example: the previous player is at
     * index 2, position 30000, and currentIndex is 2, so setCurrentItem(2, 30000, shouldPlay) runs
     * on the new player; if the previous player reports index 3 instead, currentIndex 2 wins and
     * the position stays at its initial value. When i() returns 4 or 1, or there was no previous
     * player, requestedIndex is -1 and no media is loaded.
     */
    private fun setCurrentPlayer(player: Player) {
        val logger = Timber.Forest
        logger.tag("MediaPlaybackService")
        logger.d("setCurrentPlayer called, set player to: %s", player)
        // Passing the player that is already current is a no-op, so repeated availability
        // callbacks do not reload media.
        if (currentPlayer !== player) {
            val isCastingPlayer = (player is CastPlayer)
            if (isCastingPlayer) {
                logger.tag("MediaPlaybackService")
                logger.d("player set to Cast player")
            }

            val previousPlayer = currentPlayer
            var requestedPosition = -9223372036854775807L
            var requestedIndex: Int
            var shouldPlay: Boolean
            if (previousPlayer != null) {
                val state = previousPlayer.i()
                // Only resume when the previous player was neither ended nor idle
                if (state != 4 && state != 1) {
                    val position = previousPlayer.F0()
                    shouldPlay = previousPlayer.u()
                    requestedIndex = previousPlayer.l0()
                    previousPlayer.s()
                    if (requestedIndex != currentIndex) {
                        requestedIndex = currentIndex
                    } else {
                        requestedPosition = position
                    }
                } else {
                    requestedIndex = -1
                    shouldPlay = false
                }
                // The outgoing player is stopped and v() called after its index, position and u()
                // were read, since those values are gone once it stops.
                previousPlayer.stop()
                previousPlayer.v()

                if (stories.isNotEmpty()) {
                    // h() on the new player is posted to the main looper 100 ms later and only
                    // when a queue exists.
                    Handler(Looper.getMainLooper()).postDelayed({ player.h() }, 100L)
                }
            } else {
                requestedIndex = -1
                shouldPlay = false
            }

            castMediaCreationPending = player === castPlayer
            // Read before currentPlayer is reassigned, so this is the outgoing player; the block
            // returns playlistSource to exoPlayer only when leaving ExoPlayer for a player that is
            // not the cast player.
            val oldPlayer = currentPlayer
            if (oldPlayer != null && oldPlayer === exoPlayer && !castMediaCreationPending) {
                exoPlayer?.let {
                    it.o1()
                    val sources = listOf(playlistSource)
                    it.o1()
                    it.o1()
                    it.h1(sources, -1, -9223372036854775807L, true)
                }
                exoPlayer?.h()
            }
            this.currentPlayer = player

            // Runs after currentPlayer is reassigned so setCurrentItem builds media for the new
            // player rather than the old one.
            if (requestedIndex != -1) {
                setCurrentItem(requestedIndex, requestedPosition, shouldPlay)
            }
        }
    }

    /**
     * On ExoPlayer, rebuilds playlistSource from stories, hands it over with h1, calls h, then
     * r(index, position) and W(playback); on any other player, maps stories to MediaItems and
     * passes them with index and position to castPlayer.U. Either way, the index is resynced at
     * the end.
     */
    private fun setCurrentItem(index: Int, position: Long, playback: Boolean) {
        val logger = Timber.Forest
        logger.tag("MediaPlaybackService")
        logger.d("setCurrentItem called, castMediaCreationPending: %s, exoCreationPending: %s", castMediaCreationPending, exoCreationPending)
        if (currentPlayer === exoPlayer) {
            // update playlist media sources with new stories

            synchronized(playlistSource) {
                val newPlaylistSize = playlistSource.size

                synchronized(playlistSource) {
                    // Empties the shared source first, so nothing from an earlier queue stays
                    // ahead of the new stories.
                    playlistSource.removeMediaSourceRange(0, newPlaylistSize)
                }
            }

            for (story in stories) {
                val mediaItemBuilder = MediaItem.Builder()
                mediaItemBuilder.setMediaId(story.id)
                val metadataBuilder = MediaMetadata.Builder()
                metadataBuilder.setTitle(story.name)
                metadataBuilder.setDisplayTitle(story.name)
                metadataBuilder.setSubtitle(story.narrator)
                metadataBuilder.setArtist(story.artist)
                metadataBuilder.setArtworkUri(story.tileUrl?.let { Uri.parse(it) })
                mediaItemBuilder.setMediaMetadata(metadataBuilder.build())
                // A null audioUrl still produces an item, so positions in playlistSource keep
                // matching stories; the missing URL is logged after the source is added.
                val audioUrl = story.audioUrl ?: "https://"

                // Downloaded stories use the downloads cache and set g to the story id; their URI
                // comes from audioUrl with the same fallback.
                val cacheFactory = if (downloadStorageDataSource.getDownload(story.id) != null) {
                    mediaItemBuilder.setUri(Uri.parse(audioUrl))
                    mediaItemBuilder.setCustomCacheKey(story.id)
                    downloadsCacheFactory
                } else {
                    mediaItemBuilder.setUri(Uri.parse(audioUrl))
                    quickCacheFactory
                }

                // A fresh extractor factory, lock and load-error policy are created for each story
                // rather than shared.
                val extractorFactory = BundledExtractorsAdapter(DefaultExtractorsFactory())
                val lock = Any()
                val loadErrorPolicy = DefaultLoadErrorHandlingPolicy()
                val mediaItem = mediaItemBuilder.build()
                val drmConfiguration = mediaItem.b!!.c
                // f_2.a builds the manager only when b.c of the built item is non-null and
                // q0_2.a_5 is at least 18; otherwise n_2.DRM_UNSUPPORTED is used.
                val drmSessionManager: n_2 = if (drmConfiguration != null && q0_2.a_5 >= 18) {
                    synchronized(lock) {
                        val manager = if (!drmConfiguration.equals(null)) f_2.a(drmConfiguration) else null
                        manager!!
                    }
                } else {
                    n_2.DRM_UNSUPPORTED
                }
                val storyMediaSource = m0_2(
                    mediaItem,
                    cacheFactory,
                    extractorFactory,
                    drmSessionManager,
                    loadErrorPolicy,
                    1048576,
                )

                synchronized(playlistSource) {
                    // Each source is appended at the current end, so the playlist order equals the
                    // order of stories.
                    val newPlaylistSize = playlistSource.size
                    synchronized(playlistSource) {
                        playlistSource.B(newPlaylistSize, listOf(storyMediaSource))
                    }
                }
                if (story.audioUrl == null) {
                    logger.tag("MediaPlaybackService")
                    logger.e("Story url is null in MediaPlaybackService onStartCommand!, story %s", story.toString())
                }
            }
            // The refilled source is handed to exoPlayer again, so a switch from the cast player
            // also loads the current queue.
            exoPlayer?.let {
                it.o1()
                val sources = listOf(playlistSource)
                it.o1()
                it.o1()
                it.h1(sources, /* startIndex= */ -1, /* startPositionMs= */ -9223372036854775807L, /* resetPosition= */ true)
            }
            exoPlayer?.h()

            // The start index and position are applied on currentPlayer, which is exoPlayer in
            // this branch, after the source is set and h() has been called.
            currentPlayer?.r(index, position)
            currentPlayer?.W(playback)
        } else {
            // Items for the cast player carry the tile URL both as artwork and in the extras under
            // background_image_uri; a story without audioUrl gets no URI.
            val mediaItemList = stories.map { story ->
                val extras = Bundle()
                extras.putString("background_image_uri", story.tileUrl)
                val metadataBuilder = MediaMetadata.Builder()
                metadataBuilder.setTitle(story.name)
                metadataBuilder.setSubtitle(story.narrator)
                metadataBuilder.setArtist(story.artist)
                metadataBuilder.setArtworkUri(story.tileUrl?.let { Uri.parse(it) })
                metadataBuilder.setExtras(extras)
                val mediaMetadata = metadataBuilder.build()
                val uri = story.audioUrl?.let { Uri.parse(it) }
                val id = story.id
                // The MIME type is part of the local configuration, which only an item with a URI has.
                MediaItem.Builder()
                    .setMediaId(id)
                    .setUri(uri)
                    .setMimeType("audio")
                    .setMediaMetadata(mediaMetadata)
                    .build()
            }

            // Both pending flags are cleared only on this path; the ExoPlayer path leaves them
            // unchanged.
            castMediaCreationPending = false
            exoCreationPending = false

            castPlayer?.U(mediaItemList, index, position)
        }

        // Always called with false, so loading a queue never records a last-played story here;
        // onStartCommand records it itself before calling.
        updateCurrentItemAndNotify(false)
    }

    /**
     * One tick of the preview loop, app/playback2/PreviewTickCoroutine: a locked story played
     * without a valid subscription is cut off one minute after its preview offset.
     */
    private fun previewTick() {
        PreviewTickCoroutine(this, null).invokeSuspend(Unit)
    }

    /**
     * With clearStory false, currentStoryId is kept so a resumed locked story does not call m
     * again; true forgets it for the next start.
     */
    fun cancelPreview(clearStory: Boolean) {
        previewJob?.cancel(null)
        previewJob = null

        if (clearStory) {
            currentStoryId = null
        }
    }

    /**
     * Adopts l0() as currentIndex when it differs and, only when isTrackingSet is true, records
     * stories[currentIndex] as played. The tracking hash is then rebuilt on every call: for PLAYER
     * it is the hash of stories[0].id whatever the index, and for PLAYLIST the hash of all
     * component1 values joined. Example: values "a" and "b" give "ab".hashCode() = 97*31+98 =
     * 3105. It is 1 for an empty queue, no playlist or any other type.
     */
    private fun updateCurrentItemAndNotify(isTrackingSet: Boolean) {
        currentPlayer?.let {
            val logger = Timber.Forest
            logger.tag("MediaPlaybackService")
            logger.d("maybeSetCurrentItemAndNotify: previous index %s, new index %s, position %s, state: %s, should play: %s", currentIndex, currentIndex, it.F0(), it.i(), it.u())
            if (currentIndex != it.l0()) {
                currentIndex = it.l0()
                // Set last played story if the current story changed
                if (isTrackingSet) {
                    val story = stories[currentIndex]
                    lastPlayedRepository.storyPlayed(story.id)
                }
            }

            val playlist = this.playlist
            val trackingSelection: Long = if (stories.isNotEmpty()) {
                when (playbackType) {
                    PlaybackType.PLAYER -> {
                        val trackingObject = stories[0]
                        // Setting tracking for story later for Playback End
                        playbackTracker.selectStory(trackingObject, storyScreenType, originAnalyticsParams, groupName)

                        // Returning Story id for Playback Start / End
                        trackingObject.id.hashCode().toLong()
                    }

                    PlaybackType.PLAYLIST -> {
                        if (playlist != null) {
                            // Setting tracking for playlist later for Playback End
                            playbackTracker.selectPlaylist(playlist, currentIndex, originAnalyticsParams, groupName)

                            // Returning the joined story ids for Playback Start / End
                            val builder = StringBuilder()
                            for (story in stories) {
                                builder.append(story.component1())
                            }
                            val trackingId = builder.toString().hashCode().toLong()

                            // Custom playlists are never saved as last played, and others only
                            // when a current profile id exists.
                            if (playlist !is CustomPlaylist) {
                                currentProfileIdSource.getCurrentProfileId()?.let { profileId ->
                                    lastPlayedPlaylistDataSource.saveLastPlayedPlaylist(profileId, playlist)
                                }
                            }
                            trackingId
                        } else {
                            1L
                        }
                    }

                    else -> {
                        1L
                    }
                }
            } else {
                1L
            }

            playbackTracker.storyHash = trackingSelection
        }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        val logger = Timber.Forest
        logger.tag("MediaPlaybackService")
        logger.d("onIsPlayingChanged isPlaying: %b", isPlaying)
    }

    /**
     * Extras shared by all actions (group name, playback type, origin params, start_position
     * defaulting to 0) are read before the action is matched; each action is tested by a separate
     * if, and an intent without an action only logs.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)

        val logger = Timber.Forest
        if (intent?.action != null) {
            val action = intent.action
            logger.tag("MediaPlaybackService")
            logger.d("onStartCommand called with Action: %s, flags: %s, startId: %s", action, flags, startId)

            groupName = intent.getStringExtra("extra_group_name")
            notificationController.origin = groupName
            playbackType = intent.getSerializableExtra("extra_playback_type") as PlaybackType?
            originAnalyticsParams = intent.getParcelableExtra<OriginAnalyticsParams>("extra_origin_analytics")
            val fromPosition = intent.getLongExtra("start_position", 0L)

            if ("start_single_audio_playback" == action) {
                logger.tag("MediaPlaybackService")
                logger.d("onStartCommand: received Player event to start")
                val storyToPlay: Story? = intent.getParcelableExtra("extra_story")
                storyScreenType = intent.getSerializableExtra("extra_story_screen_type") as StoryScreenType?
                if (storyToPlay != null) {
                    // currentIndex is set to 0 before the comparison, so getCurrentStory checks
                    // the request against stories[0]; the same story with u() false and i() equal
                    // to 3 only gets W(true).
                    currentIndex = 0
                    if (storyToPlay == getCurrentStory() && currentPlayer?.u() == false && currentPlayer?.i() == 3) {
                        currentPlayer?.W(true)
                    } else {
                        // A story without audioUrl is only logged: the queue stays as it was,
                        // though currentIndex is already 0.
                        if (storyToPlay.audioUrl != null) {
                            notificationController.origin = groupName
                            notificationController.originParams = originAnalyticsParams
                            notificationController.onStoryChanged(storyToPlay, downloadStorageDataSource.isDownloaded(storyToPlay.id))

                            lastPlayedRepository.storyPlayed(storyToPlay.id)
                            this.stories.clear()
                            stories.add(storyToPlay)

                            setCurrentItem(0, fromPosition, true)
                        } else {
                            logger.tag("MediaPlaybackService")
                            logger.e("Story url is null in MediaPlaybackService onStartCommand!, story %s", storyToPlay.toString())
                        }
                    }
                }
            }
            if ("start_playlist_audio_playback" == action) {
                logger.tag("MediaPlaybackService")
                logger.d("onStartCommand: received Playlist event to start")
                // Overwritten on every playlist action, so a missing extra leaves playlist null
                // and nothing is loaded.
                playlist = (intent.getParcelableExtra("data_playlist"))
                val playlistIndex = intent.getIntExtra("data_playlist_index", 0)

                intent.getIntExtra("extra_repeat_mode", 0)

                playlist?.let { playlist ->
                    currentPlayer?.s()

                    // Uses list equality on the stories plus the index, so the same playlist
                    // reopened at another index reloads from scratch.
                    val isSamePlayback = stories == playlist.stories && currentIndex == playlistIndex
                    if (isSamePlayback && currentPlayer?.u() == false && currentPlayer?.i() == 3) {
                        currentPlayer?.W(true)
                        // Exit here because playback is already prepared
                        return START_STICKY
                    } else {
                        // Only an index below the playlist size loads; a larger index leaves the
                        // queue and player as they were, apart from the s() call above.
                        if (playlistIndex < playlist.stories.size) {
                            this.currentIndex = playlistIndex
                            // The stories are copied into a new ArrayList, so the queue is not the
                            // playlist's own list.
                            this.stories = ArrayList(playlist.stories)
                            notificationController.origin = playlist.name
                            notificationController.originParams = originAnalyticsParams
                            val currentStory = stories[currentIndex]
                            notificationController.onStoryChanged(currentStory, downloadStorageDataSource.isDownloaded(currentStory.id))

                            lastPlayedRepository.storyPlayed(currentStory.id)

                            setCurrentItem(currentIndex, fromPosition, true)
                        }
                    }
                }
            }
            // Stopping calls stop() and v() on the current player only; the queue, index and
            // preview state are kept.
            if ("stop_playback" == action) {
                logger.tag("MediaPlaybackService")
                logger.d("onStartCommand: received STOP event")
                currentPlayer?.let {
                    it.stop()
                    currentPlayer?.v()
                } ?: run {
                    logger.tag("MediaPlaybackService")
                    logger.d("trying to stop playback, but current player is null")
                }
            }
        } else {
            logger.tag("MediaPlaybackService")
            logger.d("onStartCommand called with NO Action!")
        }

        // Executed each time a client requests for service to be started.
        // START_STICKY - the system re-creates the service after it has been killed.
        return START_STICKY
    }

    /**
     * The session's player gets l() only when u() is true; stopSelf then leads to onDestroy, which
     * releases both players and the session.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        // A playing session player gets CastPlayer() before the notification is removed and the service
        // stops itself.
        mediaSessionConnector?.a()?.let { player: Player ->
            if (player.u()) {
                player.l()
            }
        }
        val logger = Timber.Forest
        logger.tag("MediaPlaybackService")
        logger.d("onTaskRemoved: stopping service")

        // Remove the notification and stop the service
        stopForeground(STOP_FOREGROUND_REMOVE)
        stopSelf()
    }

    fun getCurrentStory(): Story? {
        // Returns null when currentIndex is -1 or past the end of the queue.
        return if (stories.getOrNull(currentIndex) != null) stories[currentIndex] else null
    }

    fun getStoryAt(position: Int): Story? {
        // Positions at or past the end of the queue return null.
        return if (stories.isNotEmpty() && position < stories.size) stories[position] else null
    }

    override fun onDestroy() {
        val logger = Timber.Forest
        logger.tag("MediaPlaybackService")
        logger.d("onDestroy: stopping service")

        // Tracking is reset to the same value of 1 that updateCurrentItemAndNotify uses for an
        // empty queue.
        playbackTracker.storyHash = 1L
        val controller = notificationController
        controller.sendDisposable?.dispose()
        controller.sendDisposable = null
        appInfoRepository.setIsAudioPlaying(false)
        cancelPreview(clearStory = true)
        currentIndex = -1
        stories.clear()

        // ExoPlayer is released through e1 before the session, and the session's release
        // exceptions are swallowed, so teardown continues to the cast player and super.onDestroy.
        exoPlayer?.let {
            logger.tag("MediaPlaybackService")
            logger.d("Exoplayer released!")
            it.e1()
        }
        mediaSessionConnector?.let {
            try {
                it.release()
            } catch (e: Exception) {
            }
            mediaSessionConnector = null
        }
        exoPlayer = null

        castPlayer?.let {
            logger.tag("MediaPlaybackService")
            logger.d("Castplayer released!")
            it.release()
        }
        castPlayer = null
        super.onDestroy()
    }

    /**
     * Id of the locked story whose preview offset has been applied; onEvents compares against it,
     * and cancelPreview with clearStory true resets it.
     */
    private var currentStoryId: String? = null
    /**
     * The running preview loop, if any; each new loop cancels the previous one, and cancelPreview
     * cancels it and sets it to null.
     */
    private var previewJob: Job? = null

    /**
     * An empty implementation, so the session uses MediaSession.Callback's default handling for
     * every controller request.
     */
    inner class SessionCallback : MediaSession.Callback

    companion object {
        /**
         * Used only as the initial value of currentIndex, which onCreate replaces with -1.
         */
        private const val defaultIndex = 0
    }
}
