/*
 * Re-invokes labelledTile with every value captured at construction, including the caller's
 * content lambda. It also passes the changed and default masks from the first call, so a later
 * composition repeats that call with a new Composer.
 */
package app.ui.components;

import com.jalromex.sleepstories.domain.Label;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class DetailContent implements Function2 {
    public final Modifier $modifier;
    public final String $title;
    public final String $subtitle;
    public final String $description;
    public final Label $label;
    public final Function0 $onClick;
    public final ComposableLambda $content;
    public final int $$changed;
    public final int $$default;

    public DetailContent(Modifier modifier, String title, String subtitle, String description, Label label,
            Function0 onClick, ComposableLambda content, int changed, int defaults) {
        $modifier = modifier;
        $title = title;
        $subtitle = subtitle;
        $description = description;
        $label = label;
        $onClick = onClick;
        $content = content;
        $$changed = changed;
        $$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The lowest bit of the stored mask is set before updateChangedFlags, and the mask in
        // changedArg is ignored.
        int flags = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
        // ComposableLambda also implements Function2, so this cast succeeds for any non-null
        // stored lambda.
        TileComposablesKt.labelledTile($modifier, $title, $subtitle, $description, $label, $onClick, (kotlin.jvm.functions.Function2) $content,
                composer, flags, $$default);
        return Unit.INSTANCE;
    }
}
