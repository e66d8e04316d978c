// Adapter: runtime.RecomposeScopeImplKt stands for androidx.compose.runtime.RecomposeScopeImplKt
// (updateChangedFlags is internal to Kotlin callers, hence a Java facade).
package runtime;

public final class RecomposeScopeImplKt {
    private RecomposeScopeImplKt() {}

    public static int updateChangedFlags(int flags) {
        return androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
