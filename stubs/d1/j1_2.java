// Adapter: d1.j1_2 stands for androidx.compose.material3.internal.Strings_androidKt (getString of a
// material3 string resource, read with the caller's Composer).
package d1;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

public final class j1_2 {
    private j1_2() {}

    /** getString(string) */
    public static String e(Composer composer, int id) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }
}
