package mainscreen

/** The mini player's display flags (app.navigation3.ToggleFlags) that screens hand to the main screen. */
typealias PlaybackState = app.navigation3.ToggleFlags
