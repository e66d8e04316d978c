package customplaylist

import com.jalromex.sleepstories.ui.playback.playlist.custom.PlaylistPickerFragment

/** The playlist picker screen, under the name the create-playlist activity uses. */
typealias PickPlaylistFragment = PlaylistPickerFragment
