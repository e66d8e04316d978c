// Adapter: z0.g0_2 stands for androidx.compose.material3.ButtonKt; `b` is TextButton, called with
// the caller's Composer and masks (which number TextButton's own parameters). The callers pass only
// onClick, modifier and content; the parameters they leave out are at their defaults.
package z0;

import androidx.compose.runtime.Composer;
import androidx.compose.material3.ButtonKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class g0_2 {
    private g0_2() {}

    /** TextButton(onClick, modifier, content) */
    public static void b(Function0 onClick, Modifier modifier, Function3 content, Composer composer, int changed, int defaults) {
        ButtonKt.TextButton(onClick, modifier, false, null, null, null, null, null, null, content, composer, changed, defaults);
    }
}
