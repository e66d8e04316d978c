/*
 * Checked exception wrapping a payment failure with its message and cause.
 */
package api.errors;

public final class PaymentException extends Exception {
    public PaymentException(String message, Throwable cause) {
        super(message, cause);
    }
}
