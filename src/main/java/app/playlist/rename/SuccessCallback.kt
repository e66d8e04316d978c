package app.playlist.rename

/** The save result handler AddToPlaylistScreen subscribes under this name. */
typealias SuccessCallback = PlaylistSaveResponseHandler
