/*
 * Checked exception with no message or cause, signalling missing connectivity.
 */
package api.errors;

public final class NoConnectionException extends Exception {
}
