package app.ui2

/**
 * The drop tolerance of the puzzle, as the share of a cutout's size (the "05f" definition): half of
 * it is taken off each side of the target area before a drop is tested.
 */
class ScreenMetrics(val value: Double)
