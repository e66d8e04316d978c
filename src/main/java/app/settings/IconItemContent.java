package app.settings;

import com.jalromex.sleepstories.data.model.profiles.CharacterIcon;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IconItemContent implements fp.r_2 {
    public final List icons;
    public final Function1 onSelect;

    public IconItemContent(List list, Function1 function1) {
        this.icons = list;
        this.onSelect = function1;
    }

    @Override // fp.r_2
    public final Object i(Object p1, Object p2, Object p3, Object p4) {
        f1.q_2 composer;
        int itemFlag;
        h0.v_2 items = (h0.v_2) p1;
        int index = ((Number) p2).intValue();
        f1.q_2 itemComposer = (f1.q_2) p3;
        int changedFlags = ((Number) p4).intValue();
        // If mask 6 is clear, set 4 or 2 depending on itemComposer.L(items).
        if ((changedFlags & 6) == 0) {
            if (itemComposer.L(items)) {
                itemFlag = 4;
            } else {
                itemFlag = 2;
            }
            changedFlags |= itemFlag;
        }
        // Likewise for index under mask 48: set 32 if i(index) is true, else 16.
        if ((changedFlags & 48) == 0) {
            changedFlags |= itemComposer.i(index) ? 32 : 16;
        }
        int flags = changedFlags;
        if (!itemComposer.B(flags & 1, (flags & 147) != 146)) {
            itemComposer.v();
            composer = itemComposer;
        } else {
            // The index is used unchecked, so one beyond the icons list throws.
            CharacterIcon characterIcon = (CharacterIcon) this.icons.get(index);
            itemComposer.M(1827041434);
            composer = itemComposer;
            boolean changed = itemComposer.L(this.onSelect) | itemComposer.L(characterIcon);
            Object remembered = composer.g();
            // The click action is rebuilt only when onSelect or the icon changed, or nothing is
            // stored yet. Otherwise the stored instance is reused.
            if (changed || remembered == f1.q_2.a_2.a) {
                remembered = new IconSelectAction(this.onSelect, characterIcon);
                composer.E(remembered);
            }
            // Shifting left by 3 moves the index bits 16 and 32 up to 128 and 256 inside mask 896.
            // For example, 32 becomes 256.
            ProfileIconComposables.ProfileIcon(index, (flags << 3) & 896, composer, (Function0) remembered, characterIcon.getIconUrl());
            composer.C();
        }
        return Unit.INSTANCE;
    }
}
