package com.jalromex.sleepstories.media.service

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.IBinder

import com.jalromex.sleepstories.BaseApplication
import com.jalromex.sleepstories.data.general.AppInfoRepository
import com.jalromex.sleepstories.data.model.BackgroundMediaMessage

import f6.u2_2
import f6.u_2
import f6.z1_2

import h6.e_2
import timber.log.Timber

class BackgroundMusicPlaybackService : Service(), rm.a_2, u2_2.d_2 {

    // The player which handles playback of background music.
    private lateinit var player: u_2

    // The URI of the background music.
    private val backgroundMusicUri = Uri.parse("asset:///background_music_quiet.m4a")
    private lateinit var application: BaseApplication

    /**
     * Resolved lazily on first access, which happens in onCreate via setUpPlayer and
     * shouldPlayMusic.
     */
    private val appInfoRepository: AppInfoRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        jm.a_2.a(this).g(AppInfoRepository::class, null, null)
    }

    companion object {}

    override fun getKoin(): qm.a_2 = rm.a_2.a_3.a(this)

    override fun onCreate() {
        super.onCreate()

        Timber.tag("BGMusicPlaybackService").d("onCreate called in BackgroundMusicPlaybackService")

        application = getApplication() as BaseApplication

        setUpPlayer()
    }

    override fun onDestroy() {
        Timber.tag("BGMusicPlaybackService").e("Service being destroyed, cancelling all tasks")

        // Handle de-registration for broadcast receiver
        m3.a_2.b(applicationContext).e(playbackReceiver)
        // The receiver is unregistered before player.a(), so handleMessage cannot reach the player
        // during or after that call.
        player.a()
        super.onDestroy()
    }

    /**
     * Binding is not supported.
     */
    override fun onBind(intent: Intent): IBinder? = null

    /**
     * The service is not restarted after being killed.
     */
    override fun onStartCommand(intent: Intent, flags: Int, startId: Int) = START_NOT_STICKY

    /**
     * Handles a play/pause message from the background scene.
     */
    private fun handleMessage(message: BackgroundMediaMessage?) {
        // A null message or any other type is ignored.
        when (message?.messageType) {
            BackgroundMediaMessage.MessageType.PLAY -> {
                playBackgroundMusic()
            }
            BackgroundMediaMessage.MessageType.PAUSE -> {
                pausePlayer()
            }
            else -> {
            }
        }
    }

    /**
     * If required plays the background music on the media player.
     */
    private fun playBackgroundMusic() {
        // PLAY is dropped while other audio is playing or background music is off; PAUSE always
        // applies.
        if (shouldPlayMusic()) {
            player.t()
        }
    }

    /**
     * Returns true if background music should be played.
     */
    private fun shouldPlayMusic() = !appInfoRepository.isAudioPlaying && appInfoRepository.isBackgroundMusicOn

    /**
     * Pauses the player.
     */
    private fun pausePlayer() {
        player.o()
    }

    /**
     * Sets up all required variables for the player.
     */
    private fun setUpPlayer() {
        val context = applicationContext;
        // Content type music (2), usage media (1)
        val audioAttributes = e_2.e_3()
            .c(2).f(1).a();

        player = u_2.b_2(context).n(audioAttributes, false).g()

        val mediaItem = z1_2.e(backgroundMusicUri);
        // Repeat mode 2: loop the whole playlist
        player.v(2)
        player.U(mediaItem)
        player.s();

        // At creation, playback starts only under the same conditions as a PLAY message.
        if (shouldPlayMusic()) {
            player.t()
        }

        // Register for receiving media play/pause events from the background scene
        m3.a_2.b(getApplicationContext()).c(playbackReceiver, IntentFilter("twilight-background-scene-service-events"));
    }

    /**
     * Built during construction, before onCreate registers it. Registration happens after player
     * is assigned, so onReceive never sees an uninitialized player.
     */
    private val playbackReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A missing extra yields null, which handleMessage ignores.
            val message = intent.getParcelableExtra<BackgroundMediaMessage>("payload_message")
            handleMessage(message)

            Timber.tag("BGMusicPlaybackService").i("Received media play/pause event message")
        }
    }
}
