package app.ui.components;

import runtime.Composer;
import functions.BoxWithConstraintsContent;
import layout.Modifiers;
import modifier.Modifier2;

/**
 * Returns the receiver extended with fillMaxSize.
 */
public final class ConditionalModifierS implements BoxWithConstraintsContent {
    @Override
    public Object invoke(Object param1, Object param2, Object param3) {
        Modifier2 modifier = (Modifier2) param1;
        Composer composer = (Composer) param2;
        TraceHooks.startTracedGroup((Integer) param3, modifier, "$this$modifyIf", composer, 789629372);
        Modifier2 result = Modifiers.fillMaxSize(modifier);
        // Closes the group opened by startTracedGroup; the two calls must stay paired.
        composer.endReplaceableGroup();
        return result;
    }
}
