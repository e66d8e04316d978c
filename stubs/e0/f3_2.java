// Adapter: e0.f3_2 stands for androidx.compose.foundation.layout.RowScopeInstance (internal to
// Kotlin callers of the library); `a` is its INSTANCE, the RowScope a Row hands its content.
package e0;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;

public final class f3_2 {
    private f3_2() {}

    public static final RowScope a = RowScopeInstance.INSTANCE;
}
