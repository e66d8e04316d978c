/*
 * Holds modifier, checked, onClick and the caller's change flags for one
 * TileComposablesKt.favoriteButton call, and makes that call when invoked with a Composer, as a
 * (Composer, Integer) block for updateScope.
 */
package app.ui.components;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ToggleBinder implements Function2 {
        public final Modifier modifier;
        public final boolean checked;
        public final Function0 onClick;
        public final int changed;

        public ToggleBinder(int changed, Function0 onClick, Modifier modifier, boolean checked) {
            this.modifier = modifier;
            this.checked = checked;
            this.onClick = onClick;
            this.changed = changed;
        }

        @Override
        public final Object invoke(Object composerArg, Object flagsArg) {
            Composer composer = (Composer) composerArg;
            ((Integer) flagsArg).intValue();
            // The stored changed flags get bit 0 added before the call, and 0 is passed as the
            // final defaults argument.
            TileComposablesKt.favoriteButton(this.modifier, this.checked, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
            return Unit.INSTANCE;
        }
    }
