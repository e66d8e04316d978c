package app.ui.components;

import runtime.Composer;
import functions.BoxWithConstraintsContent;
import layout.Modifiers;
import modifier.Modifier2;

/**
 * Returns the receiver filling the full available width, fraction 1.0.
 */
public final class ConditionalModifierFraction implements BoxWithConstraintsContent {
    @Override
    public Object invoke(Object param1, Object param2, Object param3) {
        Modifier2 modifier = (Modifier2) param1;
        Composer composer = (Composer) param2;
        TraceHooks.startTracedGroup((Integer) param3, modifier, "$this$modifyIf", composer, -620372062);
        Modifier2 result = Modifiers.fillMaxWidth(modifier, 1.0f);
        // Closes the group that startTracedGroup opened; keep the two calls paired.
        composer.endReplaceableGroup();
        return result;
    }
}
