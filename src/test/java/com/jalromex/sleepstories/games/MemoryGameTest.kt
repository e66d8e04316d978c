package com.jalromex.sleepstories.games

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.jalromex.sleepstories.start.StubBackend
import com.jalromex.sleepstories.start.idle
import com.jalromex.sleepstories.start.nodes
import com.jalromex.sleepstories.start.texts
import com.zaltevio.interactives.memory.MemoryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The memory game as the landing starts it: two cards of different characters turn back, two of
 * the same character stay face up.
 */
@RunWith(RobolectricTestRunner::class)
class MemoryGameTest {

    companion object {
        @ClassRule @JvmField val backend = StubBackend()
    }

    @Test
    fun aMismatchTurnsBackAndAPairStays() {
        val game = startGame(openLanding("memory@example.com"), "Remember")
        assertTrue(game.javaClass.name, game is MemoryActivity)
        assertTrue("no cards: ${texts(game)} ${(game as MemoryActivity).viewModel.cards.map { it.isVisible }}", waitFor { boundsOf(game, "card").size == 4 })
        // The characters of the cards in the order they lie, as they show once turned.
        val characters = (game as MemoryActivity).viewModel.cards.map { it.moshlingImage }

        turn(game, 0)
        turn(game, characters.indexOfFirst { it != characters[0] })
        idle(3)
        assertEquals(0, boundsOf(game, "character").size)

        turn(game, 0)
        turn(game, characters.indexOfLast { it == characters[0] })
        idle(3)
        assertEquals(2, boundsOf(game, "character").size)
    }

    /** Taps the [index]th card (the tappable boxes with a character behind them, in layout order). */
    private fun turn(game: Activity, index: Int) {
        val cards = nodes(game.window.decorView).filter { node ->
            SemanticsActions.OnClick in node.config &&
                node.children.any { "peek character" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
        }
        cards[index].config[SemanticsActions.OnClick].action!!.invoke()
        idle(1)
    }
}
