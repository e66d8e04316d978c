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
 * The layout nodes of [activity]'s Compose content that take drags and touches of their own (a
 * pointer-input handler, as a game's pieces have), in layout order.
 */
internal fun touchNodes(activity: Activity): List<LayoutInfo> {
    val found = mutableListOf<LayoutInfo>()
    fun walk(node: LayoutInfo) {
        if (node.isPlaced && node.getModifierInfo().any { it.modifier.javaClass.simpleName in setOf("SuspendPointerInputElement", "PointerInteropFilter") }) {
            found += node
        }
        // A layout node's children (SemanticsInfo.childrenInfo, which Compose keeps internal).
        (node.javaClass.getMethod("getChildrenInfo").invoke(node) as List<*>).forEach { walk(it as LayoutInfo) }
    }
    nodes(activity.window.decorView).filter { it.parent == null }.forEach { walk(it.layoutInfo) }
    return found
}

/** Where the [touchNodes] of [activity] lie, in window pixels. */
internal fun touchTargets(activity: Activity): List<RectF> = touchNodes(activity).map { it.bounds() }

/** Where this layout node lies, in window pixels. */
internal fun LayoutInfo.bounds(): RectF = coordinates.boundsInWindow().run { RectF(left, top, right, bottom) }

internal fun RectF.center() = PointF(centerX(), centerY())

/** A finger put down at [from], moved through [to] in small steps and lifted at the last, then idles. */
internal fun drag(activity: Activity, from: PointF, vararg to: PointF) {
    val view = activity.window.decorView
    val downTime = SystemClock.uptimeMillis()
    var step = 0
    fun send(action: Int, x: Float, y: Float) {
        val event = MotionEvent.obtain(downTime, downTime + 16L * step++, action, x, y, 0)
        view.dispatchTouchEvent(event)
        event.recycle()
        shadowOf(Looper.getMainLooper()).idle()
    }
    send(MotionEvent.ACTION_DOWN, from.x, from.y)
    var last = from
    for (point in to) {
        for (i in 1..12) send(MotionEvent.ACTION_MOVE, last.x + (point.x - last.x) * i / 12, last.y + (point.y - last.y) * i / 12)
        last = point
    }
    send(MotionEvent.ACTION_UP, last.x, last.y)
    idle(2)
}

/** A tap (down and up) at [at], then idles. */
internal fun tap(activity: Activity, at: PointF) = drag(activity, at)
