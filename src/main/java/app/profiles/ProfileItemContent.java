/*
 * Function2 that replays ProfileCardsKt.ProfileContainer with a captured modifier and content
 * lambda, taking the composer from p1.
 */
package app.profiles;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.ui.Modifier;

public final class ProfileItemContent implements Function2 {
    // Recomposes a profile container with the captured arguments.

    public final Modifier modifier;
    public final ComposableLambda content;

    /**
     * flags is accepted but not kept.
     */
    public ProfileItemContent(Modifier modifier, ComposableLambda content, int flags) {
        this.modifier = modifier;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // 49 is 0x31, which sets bit 0 and bits 4 and 5. The value is fixed for every call.
        int a = RecomposeScopeImplKt.updateChangedFlags(49);
        // The content is cast to Function3 as ProfileContainer expects, and a lambda not of that
        // type throws ClassCastException here.
        ProfileCardsKt.ProfileContainer(this.modifier, (kotlin.jvm.functions.Function3) this.content, composer, a);
        return Unit.INSTANCE;
    }
}
