/*
 * Checked exception wrapping a profile load failure with message and cause.
 */
package api.errors;

public final class ProfileLoadException extends Exception {
    public ProfileLoadException(String message, Throwable cause) {
        super(message, cause);
    }
}
