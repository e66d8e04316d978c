/*
 * Holds every argument of one SearchFieldKt.FilterTextField call and repeats that call with the
 * same values whenever it is invoked with a Composer and an Integer. Three trailing ints are not
 * content. widthValue and heightValue become the two changed masks, and alphaValue is handed over
 * unchanged as the last argument. The incoming Integer is read and discarded, so the masks depend
 * only on the values captured at construction.
 */
package app.ui.components;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class CardContent implements Function2 {
    public final Modifier modifier;
    public final float elevation;
    public final float cornerRadius;
    public final String title;
    public final String subtitle;
    public final String imageUrl;
    public final boolean isClickable;
    public final Function1 onClick;
    public final int paddingStart;
    public final int paddingEnd;
    public final v1.q_2 shape;
    public final int backgroundColor;
    public final int contentColor;
    public final Function1 onLongClick;
    public final Function1 onDismiss;
    /**
     * Despite the name, invoke uses this only as the source of the first changed mask, after
     * setting its bit 0.
     */
    public final int widthValue;
    /**
     * Used only as the second changed mask, passed through updateChangedFlags with no extra bits.
     */
    public final int heightValue;
    /**
     * Forwarded untouched as FilterTextField's final int argument.
     */
    public final int alphaValue;

    public CardContent(final Modifier modifier, final float elevation, final float cornerRadius, final String title, final String subtitle, final String imageUrl, final boolean isClickable, final Function1 onClick, final int paddingStart, final int paddingEnd, final v1.q_2 shape, final int backgroundColor, final int contentColor, final Function1 onLongClick, final Function1 onDismiss, final int widthValue, final int heightValue, final int alphaValue) {
        this.modifier = modifier;
        this.elevation = elevation;
        this.cornerRadius = cornerRadius;
        this.title = title;
        this.subtitle = subtitle;
        this.imageUrl = imageUrl;
        this.isClickable = isClickable;
        this.onClick = onClick;
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
        this.shape = shape;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.onLongClick = onLongClick;
        this.onDismiss = onDismiss;
        this.widthValue = widthValue;
        this.heightValue = heightValue;
        this.alphaValue = alphaValue;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        ((Integer)o2).intValue();
        // OR-ing 0x1 sets bit 0 before the adjustment, so a captured 6 becomes 7 while 7 stays 7.
        final int changed = RecomposeScopeImplKt.updateChangedFlags(this.widthValue | 0x1);
        final int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.heightValue);
        // The order must match FilterTextField's parameter list exactly: the content values come
        // first, then the composer, then the two masks and alphaValue.
        SearchFieldKt.FilterTextField(this.modifier, this.elevation, this.cornerRadius, this.title, this.subtitle, this.imageUrl, this.isClickable, this.onClick, this.paddingStart, this.paddingEnd, this.shape, this.backgroundColor, this.contentColor, this.onLongClick, this.onDismiss, composer, changed, changed2, this.alphaValue);
        return Unit.INSTANCE;
    }
}
