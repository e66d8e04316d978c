/*
 * Checked exception wrapping a storage failure with its message and cause.
 */
package api.errors;

public final class StorageException extends Exception {
    public StorageException(String message, Throwable cause) {
        super(message, cause);
    }
}
