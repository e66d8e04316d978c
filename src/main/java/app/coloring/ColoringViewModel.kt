package app.coloring

/**
 * The colouring view model (class ColoringViewModel, in ColoringV2ViewModel.kt) under the name its
 * download helpers and error handler call it by.
 */
typealias ColoringV2ViewModel = ColoringViewModel
