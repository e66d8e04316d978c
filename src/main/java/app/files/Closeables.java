/*
 * Closes a resource at the end of a use block. With no prior cause, a failure from close
 * propagates. With a cause, a failure from close is added to that cause as suppressed, so the
 * original error stays primary. A null closeable is ignored.
 */
package app.files;

import java.io.Closeable;

import kotlin.ExceptionsKt;

public final class Closeables {
    public static final void closeFinally(Closeable closeable, Throwable cause) {
        try {
            if (closeable != null) {
                if (cause == null) {
                    closeable.close();
                    return;
                }
                try {
                    closeable.close();
                } catch (Throwable suppressed) {
                    ExceptionsKt.addSuppressed(cause, suppressed);
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw only satisfies the compiler, and checked
            // exceptions escape without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
