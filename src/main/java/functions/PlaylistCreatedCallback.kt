package functions

/**
 * The success handler of a playlist created without a story, under the name the create-playlist
 * screen's binding uses (it builds it with kind 2 and its view model): ActivityLaunchLambda's
 * playlist branch, which the playlist created with a story goes to as well.
 */
typealias PlaylistCreatedCallback = app.interactive.ActivityLaunchLambda
