/*
 * Checked exception carrying a message and cause when a service is unavailable.
 */
package api.errors;

public final class ServiceUnavailableException extends Exception {
    public ServiceUnavailableException(String message, Throwable cause) {
        super(message, cause);
    }
}
