/*
 * Re-runs ChipButton with the modifier, click callback, label, background and content colours, and
 * test tag captured at construction. It uses the stored changed mask with its lowest bit set.
 */
package app.ui.components;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class StoryPlayerContent implements Function2 {
    public final Modifier $modifier;
    public final Function0 $onClick;
    public final String $label;
    /**
     * Both colours are raw long values, the packed form behind the Compose Color value class, and
     * they reach ChipButton in that form.
     */
    public final long $backgroundColor;
    public final long $contentColor;
    public final String $testTag;
    public final int $$changed;

    public StoryPlayerContent(Modifier modifier, Function0 onClick, String label, long backgroundColor, long contentColor,
            String testTag, int changed) {
        $modifier = modifier;
        $onClick = onClick;
        $label = label;
        $backgroundColor = backgroundColor;
        $contentColor = contentColor;
        $testTag = testTag;
        $$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // changedArg is ignored, and no default mask is stored or passed.
        int flags = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
        PlayerComponentsKt.ChipButton($modifier, $onClick, $label, $backgroundColor, $contentColor, $testTag, composer,
                flags);
        return Unit.INSTANCE;
    }
}
