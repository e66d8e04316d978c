package app.coloring

/**
 * The colouring view model under the name the activities, the colouring screens and its Koin
 * definition (InteractivesViewModelFactory2) call it by.
 */
typealias ColoringViewModel = ColoringV2ViewModel
