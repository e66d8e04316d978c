/*
 * Stores all arguments of one SettingsContent.content call and replays that call with the Composer
 * passed to invoke, after rewriting the changed mask through
 * RecomposeScopeImplKt.updateChangedFlags.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.interaction.MutableInteractionSource;

public final class SettingsContentWrapper implements Function2 {
    /**
     * All fields are final and set once in the constructor, so every replay passes the same values
     * and only the Composer differs between calls.
     */
    public final float value;
    public final Function1 onChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final Function0 onFinished;
    public final ItemModel itemModel;
    public final MutableInteractionSource interactionState;
    public final ComposableLambda firstContent;
    public final ComposableLambda secondContent;
    public final lp.a_2 range;
    /**
     * The original changed mask; invoke sets its low bit before calling updateChangedFlags, so a
     * stored 4 is sent as updateChangedFlags(5).
     */
    public final int changed;
    public final int defaults;

    public SettingsContentWrapper(float value, Function1 onChange, Modifier modifier, boolean enabled, Function0 onFinished, ItemModel itemModel, MutableInteractionSource interactionState, ComposableLambda firstContent, ComposableLambda secondContent, lp.a_2 range, int changed, int defaults) {
        this.value = value;
        this.onChange = onChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.onFinished = onFinished;
        this.itemModel = itemModel;
        this.interactionState = interactionState;
        this.firstContent = firstContent;
        this.secondContent = secondContent;
        this.range = range;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        // The cast throws if composerArg is not a Composer. The flags argument is cast to Integer
        // and fails on null or any other type, but its value never reaches
        // SettingsContent.content.
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).getClass();
        int changedFlags = this.changed | 1;
        int defaultFlags = this.defaults;
        // Only the changed mask goes through updateChangedFlags here; the defaults mask is passed as is.
        // The changed mask also has its low bit set so that the restarted call runs.
        SettingsContent.content(this.value, this.onChange, this.modifier, this.enabled, this.onFinished, this.itemModel, this.interactionState, this.firstContent, this.secondContent, this.range, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags), defaultFlags);
        return Unit.INSTANCE;
    }
}
