package app.logging

/** The background media player (app.player.AppLogger) under the name BreathingViewModel imports. */
typealias AppLogger = app.player.AppLogger
