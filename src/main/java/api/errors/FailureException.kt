/*
 * An exception type that carries only a message and has no cause.
 */
package api.errors

internal class FailureException(message: String) : Exception(message, null)
