/*
 * Checked exception wrapping a download failure with its message and cause.
 */
package api.errors;

public final class DownloadException extends Exception {
    public DownloadException(String message, Throwable cause) {
        super(message, cause);
    }
}
