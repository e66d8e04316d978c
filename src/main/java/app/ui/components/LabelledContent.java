/*
 * Re-runs trendingTile with all values captured at construction: position index, title, subtitle,
 * dimensions, image URL, new and loading flags, the nullable active flag, and the click and
 * long-click callbacks. The stored changed and default masks go back in so the repeated call
 * mirrors the first one.
 */
package app.ui.components;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.unit.Dp;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class LabelledContent implements Function2 {
    public final int $index;
    public final String $title;
    public final String $subtitle;
    public final Dp $dimensions;
    public final String $imageUrl;
    public final boolean $isNew;
    /**
     * A boxed Boolean, unlike the other flags, so null can reach trendingTile as a third state
     * beside true and false.
     */
    public final Boolean $isActive;
    public final boolean $isLoading;
    public final Function0 $onClick;
    public final Function0 $onLongClick;
    public final int $$changed;
    public final int $$default;

    public LabelledContent(int index, String title, String subtitle, Dp dimensions, String imageUrl, boolean isNew,
            Boolean isActive, boolean isLoading, Function0 onClick, Function0 onLongClick, int changed, int defaults) {
        $index = index;
        $title = title;
        $subtitle = subtitle;
        $dimensions = dimensions;
        $imageUrl = imageUrl;
        $isNew = isNew;
        $isActive = isActive;
        $isLoading = isLoading;
        $onClick = onClick;
        $onLongClick = onLongClick;
        $$changed = changed;
        $$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // changedArg is ignored. Only the stored mask, with bit 0 set, passes through
        // updateChangedFlags.
        int flags = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
        TileComposablesKt.trendingTile($index, $title, $subtitle, $dimensions, $imageUrl, $isNew, $isActive, $isLoading,
                $onClick, $onLongClick, composer, flags, $$default);
        return Unit.INSTANCE;
    }
}
