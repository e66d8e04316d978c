// Adapter: runtime.ComposerUtils stands for androidx.compose.runtime.RecomposeScopeImplKt
// (updateChangedFlags is internal to Kotlin callers, hence a Java facade).
package runtime;

public final class ComposerUtils {
    private ComposerUtils() {}

    public static int updateChangedFlags(int flags) {
        return androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
