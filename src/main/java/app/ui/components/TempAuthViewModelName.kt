package app.ui.components

/** DuplicateAccountViewModel under the name its Koin definition (TempAuthViewModelFactory) uses. */
typealias TempAuthViewModel = DuplicateAccountViewModel
