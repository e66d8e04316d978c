package com.jalromex.sleepstories.player

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.playback.MediaControllerAdapter
import com.jalromex.sleepstories.start.StubBackend
import com.jalromex.sleepstories.start.click
import com.jalromex.sleepstories.start.idle
import com.jalromex.sleepstories.start.nodes
import com.jalromex.sleepstories.start.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** The player's 15-second skip buttons and its seek slider move the playing story's position. */
@RunWith(RobolectricTestRunner::class)
class SeekTest {

    companion object {
        @ClassRule @JvmField val backend = StubBackend()
    }

    @Test
    fun skipAndSeek() {
        val (_, player) = playFromHome("seeker@example.com")
        val controller = GlobalContext.get().get<MediaControllerAdapter>().mediaController!!
        // The story's length, in the milliseconds the app reads, shows beside its narrator.
        tap(player)
        assertTrue(texts(player).toString(), "10m" in texts(player))

        // Paused, so that only the controls move the position (while the player buffers, the
        // button plays).
        repeat(10) { if (!controller.isPlaying) idle(1) }
        click(player, "play pause")
        val paused = controller.currentPosition
        skip(player, forward = true)
        assertEquals(paused + 15_000, controller.currentPosition)
        skip(player, forward = false)
        assertEquals(paused, controller.currentPosition)

        // The slider let go at five minutes: the position is there, five minutes remain.
        val slider = nodes(player.window.decorView).first { SemanticsActions.SetProgress in it.config }
        slider.config[SemanticsActions.SetProgress].action!!.invoke(300_000f)
        idle(1)
        assertEquals(300_000L, controller.currentPosition)
        assertTrue(texts(player).toString(), "5m" in texts(player))
    }

    /** Taps the skip button (its "15" seconds) after or before play/pause; the controls show again. */
    private fun skip(player: Activity, forward: Boolean) {
        val labels = nodes(player.window.decorView).filter { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "15" }
        }
        var node: SemanticsNode? = if (forward) labels.last() else labels.first()
        while (node != null && SemanticsActions.OnClick !in node.config) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle(1)
        tap(player)
    }
}
