/*
 * Checked exception carrying only a validation message, with no cause.
 */
package api.errors;

public final class ValidationException extends Exception {
    public ValidationException(String message) {
        super(message);
    }
}
