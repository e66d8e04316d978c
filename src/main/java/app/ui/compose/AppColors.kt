package app.ui.compose

/** The app's colours (theme.AppColors), under the name these screens use. */
typealias AppColors = theme.AppColors

/** Body text colour on the dark background. */
val TextColor = theme.TextColor
