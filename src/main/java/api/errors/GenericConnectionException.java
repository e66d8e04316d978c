/*
 * Checked exception whose message asks the user to check their connection and retry.
 */
package api.errors;

public final class GenericConnectionException extends Exception {
    public GenericConnectionException(Throwable cause) {
        super("Something went wrong. Please check your connection and try again.", cause);
    }
}
