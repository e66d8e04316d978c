// Adapter: resources.StringResources stands for androidx.compose.ui.res.StringResources_androidKt
// (stringResource), as lowered Java callers write it: stringResource(composer, id); the same call as
// a3.g_2.c, which it hands on to.
package resources;

import androidx.compose.runtime.Composer;

public final class StringResources {
    private StringResources() {
    }

    public static String stringResource(Composer composer, int id) {
        return a3.g_2.c(composer, id);
    }
}
