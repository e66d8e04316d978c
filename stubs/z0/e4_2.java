// Adapter: z0.e4_2 stands for androidx.compose.material3.SnackbarHostKt; `b` is
// SnackbarHost(hostState, modifier, snackbar), a null modifier or snackbar taking its default.
package z0;

import androidx.compose.material3.SnackbarHostKt;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;

public final class e4_2 {
    private e4_2() {}

    public static void b(SnackbarHostState hostState, Modifier modifier, Function3 snackbar, Composer composer, int changed) {
        int defaults = (modifier == null ? 2 : 0) | (snackbar == null ? 4 : 0);
        SnackbarHostKt.SnackbarHost(hostState, modifier, snackbar, composer, changed, defaults);
    }
}
