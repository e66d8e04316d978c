/*
 * Checked exception with a fixed message about a wrong email or password.
 */
package api.errors;

public final class InvalidCredentialsException extends Exception {
    public InvalidCredentialsException(Throwable cause) {
        super("This email or password is incorrect. Please try again.", cause);
    }
}
