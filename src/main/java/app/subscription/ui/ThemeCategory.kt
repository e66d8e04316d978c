/*
 * Lists five theme categories, each pairing a drawable icon resource with the build-flavor value
 * string stored in code. The empty companion object allows companion extension members to be
 * declared for this enum elsewhere.
 */
package app.subscription.ui

import com.jalromex.sleepstories.R
import app.config.BuildFlavor

enum class ThemeCategory(val ico: Int, val code: String) {
    KIDS(R.drawable.ic_theme_kids, BuildFlavor.LISTEN.value),
    PLAY(R.drawable.ic_theme_play, BuildFlavor.PLAY.value),
    COLORING(R.drawable.ic_theme_coloring_world, BuildFlavor.COLORING_WORLD.value),
    FLUTTERCUP(R.drawable.ic_theme_fluttercup, BuildFlavor.MOSHI_COLORING_FLUTTERCUP.value),
    TODDLER(R.drawable.ic_theme_toddlers, BuildFlavor.MOSHI_DRAWING_TODDLERS.value);

    companion object
}
