package playback

/**
 * The player listener that the media service adds to its players: the session-duration tracker,
 * which ends a background session when playback stops.
 */
typealias PlayerSessionListener = app.analytics.SessionDurationManager
