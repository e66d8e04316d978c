package com.jalromex.sleepstories.games

import android.graphics.PointF
import com.jalromex.sleepstories.start.StubBackend
import com.jalromex.sleepstories.ui.PuzzleActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The puzzle as the landing starts it: a piece picked from the row (a sideways move) and let go on
 * its place in the picture snaps in there and leaves the row. Drawn with native graphics, as the
 * README's start draws (the game decodes its pictures from files).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PuzzleGameTest {

    companion object {
        @ClassRule @JvmField val backend = StubBackend()
    }

    @Test
    fun aPieceLetGoOnItsPlaceSnapsIn() {
        val game = startGame(openLanding("puzzler@example.com"), "Jigsaw")
        assertTrue(game.javaClass.name, game is PuzzleActivity)
        assertTrue("no pieces: ${touchTargets(game)}", waitFor { touchNodes(game).size == 2 })
        // The first piece of the row and its place in the picture (the board holds the row).
        val piece = touchNodes(game).first()
        val board = piece.parentInfo!!.parentInfo!!.bounds()
        val place = (game as PuzzleActivity).viewModel.cutoutsState.value.first { it.show }
        val at = piece.bounds()
        val start = at.center()

        drag(game, start, PointF(start.x + 40f, start.y),
            PointF(board.left + place.xCoord + at.width() / 2, board.top + place.yCoord + at.height() / 2))

        assertEquals(1, touchNodes(game).size)
        assertEquals(listOf(place.id), game.viewModel.cutoutsState.value.filter { !it.show }.map { it.id })
    }
}
