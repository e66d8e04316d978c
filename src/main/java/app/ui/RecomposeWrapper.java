/*
 * Captures every argument of one ButtonContent.render call so the call can be replayed later with
 * whatever Composer is passed to invoke. Before the replay, the stored changed mask has its low
 * bit set and goes through RecomposeScopeImplKt.updateChangedFlags. The defaults mask is forwarded
 * unchanged. The flags argument given to invoke is cast to Integer, but its value is not used.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

public final class RecomposeWrapper implements Function2 {
    public final Function0 onClick;
    public final Modifier modifier;
    public final ButtonColors colors;
    public final float width;
    public final boolean enabled;
    public final Shape shape;
    public final long containerColor;
    public final long contentColor;
    public final float elevation;
    public final long overlayColor;
    public final ComposableLambda content;
    /**
     * Changed mask from the original call; invoke never passes it raw, so a stored 4 reaches
     * ButtonContent.render as updateChangedFlags(5).
     */
    public final int changed;
    /**
     * Bit mask of defaulted parameters, forwarded to ButtonContent.render without change.
     */
    public final int defaults;
    public final Function2 firstSlot;
    public final Function2 secondSlot;
    public final ButtonProperties properties;

    public RecomposeWrapper(Function0 onClick, Modifier modifier, ButtonColors colors, float width, boolean enabled, Shape shape, long containerColor, long contentColor, float elevation, long overlayColor, Function2 firstSlot, Function2 secondSlot, ButtonProperties properties, ComposableLambda content, int changed, int defaults) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.colors = colors;
        this.width = width;
        this.enabled = enabled;
        this.shape = shape;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.elevation = elevation;
        this.overlayColor = overlayColor;
        this.firstSlot = firstSlot;
        this.secondSlot = secondSlot;
        this.properties = properties;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).getClass();
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Modifier modifier = this.modifier;
        // The arguments must keep this exact order to match ButtonContent.render's parameter list,
        // with the Composer and both masks last.
        ButtonContent.render(this.onClick, modifier, this.colors, this.width, this.enabled, this.shape, this.containerColor, this.contentColor, this.elevation, this.overlayColor, this.firstSlot, this.secondSlot, this.properties, this.content, composer, updatedChanged, this.defaults);
        return Unit.INSTANCE;
    }
}
