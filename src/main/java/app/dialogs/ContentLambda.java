/*
 * Adapts DialogComposables.icon to a function of a Composer. Each call draws the icon again from
 * the captured modifier, text and icon resource id, passes changed flags computed from the
 * constant 1, and returns Unit.
 */
package app.dialogs;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

public final class ContentLambda implements Function2 {
    public final Modifier modifier;
    public final String text;
    public final int iconRes;

    public ContentLambda(Modifier modifier, String text, int iconRes, int changed) {
        this.modifier = modifier;
        this.text = text;
        this.iconRes = iconRes;
    }

    @Override
    public final Object invoke(Object object, Object n) {
        Composer composer = (Composer) object;
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        DialogComposables.icon(this.modifier, this.text, this.iconRes, composer, flags);
        return Unit.INSTANCE;
    }
}
