/*
 * Holds the arguments of one LoaderComposables.JsonLoader call and calls JsonLoader again with
 * them when invoked with a Composer. JsonLoader registers a new instance through updateScope, so
 * its restart scope can rerun it.
 */
package app.ui.components;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class JsonLoaderBinder implements Function2 {
        public final Modifier modifier;
        public final float size;
        public final int changed;
        public final int defaults;

        public JsonLoaderBinder(Modifier modifier, float size, int changed, int defaults) {
            this.modifier = modifier;
            this.size = size;
            this.changed = changed;
            this.defaults = defaults;
        }

        @Override
        public final Object invoke(Object composerArg, Object flagsArg) {
            Composer composer = (Composer) composerArg;
            ((Integer) flagsArg).intValue();
            // JsonLoader receives the stored changed flags with bit 0 added, not the flags passed
            // to invoke.
            int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            int defaults = this.defaults;
            LoaderComposables.JsonLoader(this.modifier, this.size, composer, updatedFlags, defaults);
            return Unit.INSTANCE;
        }
    }
