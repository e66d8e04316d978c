// Adapter: z0.e_2 is an R8 outline of Compose UI's inlined layout-node code (the composite key hash
// step of Updater.set in androidx.compose.runtime): `a` stores the key the caller compares with as
// the remembered value and applies the ComposeUiNode.SetCompositeKeyHash setter with the hash. The
// callers pass the Long composite key hash of Compose 1.8 and later; the setter takes its Int hash,
// as Compose's own layout code does. (Java, because ComposeUiNode is published to inlined code only.)
package z0;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class e_2 {
    private e_2() {}

    public static void a(long key, Composer composer, long value, Function2<ComposeUiNode, Integer, Unit> block) {
        composer.updateRememberedValue(key);
        composer.apply(Long.hashCode(value), block);
    }
}
