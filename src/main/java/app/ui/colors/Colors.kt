package app.ui.colors

import androidx.compose.ui.graphics.Color

/** color with its alpha replaced (CollectionComponents.withAlpha), under the name the onboarding screens import. */
fun withAlpha(alpha: Float, color: Color): Color = app.search.ui.CollectionComponents.withAlpha(alpha, color)
