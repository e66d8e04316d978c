package ui.components

/** The app's colours (theme.AppColors), under the name these screens use. */
typealias AppColors = theme.AppColors
