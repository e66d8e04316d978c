// Adapter: f1.c1_2 stands for androidx.compose.runtime.EffectsKt (LaunchedEffect), a Java facade
// because it calls the composable with the caller's Composer.
package f1;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import kotlin.jvm.functions.Function2;

public final class c1_2 {
    private c1_2() {}

    /** LaunchedEffect(key, block) */
    public static void d(Composer composer, Function2 block, Object key) {
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }

    /** LaunchedEffect(key1, key2, block) */
    public static void e(Object key1, Object key2, Function2 block, Composer composer) {
        EffectsKt.LaunchedEffect(key1, key2, block, composer, 0);
    }
}
