/*
 * Item content called with an item scope, an index, a Composer and changed flags. It adds to the
 * flags whether the scope and index changed, skips when shouldExecute says no, and otherwise reads
 * icons[index], remembers an IconSelectAction for that icon and passes it with the icon URL to
 * ProfileIconComposables.ProfileIcon.
 */
package app.settings;

import com.jalromex.sleepstories.data.model.profiles.CharacterIcon;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function4;

public final class IconItemContent implements Function4 {
    public final List icons;
    public final Function1 onSelect;

    public IconItemContent(List list, Function1 function1) {
        this.icons = list;
        this.onSelect = function1;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        Composer composer;
        int itemFlag;
        h0.v_2 items = (h0.v_2) p1;
        int index = ((Number) p2).intValue();
        Composer itemComposer = (Composer) p3;
        int changedFlags = ((Number) p4).intValue();
        // The scope is compared only if the caller left bits 6 clear: 4 when changed, 2 when not.
        if ((changedFlags & 6) == 0) {
            if (itemComposer.changed(items)) {
                itemFlag = 4;
            } else {
                itemFlag = 2;
            }
            changedFlags |= itemFlag;
        }
        // The index gets the same treatment in bits 48: 32 when changed, 16 when not.
        if ((changedFlags & 48) == 0) {
            changedFlags |= itemComposer.changed(index) ? 32 : 16;
        }
        int flags = changedFlags;
        // Example: incoming 128 with nothing changed gives 128 | 2 | 16 = 146, and 146 & 147 =
        // 146, so the first argument is false; incoming 0 with a changed scope gives 20, and 20 &
        // 147 = 16.
        if (!itemComposer.shouldExecute((flags & 147) != 146, flags & 1)) {
            itemComposer.skipToGroupEnd();
            composer = itemComposer;
        } else {
            CharacterIcon characterIcon = (CharacterIcon) this.icons.get(index);
            itemComposer.startReplaceGroup(1827041434);
            composer = itemComposer;
            boolean changed = itemComposer.changed(this.onSelect) | itemComposer.changed(characterIcon);
            Object remembered = composer.rememberedValue();
            // A new action is built when onSelect or the icon changed or nothing was remembered
            // yet, so a tap never reports a stale icon.
            if (changed || remembered == Composer.Companion.getEmpty()) {
                remembered = new IconSelectAction(this.onSelect, characterIcon);
                composer.updateRememberedValue(remembered);
            }
            // Bits 16, 32 and 64 move to 128, 256 and 512 and the rest are dropped; 36 << 3 = 288,
            // and 288 & 896 = 256.
            ProfileIconComposables.ProfileIcon(index, (flags << 3) & 896, composer, (Function0) remembered, characterIcon.getIconUrl());
            composer.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }
}
