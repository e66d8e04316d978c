package app.ui.components;

import runtime.Composer;
import functions.BoxWithConstraintsContent;
import layout.Modifiers;
import modifier.Modifier2;

/**
 * Returns the receiver with a fixed width of 356.
 */
public final class ConditionalModifierPadding implements BoxWithConstraintsContent {
    @Override
    public Object invoke(Object param1, Object param2, Object param3) {
        Modifier2 modifier = (Modifier2) param1;
        Composer composer = (Composer) param2;
        TraceHooks.startTracedGroup((Integer) param3, modifier, "$this$modifyIf", composer, -1722556338);
        Modifier2 result = Modifiers.width(modifier, 356);
        // Closes the group that startTracedGroup opened; keep the two calls paired.
        composer.endReplaceableGroup();
        return result;
    }
}
