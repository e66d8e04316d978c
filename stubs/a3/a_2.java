// Adapter: a3.a_2 stands for androidx.compose.ui.res.ColorResources_androidKt (colorResource,
// called with the caller's Composer; the color comes back as its packed long value).
package a3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.ColorResources_androidKt;

public final class a_2 {
    private a_2() {}

    /** colorResource(id) */
    public static long a(Composer composer, int id) {
        return ColorResources_androidKt.colorResource(id, composer, 0);
    }
}
