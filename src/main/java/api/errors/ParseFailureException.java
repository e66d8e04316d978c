/*
 * Checked exception wrapping a parse failure with its message and cause.
 */
package api.errors;

public final class ParseFailureException extends Exception {
    public ParseFailureException(String message, Throwable cause) {
        super(message, cause);
    }
}
