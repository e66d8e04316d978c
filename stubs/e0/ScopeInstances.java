// Facade for androidx.compose.foundation.layout's ColumnScopeInstance and RowScopeInstance, internal
// to Kotlin callers of the library, reached from Java: for the e0 adapters h1_2 and u3_2 (Column's
// align(alignment) is Modifier.then(HorizontalAlignElement(alignment)), Row's the
// VerticalAlignElement one) and for the callers of `e0.b0_2.a(modifier, weight)`, ColumnScope's
// weight(weight) (fill at its default, true) called with no scope in hand.
package e0;

import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

public final class ScopeInstances {
    private ScopeInstances() {}

    /** ColumnScope's Modifier.align(alignment) */
    public static Modifier alignHorizontal(Modifier modifier, Alignment.Horizontal alignment) {
        return ColumnScopeInstance.INSTANCE.align(modifier, alignment);
    }

    /** ColumnScope's Modifier.weight(weight) */
    public static Modifier columnWeight(Modifier modifier, float weight) {
        return ColumnScopeInstance.INSTANCE.weight(modifier, weight, true);
    }

    /** RowScope's Modifier.align(alignment) */
    public static Modifier alignVertical(Modifier modifier, Alignment.Vertical alignment) {
        return RowScopeInstance.INSTANCE.align(modifier, alignment);
    }
}
