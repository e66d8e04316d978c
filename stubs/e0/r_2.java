// Adapter: e0.r_2 stands for androidx.compose.foundation.layout.BoxScopeInstance; `a` is the
// instance. Its renamed member `d` (align) is in BoxScopeMembers.kt.
package e0;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;

public final class r_2 {
    private r_2() {}

    public static final BoxScope a = BoxScopeInstance.INSTANCE;
}
