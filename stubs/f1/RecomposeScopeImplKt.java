// Adapter: f1.RecomposeScopeImplKt stands for androidx.compose.runtime.RecomposeScopeImplKt.
package f1;

public final class RecomposeScopeImplKt {
    private RecomposeScopeImplKt() {}

    public static int updateChangedFlags(int flags) {
        return androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
