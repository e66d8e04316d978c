/*
 * Stores the ten arguments of one ButtonsKt.ButtonByTypeWithDefaults call, together with its
 * changed and defaults bitmasks, and repeats that call when invoked with a Composer. Its
 * (Composer, Integer) shape is the one ScopeUpdateScope.updateScope accepts.
 */
package app.ui.components;

import kotlin.Unit;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ConfigurableBinder implements Function2 {
        public final Modifier modifier;
        public final ButtonType buttonType;
        public final boolean enabled;
        public final String text;
        public final String secondaryText;
        public final boolean loading;
        public final Function0 onClick;
        public final String caption;
        public final boolean fillWidth;
        public final PaddingValues padding;
        /**
         * These are the caller's change flags, stored as passed; bit 0 is only added when invoke
         * runs.
         */
        public final int changed;
        public final int defaults;

        public ConfigurableBinder(Modifier modifier, ButtonType buttonType, boolean enabled, String text, String secondaryText, boolean loading, Function0 onClick, String caption, boolean fillWidth, PaddingValues padding, int changed, int defaults) {
            this.modifier = modifier;
            this.buttonType = buttonType;
            this.enabled = enabled;
            this.text = text;
            this.secondaryText = secondaryText;
            this.loading = loading;
            this.onClick = onClick;
            this.caption = caption;
            this.fillWidth = fillWidth;
            this.padding = padding;
            this.changed = changed;
            this.defaults = defaults;
        }

        @Override
        public final Object invoke(Object composerArg, Object flagsArg) {
            Composer composer = (Composer) composerArg;
            ((Integer) flagsArg).intValue();
            // The Integer handed to invoke plays no part; the flags come only from the stored
            // changed value with bit 0 set through updateChangedFlags. The defaults value is
            // passed through unchanged as the last argument.
            ButtonsKt.ButtonByTypeWithDefaults(this.modifier, this.buttonType, this.enabled, this.text, this.secondaryText, this.loading, this.onClick, this.caption, this.fillWidth, this.padding, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
            return Unit.INSTANCE;
        }
    }
