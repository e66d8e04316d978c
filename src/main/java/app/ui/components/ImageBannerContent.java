/*
 * Repeats one TileComposablesKt.captionText call with a BoxWithConstraintsScope, a caption string
 * and a TextStyle whenever the composer invokes it. flags is not content; it only supplies the
 * changed mask.
 */
package app.ui.components;

import kotlin.Unit;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ImageBannerContent implements Function2 {
    /**
     * This is the BoxWithConstraintsScope the caption call receives first.
     */
    public final BoxWithConstraintsScope imageSource;
    public final String caption;
    public final TextStyle style;
    public final int flags;

    public ImageBannerContent(final BoxWithConstraintsScope imageSource, final String caption, final TextStyle style, final int flags) {
        this.imageSource = imageSource;
        this.caption = caption;
        this.style = style;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        ((Integer)o2).intValue();
        // Bit 0 is set before the adjustment, so a captured flags of 0 reaches updateChangedFlags
        // as 1.
        final int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
        TileComposablesKt.captionText(this.imageSource, this.caption, this.style, composer, changed);
        return Unit.INSTANCE;
    }
}
