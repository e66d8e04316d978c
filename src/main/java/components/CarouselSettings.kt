package components

import androidx.compose.ui.unit.Dp
import app.tiles.FavouritesCarouselSettings

/** The favourites carousel's measurements, as the home screen names them (app.tiles.FavouritesCarouselSettings). */
typealias CarouselSettings = FavouritesCarouselSettings

/** The same from Compose units. */
fun CarouselSettings(screenWidth: Dp, itemWidthFactor: Float, swipeScale: Float, tileSpacing: Dp): CarouselSettings =
    FavouritesCarouselSettings(screenWidth.value, itemWidthFactor, swipeScale, tileSpacing.value)
