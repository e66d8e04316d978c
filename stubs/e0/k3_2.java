// Adapter: e0.k3_2 stands for androidx.compose.foundation.layout.SpacerKt.
package e0;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class k3_2 {
    private k3_2() {}

    /** Spacer(modifier) */
    public static void b(Composer composer, Modifier modifier) {
        // Passes a fixed change mask of 0, so Compose compares the modifier itself instead of
        // relying on the caller's bits.
        SpacerKt.Spacer(modifier, composer, 0);
    }
}
