package ui

/** The puzzle's name for ScreenUnits, which converts dp to pixels with the screen density. */
typealias DpConverter = ui.components.ScreenUnits
