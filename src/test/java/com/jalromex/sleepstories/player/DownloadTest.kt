/*
 * Opens the player without playing, taps the download button and waits until the button reports
 * COMPLETE. It then stops StubServer and plays through the app's media controller, while a
 * Player.Listener records whether playback ever starts. After that it taps the download button
 * again and expects the button back at INITIAL and StoryDownloadRepository holding no downloads.
 * GlobalContext hands out the controller and repository from the app's Koin modules.
 */
package com.jalromex.sleepstories.player

import android.app.Activity
import android.content.Intent
import androidx.media3.common.Player
import app.download.DownloadButtonView
import app.playback.MediaControllerAdapter
import com.jalromex.sleepstories.data.download.StoryDownloadRepository
import com.jalromex.sleepstories.media.service.MoshiDownloadService
import com.jalromex.sleepstories.start.StubBackend
import com.jalromex.sleepstories.start.click
import com.jalromex.sleepstories.start.idle
import com.jalromex.sleepstories.start.find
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
        idle(1)
        // This gives the download at most ten more idle(1) steps and stops idling once COMPLETE is
        // seen. The assertion after it fails if the download never completes.
        repeat(10) { if (downloadButton(player).state != DownloadButtonView.DownloadState2.COMPLETE) idle(1) }
        assertEquals(DownloadButtonView.DownloadState2.COMPLETE, downloadButton(player).state)

        // Offline: the story plays from its download.
        StubServer.stop()
        val controller = GlobalContext.get().get<MediaControllerAdapter>().mediaController!!
        var played = false
        controller.addListener(object : Player.Listener {
            // The flag latches: a later pause sets isPlaying back to false, but any true seen
            // during idle(5) stays recorded.
            override fun onIsPlayingChanged(isPlaying: Boolean) { played = played || isPlaying }
        })
        click(player, "play pause")
        idle(5)
        assertTrue(played)
        // A null playerError shows that the offline play raised no load failure.
        assertEquals(null, controller.playerError)

        // Brings the player's controls back, since they hide while the story plays, before the
        // download button is clicked again.
        tap(player)
        downloadButton(player).performClick()
        idle(2)
        assertEquals(DownloadButtonView.DownloadState2.INITIAL, downloadButton(player).state)
        assertTrue(GlobalContext.get().get<StoryDownloadRepository>().getDownloads().isEmpty())
    }

    /**
     * Looks the button up again on each call and fails with a NullPointerException if the window
     * holds no DownloadButtonView.
     */
    private fun downloadButton(activity: Activity): DownloadButtonView = find(activity.window.decorView, DownloadButtonView::class.java)!!
}
