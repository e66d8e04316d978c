/*
 * One Function2 shared by two unrelated replays and chosen by mode. Mode 0 recomposes
 * ProfilesScreenKt2.profileSwitcher, and any other mode recomposes
 * GoalsComposables.renderUseCaseScreen. The four generic fields are cast differently per mode, so
 * stored values must match the casts of the given mode, or invoke throws ClassCastException.
 */
package app.profiles;

import app.goals.GoalsComposables;

import app.goals.GoalsSettings;

import com.jalromex.sleepstories.data.model.UseCaseScreen;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import java.util.List;

import java.util.Map;

import kotlin.Function;

import kotlin.Unit;

public final class ProfilesMenuContent implements Function2 {
    // Recomposes either the profile switcher or a use-case screen, depending on mode.

    public final int mode;
    /**
     * A ProfilesMenuSettings in mode 0 and a GoalsSettings otherwise.
     */
    public final Object settings;
    /**
     * A List in mode 0 and a UseCaseScreen otherwise.
     */
    public final Object items;
    /**
     * A Function0 in mode 0 and a Map otherwise.
     */
    public final Object callbacks;

    /**
     * A Function1 in mode 0 and a Function2 otherwise.
     */
    public final Function content;
    public final int flags;

    /**
     * mode comes last in the argument list though it is the first field.
     */
    public ProfilesMenuContent(Object settings, Object items, Object callbacks, Function content, int flags, int mode) {
        this.mode = mode;
        this.settings = settings;
        this.items = items;
        this.callbacks = callbacks;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) p1;
                // Bit 0 is ORed into the stored flags before adjustment, as in the other branch.
                int a = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ProfilesScreenKt2.profileSwitcher((ProfilesMenuSettings) this.settings, (List) this.items, (Function0) this.callbacks, (Function1) this.content, composer, a);
                return Unit.INSTANCE;
        }
        // Reached by every mode other than 0, since case 0 returns before this.
        Composer composer2 = (Composer) p1;
        int a2b = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        GoalsComposables.renderUseCaseScreen((GoalsSettings) this.settings, (UseCaseScreen) this.items, (Map) this.callbacks, (Function2) this.content, composer2, a2b);
        return Unit.INSTANCE;
    }
}
