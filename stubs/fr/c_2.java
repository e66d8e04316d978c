// Adapter: fr.c_2 stands for androidx.compose.ui.draw.ScaleKt.
package fr;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ScaleKt;

public final class c_2 {
    private c_2() {}

    /** scale(scaleX, scaleY) */
    public static Modifier b(Modifier modifier, float scaleX, float scaleY) {
        return ScaleKt.scale(modifier, scaleX, scaleY);
    }
}
