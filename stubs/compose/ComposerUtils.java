// Adapter: compose.ComposerUtils stands for androidx.compose.runtime.RecomposeScopeImplKt (compose-runtime).
package compose;

public final class ComposerUtils {
    private ComposerUtils() {}

    public static int updateChangedFlags(int flags) {
        return androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
