/*
 * Holds modifier, onClick, enabled and text for one PlayerComponentsKt.CaptionColumn call and
 * makes that call when invoked with a Composer, as a (Composer, Integer) block for updateScope.
 */
package app.ui.components;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TextBinder implements Function2 {
        public final Modifier modifier;
        public final Function0 onClick;
        public final boolean enabled;
        public final String text;

        /**
         * The constructor takes its arguments in a different order from the fields, and changed is
         * not kept.
         */
        public TextBinder(int changed, Function0 onClick, String text, Modifier modifier, boolean enabled) {
            this.modifier = modifier;
            this.onClick = onClick;
            this.enabled = enabled;
            this.text = text;
        }

        @Override
        public final Object invoke(Object composerArg, Object flagsArg) {
            Composer composer = (Composer) composerArg;
            ((Integer) flagsArg).intValue();
            // A fixed value of 55 goes through updateChangedFlags, whatever was given to the
            // constructor or to invoke.
            PlayerComponentsKt.CaptionColumn(this.modifier, this.onClick, this.enabled, this.text, composer, RecomposeScopeImplKt.updateChangedFlags(55));
            return Unit.INSTANCE;
        }
    }
