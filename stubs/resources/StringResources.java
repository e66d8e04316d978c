// Adapter: resources.StringResources stands for androidx.compose.ui.res.StringResources_androidKt
// (stringResource), as lowered Java callers write it: stringResource(composer, id).
package resources;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

public final class StringResources {
    private StringResources() {
    }

    public static String stringResource(Composer composer, int id) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }
}
