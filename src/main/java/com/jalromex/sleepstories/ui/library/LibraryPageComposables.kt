/*
 * Builds the library tab's header from the fragment's binding and view model: the pager's page
 * count decides the titles, the row shows the index held in the view model's state, and a tapped
 * title's index goes back to selectedTab.
 */
package com.jalromex.sleepstories.ui.library

import android.content.Intent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.components.SelectionRow
import app.ui.tracks.createPlaylistButton
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.ui.playback.playlist.custom.CreatePlaylistMainActivity
import library.nav.LibraryTabPagerAdapter

/**
 * The library tab's header: the row of page titles, one a page of the pager (rentals only where
 * the pager has five pages), and the button that starts a new custom playlist.
 */
object LibraryPageComposables {

    @Composable
    fun EmptyPlaceholderLibrary(fragment: LibraryTabFragment) {
        // The order of titles must match the pager's page order, since a tap is turned back into a
        // page by its index in this list.
        val titles = arrayListOf(
            stringResource(R.string.title_moshi_playlist),
            stringResource(R.string.title_my_playlists),
            stringResource(R.string.title_my_favorites),
        )
        // With no adapter set, the count is null, the comparison fails and rentals are left out;
        // downloads then sits at index 3 instead of 4.
        if (fragment.binding.viewPager.adapter?.itemCount == LibraryTabPagerAdapter.NUMBER_OF_TABS_RECOMMENDED) {
            titles.add(stringResource(R.string.title_my_rentals))
        }
        titles.add(stringResource(R.string.title_downloads))
        SelectionRow(
            fragment.viewModel.state.intValue,
            titles,
            { title -> fragment.viewModel.selectedTab.value = titles.indexOf(title) },
            PaddingValues(horizontal = 18.dp),
        )
    }

    @Composable
    fun CreatePlaylistButtonLibrary(fragment: LibraryTabFragment) {
        // Reading the context only on click means the fragment must still be attached then, as
        // requireContext throws otherwise.
        createPlaylistButton {
            val context = fragment.requireContext()
            context.startActivity(Intent(context, CreatePlaylistMainActivity::class.java))
        }
    }
}
