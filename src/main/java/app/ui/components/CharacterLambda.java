/*
 * Function2 that calls ParentalGateComponents.CharacterKey again with the captured text colour,
 * background colour and character.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.Color;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class CharacterLambda implements Function2 {
    public final Color textColor;
    public final Color backgroundColor;
    public final Character character;

    public CharacterLambda(Color textColor, Color backgroundColor, Character ch, int i) {
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.character = ch;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The constructor's int is dropped. The flags are rebuilt on every call from the fixed
        // value 439, which has bit 0 set.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(439);
        Composer composer = (Composer) obj;
        ParentalGateComponents.CharacterKey(this.textColor, backgroundColor, this.character, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
