/*
 * Checked exception with a fixed wait-and-retry message, wrapping the causing exception.
 */
package api.errors;

public final class TooManyAttemptsException extends Exception {
    public TooManyAttemptsException(Exception cause) {
        super("Too many attempts. Please wait a minute and try again", cause);
    }
}
