/*
 * Checked exception with a fixed generic message and no cause, marking retryable failures.
 */
package api.errors;

public final class RetryableException extends Exception {
    public RetryableException() {
        super("Retryable exception");
    }
}
