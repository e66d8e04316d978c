package app.playlist.details

/** The name the playlist definition builds the custom-playlist details view model under. */
typealias RecommendedPlaylistViewModel = CustomPlaylistDetailsViewModel
