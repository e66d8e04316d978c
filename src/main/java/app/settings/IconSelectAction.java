/*
 * Click action that calls onSelect with the CharacterIcon captured at construction and returns
 * Unit; IconItemContent remembers one per icon, so each tap reports its own icon.
 */
package app.settings;

import com.jalromex.sleepstories.data.model.profiles.CharacterIcon;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IconSelectAction implements Function0<Unit> {
    public final Function1<CharacterIcon, Unit> onSelect;
    public final CharacterIcon icon;

    public IconSelectAction(Function1<? super CharacterIcon, Unit> function1, CharacterIcon characterIcon) {
        this.onSelect = (Function1<CharacterIcon, Unit>) function1;
        this.icon = characterIcon;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        this.onSelect.invoke(this.icon);
        return Unit.INSTANCE;
    }
}
