// Adapter: e0.r_2 stands for androidx.compose.foundation.layout.BoxScopeInstance; `a` is the
// instance. Its renamed members `d` (align) and `e` (matchParentSize) are here for Java callers
// that hold it as e0.r_2, and in r_2Members.kt for Kotlin callers of any BoxScope.
package e0;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

public final class r_2 implements BoxScope {
    private r_2() {}

    public static final r_2 a = new r_2();

    @Override
    public Modifier align(Modifier modifier, Alignment alignment) {
        return BoxScopeInstance.INSTANCE.align(modifier, alignment);
    }

    @Override
    public Modifier matchParentSize(Modifier modifier) {
        return BoxScopeInstance.INSTANCE.matchParentSize(modifier);
    }

    /** align(alignment) */
    public Modifier d(Modifier modifier, Alignment alignment) {
        return align(modifier, alignment);
    }
}
