/*
 * Checked exception wrapping a sync failure with its message and cause.
 */
package api.errors;

public final class SyncException extends Exception {
    public SyncException(String message, Throwable cause) {
        super(message, cause);
    }
}
