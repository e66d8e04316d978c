// Adapter: e0.v_2 stands for androidx.compose.foundation.layout.BoxWithConstraintsKt.
package e0;

import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;

public final class v_2 {
    private v_2() {}

    /** BoxWithConstraints(modifier, contentAlignment, content), propagateMinConstraints false */
    public static void a(Modifier modifier, Alignment contentAlignment, Function3 content, Composer composer, int changed, int defaults) {
        // Always passes false for propagateMinConstraints, the library's own default, so callers
        // cannot switch it on.
        BoxWithConstraintsKt.BoxWithConstraints(modifier, contentAlignment, false, content, composer, changed, defaults);
    }
}
