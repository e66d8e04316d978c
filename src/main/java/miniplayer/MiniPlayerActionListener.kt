package miniplayer

/** Callbacks from the mini player (app.download.PlaybackListener, MiniPlayerComponent.actionListener). */
typealias MiniPlayerActionListener = app.download.PlaybackListener
