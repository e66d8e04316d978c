// Adapter: f1.j3_2 stands for androidx.compose.runtime.RecomposeScopeImplKt (its
// updateChangedFlags is internal to Kotlin callers, hence a Java facade).
package f1;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class j3_2 {
    private j3_2() {}

    /** updateChangedFlags */
    public static int a(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
