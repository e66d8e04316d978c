/*
 * Stores a name and, when invoked with a Composer, calls KenBurnsEffectKt.KenBurnsEffect with it.
 * The flags are always updateChangedFlags(1), and the incoming int is only unboxed.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class NamedTextContent implements Function2 {
    public final String name;

    public NamedTextContent(String name, int padding) {
        this.name = name;
    }

    @Override
    public Object invoke(Object param1, Object param2) {
        Composer composer = (Composer) param1;
        ((Integer) param2).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        KenBurnsEffectKt.KenBurnsEffect(name, composer, changed);
        return Unit.INSTANCE;
    }
}
