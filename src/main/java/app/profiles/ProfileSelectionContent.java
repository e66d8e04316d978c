/*
 * Function2 that replays ProfileTilesKt.AddProfileButton with five captured values, the composer
 * from p1 and the stored flags with bit 0 set.
 */
package app.profiles;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

public final class ProfileSelectionContent implements Function2 {
    // Recomposes the add-profile button with the captured arguments.

    public final Modifier modifier;
    public final boolean selected;
    public final Function0 onClick;

    /**
     * Typed TextStyle despite its name, it is passed through as the fourth argument.
     */
    public final TextStyle shape;
    public final float elevation;
    public final int flags;

    /**
     * All six arguments are stored as given, and unlike the sibling tile replays, flags is kept.
     */
    public ProfileSelectionContent(Modifier modifier, boolean selected, Function0 onClick, TextStyle shape, float elevation, int flags) {
        this.modifier = modifier;
        this.selected = selected;
        this.onClick = onClick;
        this.shape = shape;
        this.elevation = elevation;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Bit 0 is ORed in first, so for example stored flags 4 become 5.
        int a = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // The trailing 0 is a second int argument to AddProfileButton and is always 0 here.
        ProfileTilesKt.AddProfileButton(this.modifier, this.selected, this.onClick, this.shape, this.elevation, composer, a, 0);
        return Unit.INSTANCE;
    }
}
