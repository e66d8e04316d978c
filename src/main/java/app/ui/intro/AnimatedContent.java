/*
 * Compose content lambda that renders UpdatePrompt with the stored callback. The constructor's
 * flags argument is not kept, and invoke returns Unit after the single call.
 */
package app.ui.intro;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class AnimatedContent implements Function2 {

    public final Function0 content;

    public AnimatedContent(int flags, Function0 callback) {
        // Passed to UpdatePrompt on every invocation, so the same callback serves each
        // recomposition.
        this.content = callback;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        // The incoming flags are ignored, and RecomposeScopeImplKt.updateChangedFlags(1) is always passed instead.
        UpdatePromptKt.UpdatePrompt(this.content, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
