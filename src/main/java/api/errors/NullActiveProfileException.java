/*
 * Checked exception with a fixed message reporting a null active profile ID.
 */
package api.errors;

public final class NullActiveProfileException extends Exception {
    public NullActiveProfileException() {
        super("Active profile ID is null! This should not happen after profile selection");
    }
}
