package com.jalromex.sleepstories.games

import android.app.Activity
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsActions
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.start.StubBackend
import com.jalromex.sleepstories.start.idle
import com.jalromex.sleepstories.start.nodes
import com.zaltevio.interactives.coloring.ColoringActivity
import com.zaltevio.interactives.coloring.ColoringV2Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/**
 * The colouring game as the landing starts it, in the version the backend's coloring_v2 toggle
 * chooses: a colour picked from the palette fills the area of the picture that is touched.
 */
@RunWith(RobolectricTestRunner::class)
class ColoringGameTest {

    companion object {
        @ClassRule @JvmField val backend = StubBackend()
    }

    @Test
    fun aPickedColourFillsTheTouchedArea() {
        val game = startGame(openLanding("painter@example.com"), "Paint")
        assertTrue(game.javaClass.name, game is ColoringV2Activity)
        val viewModel = (game as ColoringV2Activity).viewModel
        assertTrue("no picture", waitFor { areas(game).size == 2 })

        pickFirstColour(game)
        tap(game, areas(game)[1].center())

        val picked = viewModel.selectedColor.value!!
        assertEquals(listOf(null, picked), viewModel.layers.map { it.paletteBarItem })
    }
}

/**
 * The first version of the colouring game, which the landing starts when the backend turns its
 * coloring_v2 toggle off: a colour picked from the palette fills the area that is touched.
 */
@RunWith(RobolectricTestRunner::class)
class ColoringV1GameTest {

    companion object {
        @ClassRule @JvmField val backend = StubBackend()
    }

    @Test
    fun aPickedColourFillsTheTouchedArea() {
        StubServer.setFeatureToggle("coloring_v2", false)
        val game = startGame(openLanding("painter1@example.com"), "Paint")
        assertTrue(game.javaClass.name, game is ColoringActivity)
        val viewModel = (game as ColoringActivity).viewModel
        // The areas, then the outline drawn over them.
        assertTrue("no picture", waitFor { areas(game).size == 3 })

        pickFirstColour(game)
        tap(game, areas(game)[1].center())

        val picked = viewModel.selectedSegment.value!!.color
        assertEquals(listOf(Color.LightGray, picked), viewModel.pendingPairs.map { it.color })
    }
}

/** Where the areas of the picture show, in window pixels. */
private fun areas(game: Activity) = boundsOf(game, game.getString(R.string.remove_child))

/** Taps the palette's first swatch (the clickable nodes on the right half). */
private fun pickFirstColour(game: Activity) {
    val swatch = nodes(game.window.decorView).first {
        SemanticsActions.OnClick in it.config && it.boundsInWindow.left > game.window.decorView.width / 2
    }
    swatch.config[SemanticsActions.OnClick].action!!.invoke()
    idle(1)
}
