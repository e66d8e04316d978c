/*
 * Compose content lambda that renders FloatingLogos with a boolean fixed at construction; the
 * constructor's int argument is not stored.
 */
package app.ui.intro;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class FlaggedContent implements Function2 {
    public final boolean flag;

    public FlaggedContent(int flags, boolean flag) {
        this.flag = flag;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        Composer c = (Composer) composer;
        // The incoming flags are ignored, and RecomposeScopeImplKt.updateChangedFlags(1) is always passed.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        // Returns Unit after the single FloatingLogos call, since Function2 must return a result.
        IntroScreenKt.FloatingLogos(this.flag, c, changed);
        return Unit.INSTANCE;
    }
}
