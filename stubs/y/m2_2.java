// Adapter: y.m2_2 stands for androidx.compose.foundation.ScrollKt (Modifier.verticalScroll with
// its defaults mask) for Java callers.
package y;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.ui.Modifier;

public final class m2_2 {
    private m2_2() {
    }

    public static Modifier b(Modifier modifier, ScrollState state, boolean enabled, int defaults) {
        // Bit 1 of defaults: enabled takes its default (true); fling behaviour and reverse scrolling
        // always take theirs here.
        return ScrollKt.verticalScroll(modifier, state, (defaults & 2) != 0 || enabled, null, false);
    }
}
