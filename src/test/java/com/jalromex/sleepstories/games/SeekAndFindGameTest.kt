/*
 * Signs in, starts the game from its landing tile and waits until the view model reports a started
 * round with characters to find. It then drags the glass to the centre of the first such character
 * and judges the result by the view model's visible list, not by what is drawn.
 */
package com.jalromex.sleepstories.games

import android.graphics.PointF
import com.jalromex.sleepstories.start.StubBackend
import com.jalromex.sleepstories.start.texts
import com.zaltevio.interactives.melvoria.MelvoRiaActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The seek-and-find game (MelvoRia) as the landing starts it: the magnifying glass let go over the
 * hidden character finds it.
 */
@RunWith(RobolectricTestRunner::class)
class SeekAndFindGameTest {

    companion object {
        @ClassRule @JvmField val backend = StubBackend()
    }

    @Test
    fun theGlassLetGoOverTheHiddenCharacterFindsIt() {
        val game = startGame(openLanding("seeker@example.com"), "Seek")
        assertTrue(game.javaClass.name, game is MelvoRiaActivity)
        val viewModel = (game as MelvoRiaActivity).viewModel
        assertTrue("nothing hidden: ${texts(game)}", waitFor { viewModel.interactiveStarted && viewModel.moshlingsToFind.value.isNotEmpty() })
        // Where the character hides in the picture (it shows there).
        val hidden = viewModel.moshlingsToFind.value.first()
        // Location plus half the scaled image, so location (100, 200) with a 40 by 60 image gives
        // (120, 230); the drag then uses this point as window pixels.
        val spot = PointF(hidden.location.x + hidden.moshlingImageScaled.width / 2f, hidden.location.y + hidden.moshlingImageScaled.height / 2f)
        val glass = boundsOf(game, "magnifying glass").single()

        drag(game, PointF(glass.centerX(), glass.centerY()), spot)
        waitFor(5) { viewModel.visibleMoshlings.value.isNotEmpty() }

        assertEquals(listOf(hidden.id), viewModel.visibleMoshlings.value.map { it.id })
    }
}
