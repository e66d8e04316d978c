// Adapter: app.media.PlayerTracks stands for androidx.media3.common.MediaItem (media3), the item
// that MediaControllerAdapter.commands emits on each media item transition.
package app.media

typealias PlayerTracks = androidx.media3.common.MediaItem
