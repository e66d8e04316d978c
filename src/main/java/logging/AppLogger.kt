package logging

/** The background media player (app.player.AppLogger) under the name its Kotlin callers import. */
typealias AppLogger = app.player.AppLogger
