package app.ui.theme

import androidx.compose.ui.graphics.Color

/** The app's colours (theme.AppColors), under the name these screens use. */
typealias AppColors = theme.AppColors

/** Main text colour on the dark background. */
val PrimaryTextColor = theme.PrimaryTextColor

/** Text inside a speech bubble. */
val BubbleTextColor = Color(0xFF1B1F3B)

/** Shadow under a speech bubble. */
val BubbleShadowColor = Color(0x40000000)
