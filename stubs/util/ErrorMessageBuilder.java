// Adapter: stands for an R8 string-concatenation outline (the compiler's, not the app's): buildMessage(value, prefix) and build(value, prefix) are prefix + value.
package util;

public final class ErrorMessageBuilder {
    private ErrorMessageBuilder() {
    }

    public static String buildMessage(Object value, String prefix) {
        return prefix + value;
    }

    public static String build(Object value, String prefix) {
        return prefix + value;
    }
}
