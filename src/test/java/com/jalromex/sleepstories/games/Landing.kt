package com.jalromex.sleepstories.games

import android.app.Activity
import android.graphics.PointF
import android.graphics.RectF
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.LayoutInfo
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.start.click
import com.jalromex.sleepstories.start.follow
import com.jalromex.sleepstories.start.idle
import com.jalromex.sleepstories.start.nodes
import com.jalromex.sleepstories.start.signIn
import com.jalromex.sleepstories.start.texts
import org.robolectric.Shadows.shadowOf

/**
 * Signs in as [email] (an account the stand-in server holds), taps the main screen's play tab and
 * returns the games landing that opens.
 */
internal fun openLanding(email: String): Activity {
    val main = follow(signIn(email, "bedtime1"))
    idle(3)
    main.findViewById<View>(R.id.content_play_tab_navigation)!!.performClick()
    idle(2)
    val landing = follow(main)
    idle(5)
    return landing
}

/**
 * Scrolls the landing's row of games until the tile of [title] shows, taps it and returns the
 * screen that the landing starts.
 */
internal fun startGame(landing: Activity, title: String): Activity {
    for (step in 1..10) {
        if (title in texts(landing)) break
        val row = nodes(landing.window.decorView).first {
            SemanticsActions.ScrollBy in it.config && it.config.getOrNull(SemanticsProperties.HorizontalScrollAxisRange) != null
        }
        row.config[SemanticsActions.ScrollBy].action!!.invoke(300f, 0f)
        idle(1)
    }
    click(landing, title)
    val game = follow(landing)
    idle(5)
    return game
}

/** Runs the main looper until [done] holds, at most [seconds]. */
internal fun waitFor(seconds: Int = 20, done: () -> Boolean): Boolean {
    repeat(seconds * 2) {
        if (done()) return true
        idle(1)
    }
    return done()
}

/** Where [activity]'s Compose content shows [text] (or that content description), in window pixels. */
internal fun boundsOf(activity: Activity, text: String): List<RectF> =
    nodes(activity.window.decorView).filter {
        text in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() ||
            it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == text }
    }.map { it.boundsInWindow.run { RectF(left, top, right, bottom) } }

/**
 * What of [activity]'s Compose content takes drags and touches of its own (a pointer-input
 * handler, as a game's pieces have), in window pixels, in layout order.
 */
internal fun touchTargets(activity: Activity): List<RectF> {
    val found = mutableListOf<RectF>()
    fun walk(node: LayoutInfo) {
        if (node.isPlaced && node.getModifierInfo().any { it.modifier.javaClass.simpleName == "SuspendPointerInputElement" }) {
            found += node.coordinates.boundsInWindow().run { RectF(left, top, right, bottom) }
        }
        // A layout node's children (SemanticsInfo.childrenInfo, which Compose keeps internal).
        (node.javaClass.getMethod("getChildrenInfo").invoke(node) as List<*>).forEach { walk(it as LayoutInfo) }
    }
    nodes(activity.window.decorView).filter { it.parent == null }.forEach { walk(it.layoutInfo) }
    return found
}

/** A finger put down at [from], moved to [to] in small steps and lifted there, then idles. */
internal fun drag(activity: Activity, from: PointF, to: PointF) {
    val view = activity.window.decorView
    val downTime = SystemClock.uptimeMillis()
    fun send(action: Int, x: Float, y: Float, step: Int) {
        val event = MotionEvent.obtain(downTime, downTime + step * 16L, action, x, y, 0)
        view.dispatchTouchEvent(event)
        event.recycle()
        shadowOf(Looper.getMainLooper()).idle()
    }
    send(MotionEvent.ACTION_DOWN, from.x, from.y, 0)
    for (i in 1..12) send(MotionEvent.ACTION_MOVE, from.x + (to.x - from.x) * i / 12, from.y + (to.y - from.y) * i / 12, i)
    send(MotionEvent.ACTION_UP, to.x, to.y, 13)
    idle(2)
}

/** A tap (down and up) at [at], then idles. */
internal fun tap(activity: Activity, at: PointF) = drag(activity, at, at)
