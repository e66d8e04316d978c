/*
 * Checked exception carrying a message and cause for a failed connection.
 */
package api.errors;

public final class ConnectionFailureException extends Exception {
    public ConnectionFailureException(String message, Throwable cause) {
        super(message, cause);
    }
}
