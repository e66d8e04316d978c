/*
 * Checked exception carrying a message and cause for an unexpected response.
 */
package api.errors;

public final class UnexpectedResponseException extends Exception {
    public UnexpectedResponseException(String message, Throwable cause) {
        super(message, cause);
    }
}
