/*
 * Shows the user's rented playlists as Compose content and opens a playlist's details when one is
 * picked. Navigation goes through the library fragment's generated directions, carrying the
 * playlist id and an origin holder that names the library menu and the rented-playlists submenu.
 */
package com.jalromex.sleepstories.ui.library.rentals

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.jalromex.sleepstories.analytics.Action
import com.jalromex.sleepstories.analytics.Origin
import com.jalromex.sleepstories.ui.home.SelectedContentOriginHolder
import library.LibraryFragmentDirections
import rentalplaylists.RentalPlaylists

class RentalPlaylistsFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).also {
            // Ties disposal to the view lifecycle, so the composition is released when the view is
            // destroyed even if the fragment instance survives.
            it.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner),
            )
            it.setContent {
                RentalPlaylists(
                    openPlaylist = ::openPlaylist,
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Forces a fresh layout pass on every resume; nothing happens when the view is null.
        view?.requestLayout()
    }

    private fun openPlaylist(id: String) {
        // The action belongs to the library fragment, so the Navigation component resolves it from
        // the current destination and throws if that destination has no such action.
        findNavController().navigate(
            LibraryFragmentDirections.actionLibraryFragmentToPlaylistDetailsFragment(
                id = id,
                parentContentId = "",
                isOsColored = true,
                origin = SelectedContentOriginHolder(
                    action = Action.PLAYLIST_SELECTED,
                    originMenu = Origin.LibraryMenu,
                    originSubMenu = Origin.RentedPlaylistsMenu,
                ),
            ),
        )
    }

    companion object
}
