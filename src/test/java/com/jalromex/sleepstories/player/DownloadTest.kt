package com.jalromex.sleepstories.player

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.media3.common.Player
import app.download.DownloadButtonView
import app.playback.MediaControllerAdapter
import com.jalromex.sleepstories.data.download.StoryDownloadRepository
import com.jalromex.sleepstories.media.service.MoshiDownloadService
import com.jalromex.sleepstories.start.StubBackend
import com.jalromex.sleepstories.start.click
import com.jalromex.sleepstories.start.idle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** A story downloaded from the player plays with the server gone, and its download is removed. */
@RunWith(RobolectricTestRunner::class)
class DownloadTest {

    companion object {
        @ClassRule @JvmField val backend = StubBackend()
    }

    @Test
    fun downloadPlayOfflineAndRemove() {
        val (_, player) = playFromHome("offline@example.com", play = false)

        downloadButton(player).performClick()
        downloadServiceStarts()
        repeat(10) { if (downloadButton(player).state != DownloadButtonView.DownloadState2.COMPLETE) { idle(1); downloadServiceStarts() } }
        assertEquals(DownloadButtonView.DownloadState2.COMPLETE, downloadButton(player).state)

        // Offline: the story plays from its download.
        StubServer.stop()
        val controller = GlobalContext.get().get<MediaControllerAdapter>().mediaController!!
        var played = false
        controller.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) { played = played || isPlaying }
        })
        click(player, "play pause")
        startedServices()
        idle(5)
        assertTrue(played)
        assertEquals(null, controller.playerError)

        tap(player)
        downloadButton(player).performClick()
        downloadServiceStarts()
        idle(2)
        assertEquals(DownloadButtonView.DownloadState2.INITIAL, downloadButton(player).state)
        assertTrue(GlobalContext.get().get<StoryDownloadRepository>().getDownloads().isEmpty())
    }

    private val service by lazy { Robolectric.buildService(MoshiDownloadService::class.java).create().get() }

    /** Each start of the download service since the last call reaches it, as on a device. */
    private fun downloadServiceStarts() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val starts = generateSequence { app.nextStartedService }.toList()
        starts.filter { it.component?.className == MoshiDownloadService::class.java.name }
            .forEach { service.onStartCommand(it, 0, 1) }
        starts.filter { it.component?.className != MoshiDownloadService::class.java.name }.forEach { requeue(it) }
        idle(1)
    }

    private fun requeue(intent: Intent) = RuntimeEnvironment.getApplication().startService(intent)

    private fun downloadButton(activity: Activity): DownloadButtonView = find(activity.window.decorView)!!

    private fun find(view: View): DownloadButtonView? = when (view) {
        is DownloadButtonView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }
}
