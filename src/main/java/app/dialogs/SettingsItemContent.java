/*
 * Composes one settings row when the runtime calls it with a composer and changed flags. It builds
 * a background modifier and makes it clickable with a remembered interaction source and a
 * remembered action that does nothing. It then passes that modifier and an EndOfDemoHeader content
 * lambda, built from the six stored fields, to e0.v_2.a.
 */
package app.dialogs;

import b2.c2_2;
import b2.e1_2;

import layout.h3_2;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composable content of a settings item: a clickable box with a background
 * that hosts the item's header content.
 */
public final class SettingsItemContent implements Function2 {
    public final boolean enabled;
    public final Function0 onClick;
    public final Boolean selected;
    public final Function0 onIconClick;
    public final String text;
    public final ComposableLambda content;

    public SettingsItemContent(
        final boolean enabled,
        final Function0 onClick,
        final Boolean selected,
        final Function0 onIconClick,
        final String text,
        final ComposableLambda content) {
        this.enabled = enabled;
        this.onClick = onClick;
        this.selected = selected;
        this.onIconClick = onIconClick;
        this.text = text;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composable, final Object i) {
        final Composer composer = (Composer) composable;
        final int i2 = (Integer) i;
        // The body runs unless the low two changed bits equal 2 and shouldExecute allows skipping;
        // in the skip case skipToGroupEnd keeps the composer's slot position in step.
        if (composer.shouldExecute((i2 & 3) != 2, i2 & 1)) {
            final Modifier backgroundModifier = y.p_2.b(h3_2.c, e1_2.c(2566982459L), c2_2.a);
            // Remembered slots are read in call order, so the interaction source must be read
            // before the click action; swapping the two reads would give each cast the other's
            // stored object on recomposition.
            Object interactionSource = composer.rememberedValue();
            final Object emptyMarker = Composer.Companion.getEmpty();
            // Only the first composition sees the empty marker, so one c0.l instance is created
            // and then reused by every later recomposition.
            if (interactionSource == emptyMarker) {
                interactionSource = new c0.l();
                composer.updateRememberedValue(interactionSource);
            }
            final MutableInteractionSource source = (MutableInteractionSource) interactionSource;
            Object clickAction = composer.rememberedValue();
            if (clickAction == emptyMarker) {
                // Kind 0 of ThemeDefaults only returns Unit, so a click on this box runs no action
                // of its own.
                clickAction = new ThemeDefaults(0);
                composer.updateRememberedValue(clickAction);
            }
            final Modifier clickableModifier = y.h0_2.b(
                backgroundModifier,
                source,
                null,
                false,
                null,
                (kotlin.jvm.functions.Function0) clickAction,
                28);
            final boolean enabled_1 = this.enabled;
            final Function0 onClick = this.onClick;
            final Boolean selected = this.selected;
            final Function0 onIconClick = this.onIconClick;
            final String text = this.text;
            final ComposableLambda content = this.content;
            final int i4 = 3072;
            final int i5 = 6;
            // A new EndOfDemoHeader holding the current field values is created on every executed
            // pass and wrapped under the fixed key -997524506.
            e0.v_2.a(
                clickableModifier,
                null,
                n1.j_2.b(
                    -997524506,
                    new EndOfDemoHeader(
                        enabled_1,
                        onClick,
                        selected,
                        onIconClick,
                        text,
                        content),
                    composer),
                composer,
                i4,
                i5);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
