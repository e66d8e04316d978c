/*
 * Checked exception wrapping a token refresh failure with message and cause.
 */
package api.errors;

public final class TokenRefreshException extends Exception {
    public TokenRefreshException(String message, Throwable cause) {
        super(message, cause);
    }
}
