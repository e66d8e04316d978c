package app.player

/**
 * Connection state of the Cast session.
 */
enum class CastConnectionState { UNAVAILABLE, AVAILABLE, CONNECTING, CONNECTED }
