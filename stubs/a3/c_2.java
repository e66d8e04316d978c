// Adapter: a3.c_2 stands for androidx.compose.ui.res.PainterResources_androidKt (painterResource,
// called with the caller's Composer).
package a3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

public final class c_2 {
    private c_2() {}

    /** painterResource(id) */
    public static Painter a(int id, int changed, Composer composer) {
        return PainterResources_androidKt.painterResource(id, composer, changed);
    }
}
