/*
 * Carries the story and playlist names that a successful save reports to the stories event.
 */
package app.playlist.rename

data class SuccessMessage(val storyName: String, val playlistName: String)
