package app.databinding

/** The binding of view_playlist_cell under its layout's name (TrackRowBinding is made for it). */
typealias ViewPlaylistCellBinding = EpisodeRowBinding
