/*
 * Holds label, time and onClick for one SearchFilterUi.showFilterChip call and makes that call
 * when invoked with a Composer, in the (Composer, Integer) form updateScope accepts.
 */
package app.ui.components;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TimedActionBinder implements Function2 {
        public final String label;
        public final long time;
        public final Function0 onClick;

        public TimedActionBinder(String label, long time, Function0 onClick, int changed) {
            this.label = label;
            this.time = time;
            this.onClick = onClick;
        }

        @Override
        public final Object invoke(Object composerArg, Object flagsArg) {
            Composer composer = (Composer) composerArg;
            ((Integer) flagsArg).intValue();
            // The flags are the constant 7 put through updateChangedFlags; the constructor's
            // changed is dropped.
            int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(7);
            SearchFilterUi.showFilterChip(this.label, this.time, this.onClick, composer, updatedFlags);
            return Unit.INSTANCE;
        }
    }
