package utils

/** Dp and pixel conversions (ui.components.ScreenUnits), under the name these screens use. */
typealias DisplayUnits = ui.components.ScreenUnits
