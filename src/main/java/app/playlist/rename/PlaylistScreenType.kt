/*
 * Names the two playlist screens: creating a new playlist and picking an existing one.
 */
package app.playlist.rename

enum class PlaylistScreenType {
    CREATE_PLAYLIST, PICK_PLAYLIST
}
