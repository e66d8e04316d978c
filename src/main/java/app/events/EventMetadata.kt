/*
 * Holds a session id, a timestamp and extra custom string keys.
 */
package app.events

data class EventMetadata(
   val sessionId: String,
   val timestamp: Long,
   val additionalCustomKeys: Map<String, String>,
)
