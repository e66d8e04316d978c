/*
 * Supplies the library screen's ViewPager2 pages: four or five of them, depending on
 * showRecommendedTab. With the flag set, positions 0 to 4 are recommended playlists, custom
 * playlists, favorites, rentals and downloaded. Without it, positions 0 to 3 are the same tabs
 * minus rentals. getItemCount and createFragment both branch on the same flag, which keeps the
 * page count and the position mapping in step. Only the two playlist pages get argument bundles,
 * built from the constructor values.
 */
package library.nav

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.jalromex.sleepstories.data.feature.FeatureFlagRepository
import com.jalromex.sleepstories.data.model.PlatformConfigDataSource
import com.jalromex.sleepstories.ui.home.SelectedContentOriginHolder
import com.jalromex.sleepstories.ui.library.LibraryTabFragment
import com.jalromex.sleepstories.ui.library.customplaylists.CustomPlaylistsFragment
import com.jalromex.sleepstories.ui.library.downloaded.DownloadedStoriesFragment
import com.jalromex.sleepstories.ui.library.favorites.FavoritesFragment
import com.jalromex.sleepstories.ui.library.recommended.RecommendedPlaylistsFragment
import com.jalromex.sleepstories.ui.library.rentals.RentalsFragment

class LibraryTabPagerAdapter(
    fragment: LibraryTabFragment,
    private val selectedPlaylist: String?,
    private val customPlaylistId: String?,
    private val isNewPlaylist: Boolean,
    private val showRecommendedTab: Boolean,
    featureFlagRepository: FeatureFlagRepository,
    private val platformConfig: PlatformConfigDataSource,
    private val selectedContentOriginHolder: SelectedContentOriginHolder?,
) : FragmentStateAdapter(fragment) {

    /**
     * Each count must match its when branch: 5 covers positions 0 to 4 and 4 covers positions 0 to
     * 3.
     */
    companion object {
        const val NUMBER_OF_TABS_RECOMMENDED = 5
        const val NUMBER_OF_TABS = 4
    }

    /**
     * FragmentStateAdapter only requests positions from 0 to this count minus one, so the else
     * branches are reached only by the last position.
     */
    override fun getItemCount(): Int {
        return if (showRecommendedTab) {
            NUMBER_OF_TABS_RECOMMENDED
        } else {
            NUMBER_OF_TABS
        }
    }

    /**
     * Each call builds a new fragment. Its argument bundle is what survives when the adapter
     * recreates the page from saved state.
     */
    override fun createFragment(position: Int): Fragment {
        return if (showRecommendedTab) {
            when (position) {
                0 -> RecommendedPlaylistsFragment().apply {
                    // bundleOf stores null values under their keys. A selectedContentOriginHolder
                    // of a type bundleOf cannot store throws IllegalArgumentException here.
                    arguments = bundleOf(
                        "selected_playlist" to selectedPlaylist,
                        "selectedContentOriginHolder" to selectedContentOriginHolder
                    )
                }

                1 -> CustomPlaylistsFragment().apply {
                    // Every recreation of this page receives the same playlist id and new-playlist
                    // flag that the adapter was built with.
                    arguments = bundleOf(
                        "playlist_id_ref" to customPlaylistId,
                        "is_new_playlist_ref" to isNewPlaylist
                    )
                }

                2 -> {
                    FavoritesFragment()
                }

                // Rentals exists only in the five-tab layout, which shifts downloaded from
                // position 3 to position 4.
                3 -> {
                    RentalsFragment()
                }

                else -> DownloadedStoriesFragment()
            }
        } else {
            // Without the flag, position 3 falls through to the else branch and shows downloaded.
            when (position) {
                0 -> RecommendedPlaylistsFragment().apply {
                    arguments = bundleOf(
                        "selected_playlist" to selectedPlaylist,
                        "selectedContentOriginHolder" to selectedContentOriginHolder
                    )
                }

                1 -> CustomPlaylistsFragment().apply {
                    arguments = bundleOf(
                        "playlist_id_ref" to customPlaylistId,
                        "is_new_playlist_ref" to isNewPlaylist
                    )
                }

                2 -> FavoritesFragment()
                else -> DownloadedStoriesFragment()
            }
        }
    }

}
