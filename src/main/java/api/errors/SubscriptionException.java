/*
 * Checked exception wrapping a subscription failure with its message and cause.
 */
package api.errors;

public final class SubscriptionException extends Exception {
    public SubscriptionException(String message, Throwable cause) {
        super(message, cause);
    }
}
