/*
 * Stores the arguments of one ProfilesScreenKt2.profileMenu call: modifier, settings, title, items
 * and selection callback. It recomposes the menu with those same values whenever it is invoked
 * with a Composer. The changed flags from construction get their lowest bit set, then
 * updateChangedFlags converts them.
 */
package app.profiles;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextSectionRenderer implements Function2 {
    public final Modifier modifier;
    public final ProfilesMenuSettings settings;
    public final String title;
    /**
     * The list reference is passed on as given, so any change the caller makes to it is seen by
     * the next profileMenu call.
     */
    public final List items;
    public final Function1 onItemSelected;
    public final int changed;

    public TextSectionRenderer(Modifier modifier, ProfilesMenuSettings profilesMenuSettings, String str, List list, Function1 function1, int i) {
        this.modifier = modifier;
        this.settings = profilesMenuSettings;
        this.title = str;
        this.items = list;
        this.onItemSelected = function1;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // For example, stored flags of 6 become 7 before conversion, and the flags passed to
        // invoke are ignored.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ProfilesScreenKt2.profileMenu(this.modifier, this.settings, this.title, this.items, this.onItemSelected, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
