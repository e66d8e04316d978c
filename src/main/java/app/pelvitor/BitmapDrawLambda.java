/*
 * Holds the eleven arguments for MagnifierComposables.bitmapContent and replays that call each
 * time Compose invokes it with a Composer. This lets the bitmap content be recomposed with the
 * same values. Only the Composer comes from the caller; every other argument is fixed when the
 * object is built.
 */
package app.pelvitor;

import android.graphics.Bitmap;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import graphics.Color2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.IntOffset;

public final class BitmapDrawLambda implements Function2<Composer, Integer, Unit> {
    public final Modifier $modifier;
    public final boolean $selected;
    public final Color2 $color;
    public final Bitmap $moshlingImage;
    public final boolean $centerImage;
    public final Function0 $onPlace;
    public final boolean $centerEntity;
    public final IntOffset $offset;
    public final Function0 $onError;
    public final boolean $pressed;
    public final Function3 $icon;

    public BitmapDrawLambda(Modifier modifier, boolean selected, Color2 color, Bitmap moshlingImage, boolean centerImage, Function0 onPlace, boolean centerEntity, IntOffset offset, Function0 onError, boolean pressed, Function3 icon, int changed) {
        this.$modifier = modifier;
        this.$selected = selected;
        this.$color = color;
        this.$moshlingImage = moshlingImage;
        this.$centerImage = centerImage;
        this.$onPlace = onPlace;
        this.$centerEntity = centerEntity;
        this.$offset = offset;
        this.$onError = onError;
        this.$pressed = pressed;
        this.$icon = icon;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        // The caller's Integer is unboxed and its value dropped. The mask sent on comes from a
        // fixed constant, not from the caller.
        num.intValue();
        // updateChangedFlags adjusts the constant before bitmapContent receives it as that call's
        // changed mask.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(805306369);
        // Arguments follow the constructor order. Several neighbours share a type (three booleans,
        // two Function0), so a swap would still compile and would only show up at run time.
        MagnifierComposables.bitmapContent(this.$modifier, this.$selected, this.$color, this.$moshlingImage, this.$centerImage, this.$onPlace, this.$centerEntity, this.$offset, this.$onError, this.$pressed, this.$icon, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
