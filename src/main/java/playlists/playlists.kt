// Names under which FilterDispatch registers view models, joined to the classes those definitions build.
package playlists

typealias PlaylistsViewModel = app.playlist.ui.CustomPlaylistsViewModel
typealias PlaylistCreateViewModel = app.listeners.CustomPlaylistViewModel
typealias PlaylistDetailViewModel = app.playlist.details.PlaylistDetailsViewModel
typealias PlaylistEditViewModel = app.playlist.rename.CustomPlaylistsViewModel
typealias PlaylistRenameViewModel = app.playlist.rename.CustomPlaylistDetailViewModel
typealias PlaylistSuggestionsViewModel = app.playlist.rename.SuggestionsViewModel
