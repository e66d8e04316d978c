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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** The player's seek slider and its 15-second skip buttons move the story's position. */
@RunWith(RobolectricTestRunner::class)
class SeekTest {

    companion object {
        @ClassRule @JvmField val backend = StubBackend()
    }

    @Test
    fun seekAndSkip() {
        val (_, player) = playFromHome("seeker@example.com", play = false)
        val controller = GlobalContext.get().get<MediaControllerAdapter>().mediaController!!
        // The story's length, in the milliseconds the app reads, shows beside its narrator.
        assertTrue(texts(player).toString(), "10m" in texts(player))

        // Played, then paused as soon as it plays: only the controls move the position now (the
        // stand-in's tone is a minute long, all loaded at once).
        click(player, "play pause")
        repeat(10) { if (!controller.isPlaying) idle(1) }
        tap(player)
        click(player, "play pause")
        assertFalse(controller.isPlaying)

        // The slider let go at half a minute: the player is there, and so is the slider.
        val slider = slider(player)
        slider.config[SemanticsActions.SetProgress].action!!.invoke(30_000f)
        idle(1)
        assertEquals(30_000L, controller.currentPosition)
        assertEquals(30_000f, slider(player).config[SemanticsProperties.ProgressBarRangeInfo].current)

        skip(player, forward = true)
        assertEquals(45_000L, controller.currentPosition)
        skip(player, forward = false)
        assertEquals(30_000L, controller.currentPosition)
        idle(2)
        assertEquals(30_000L, controller.currentPosition)
    }

    private fun slider(player: Activity) =
        nodes(player.window.decorView).first { SemanticsActions.SetProgress in it.config }

    /** Taps the skip button (its "15" seconds) after or before play/pause. */
    private fun skip(player: Activity, forward: Boolean) {
        val labels = nodes(player.window.decorView).filter { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "15" }
        }
        var node: SemanticsNode? = if (forward) labels.last() else labels.first()
        while (node != null && SemanticsActions.OnClick !in node.config) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle(1)
    }
}
