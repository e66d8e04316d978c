package com.jalromex.sleepstories.library

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.android.vending.billing.InAppBillingService
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.start.StubBackend
import com.jalromex.sleepstories.start.click
import com.jalromex.sleepstories.start.follow
import com.jalromex.sleepstories.start.idle
import com.jalromex.sleepstories.start.signIn
import com.jalromex.sleepstories.start.texts
import com.jalromex.sleepstories.ui.library.playlist.PlaylistDetailsFragment
import com.jalromex.sleepstories.ui.library.playlist.PlaylistState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A rental playlist's details, opened from its tile on the library's "Playlists for you": without
 * a purchase its stories stay hidden and its unlock button offers the rental's days at the Play
 * Store's price; the button leaves them hidden while the Play account pays nothing, and unlocks
 * them once it has paid.
 */
@RunWith(RobolectricTestRunner::class)
class RentalTest {

    companion object {
        @ClassRule @JvmField val backend = StubBackend()
    }

    @Test
    fun aRentalUnlocksOnlyWhenPaid() {
        val main = follow(signIn("renter@example.com", "bedtime1")) as FragmentActivity
        openPlaylistForYou(main, "Rainy nights")

        val details = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.fragments.filterIsInstance<PlaylistDetailsFragment>().single()
        // The offer the details fragment's unlock button shows (the event's last value).
        assertEquals(View.GONE, details.binding.playlistRecycler.visibility)
        assertEquals(PlaylistState.LOADED(priceText = "$2.99", durationInDays = 7), details.viewModel.messageEvent.value)

        val unlock = main.getString(R.string.playlist_iap_unlock_text, main.resources.getQuantityString(R.plurals.days, 7, 7), "- $2.99")
        assertTrue(texts(main).toString(), unlock in texts(main))
        click(main, unlock)
        idle(5)
        assertEquals(View.GONE, details.binding.playlistRecycler.visibility)

        InAppBillingService.setPurchase("playlist_rainy_nights", "play-token-rental")
        click(main, unlock)
        idle(8)
        assertEquals(View.VISIBLE, details.binding.playlistRecycler.visibility)
        assertEquals(PlaylistState.UNAVAILABLE, details.viewModel.messageEvent.value)
    }
}
