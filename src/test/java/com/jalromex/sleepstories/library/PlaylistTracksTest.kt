package com.jalromex.sleepstories.library

import android.app.Activity
import android.app.AlertDialog
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.playlist.details.PlaylistStoriesAdapter
import app.playlist.ui.CustomPlaylistAdapter
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.data.content.ContentRepository
import com.jalromex.sleepstories.data.filters.CustomPlaylistsCacheRepository
import com.jalromex.sleepstories.data.koinGet
import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.data.playlist.CustomPlaylistsRepository
import com.jalromex.sleepstories.domain.playlists.CustomPlaylist
import com.jalromex.sleepstories.start.StubBackend
import com.jalromex.sleepstories.start.click
import com.jalromex.sleepstories.start.follow
import com.jalromex.sleepstories.start.idle
import com.jalromex.sleepstories.start.signIn
import com.jalromex.sleepstories.start.find
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.time.Duration

/**
 * A custom playlist opened from the library's "My playlists": its tracks are reordered by a drag
 * and removed by a swipe, and the playlist is deleted by a swipe in the list; the stand-in server
 * holds each change.
 */
@RunWith(RobolectricTestRunner::class)
class PlaylistTracksTest {

    companion object {
        @ClassRule @JvmField val backend = StubBackend()
    }

    /** The shown list whose adapter is an [adapter]. */
    private fun list(activity: Activity, adapter: Class<*>) =
        find(activity.window.decorView, RecyclerView::class.java) { it.isShown && adapter.isInstance(it.adapter) }!!

    /**
     * A finger on [row] of [list] moved by ([dx], [dy]) and lifted; with [hold], held first until
     * the long press that starts a drag.
     */
    private fun gesture(list: RecyclerView, row: Int, dx: Float, dy: Float, hold: Boolean = false) {
        val item = list.getChildAt(row)
        val x = item.left + item.width / 2f
        val y = item.top + item.height / 2f
        val start = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, y, 0))
        if (hold) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        for (step in 1..10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            list.dispatchTouchEvent(MotionEvent.obtain(start, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x + dx * step / 10, y + dy * step / 10, 0))
        }
        list.dispatchTouchEvent(MotionEvent.obtain(start, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x + dx, y + dy, 0))
        idle()
    }

    @Test
    fun aPlaylistsTracksAreReorderedAndRemovedAndThePlaylistDeleted() {
        val main = follow(signIn("tracks@example.com", "bedtime1"))
        var stories: List<Story>? = null
        koinGet<ContentRepository>().getAllStories().subscribe({ stories = it }, { throw it })
        idle(2)
        val repository = koinGet<CustomPlaylistsRepository>()
        repository.createPlaylistWithStory("Bedtime", stories!!.first { it.id == "s1" }).subscribe({ created ->
            repository.updatePlaylistWithStories(created.value!!, listOf("s1", "s2", "s3")).subscribe({}, { throw it })
        }, { throw it })
        idle()
        koinGet<CustomPlaylistsCacheRepository>().markCacheStaleAndReload()
        find(main.window.decorView, BottomNavigationView::class.java)!!.selectedItemId = R.id.library_tab_navigation
        idle()
        click(main, "My playlists")

        // The playlist's row opens its details, which list its stories.
        val row = find(list(main, CustomPlaylistAdapter::class.java), TextView::class.java) { it.text.toString() == "Bedtime" }!!
        generateSequence(row as View) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        idle()
        val tracks = list(main, PlaylistStoriesAdapter::class.java)
        assertEquals(listOf("The Sleepy Owl", "Moon Boat", "Rain on the Roof"), (tracks.adapter as PlaylistStoriesAdapter).playlist!!.stories.map { it.name })

        // Held and dragged past the second row, the first story changes place with it.
        gesture(tracks, 0, 0f, (tracks.getChildAt(1).top - tracks.getChildAt(0).top) * 1.3f, hold = true)
        assertEquals(listOf("s2", "s1", "s3"), serverPlaylists().single().stories.map { it.id })

        // Swiped to the left, the last story leaves the playlist.
        gesture(tracks, 2, -tracks.width * 0.9f, 0f)
        assertEquals(listOf("s2", "s1"), serverPlaylists().single().stories.map { it.id })

        // Back in the list, a swipe asks first; confirmed, the playlist is deleted.
        (main as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        idle()
        val playlists = list(main, CustomPlaylistAdapter::class.java)
        gesture(playlists, 0, -playlists.width * 0.9f, 0f)
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(emptyList<CustomPlaylist>(), serverPlaylists())
    }
}
