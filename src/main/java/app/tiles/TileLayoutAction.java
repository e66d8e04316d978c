/*
 * Composable content lambda that redraws FavouritesCarousel.FavouriteTile with the captured
 * carousel settings, tile size and Density, the TileData, and the click and long-click callbacks.
 */
package app.tiles;

import com.jalromex.sleepstories.domain.TileData;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.unit.Density;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TileLayoutAction implements Function2 {
    public final FavouritesCarouselSettings settings;
    public final float size;
    public final Density density;
    public final TileData tileData;
    public final Function1 onClick;
    public final Function1 onLongClick;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The arguments follow the constructor's order, and the changed mask is the force bit 1
        // passed through updateChangedFlags.
        FavouritesCarousel.FavouriteTile(this.settings, this.size, this.density, this.tileData, this.onClick, this.onLongClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }

    public TileLayoutAction(FavouritesCarouselSettings optionSetting, float f, Density density, TileData tileData, Function1 onClick, Function1 onLongClick, int i) {
        this.settings = optionSetting;
        this.size = f;
        this.density = density;
        this.tileData = tileData;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
    }
}
