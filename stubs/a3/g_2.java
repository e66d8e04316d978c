// Adapter: a3.g_2 stands for androidx.compose.ui.res.StringResources_androidKt (stringResource,
// called with the caller's Composer).
package a3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

public final class g_2 {
    private g_2() {}

    /** stringResource(id, formatArgs) */
    public static String b(int id, Object[] formatArgs, Composer composer) {
        return StringResources_androidKt.stringResource(id, formatArgs, composer, 0);
    }

    /** stringResource(id) */
    public static String c(Composer composer, int id) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }
}
