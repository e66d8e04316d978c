/*
 * Holds the modifier, title, subtitle and onClick of one ProfileIconKt.showProfileItem call and
 * makes that call again when invoked with a Composer, in the (Composer, Integer) shape that
 * ScopeUpdateScope.updateScope accepts.
 */
package app.ui.components;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class AnimatedLoaderBinder implements Function2 {
        public final Modifier modifier;
        public final String title;
        public final String subtitle;
        public final Function0 onClick;

        /**
         * The changed argument is accepted but never stored.
         */
        public AnimatedLoaderBinder(Modifier modifier, String title, String subtitle, Function0 onClick, int changed) {
            this.modifier = modifier;
            this.title = title;
            this.subtitle = subtitle;
            this.onClick = onClick;
        }

        @Override
        public final Object invoke(Object composerArg, Object flagsArg) {
            Composer composer = (Composer) composerArg;
            ((Integer) flagsArg).intValue();
            // The flags are fixed at updateChangedFlags(1), whatever the caller passed, so bit 0
            // (force recomposition) is always set.
            int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
            String title = this.title;
            Function0 onClick = this.onClick;
            String subtitle = this.subtitle;
            ProfileIconKt.showProfileItem(this.modifier, title, subtitle, onClick, composer, updatedFlags);
            return Unit.INSTANCE;
        }
    }
