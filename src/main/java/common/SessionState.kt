package common

/** The loading state of a screen (app.home.LoadState), named SessionState by the play schedule screen. */
typealias SessionState = app.home.LoadState
