/*
 * Checked exception wrapping an upload failure with its message and cause.
 */
package api.errors;

public final class UploadException extends Exception {
    public UploadException(String message, Throwable cause) {
        super(message, cause);
    }
}
