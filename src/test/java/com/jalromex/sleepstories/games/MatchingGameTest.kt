package com.jalromex.sleepstories.games

import android.graphics.PointF
import com.jalromex.sleepstories.start.StubBackend
import com.zaltevio.interactives.matching.MatchingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The matching game as the landing starts it: a bottom image dropped on the top image of its pair
 * is accepted (it leaves the row), dropped on any other top image it is refused (it stays).
 */
@RunWith(RobolectricTestRunner::class)
class MatchingGameTest {

    companion object {
        @ClassRule @JvmField val backend = StubBackend()
    }

    @Test
    fun aMatchIsAcceptedAndAMismatchRefused() {
        val game = startGame(openLanding("player@example.com"), "Pairs")
        assertTrue(game.javaClass.name, game is MatchingActivity)
        assertTrue("no board", waitFor { boundsOf(game, "error title background").size == 3 })
        val tops = boundsOf(game, "error title background")
        fun pieces() = touchTargets(game).filter { it.top >= tops[0].bottom }
        assertEquals(3, pieces().size)

        // The first piece, tried on each top image in turn until one accepts it.
        var accepted = -1
        for ((i, top) in tops.withIndex()) {
            drag(game, pieces()[0].center(), top.center())
            if (pieces().size == 2) { accepted = i; break }
        }
        assertTrue("no top image accepted the piece", accepted >= 0)
        // The top image of the pair found refuses the next piece.
        drag(game, pieces()[0].center(), tops[accepted].center())
        assertEquals(2, pieces().size)
    }

}
