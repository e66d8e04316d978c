// Adapter: f1.ComposerUtils stands for androidx.compose.runtime.RecomposeScopeImplKt.
package f1;

public final class ComposerUtils {
    private ComposerUtils() {}

    public static int updateChangedFlags(int flags) {
        return androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
