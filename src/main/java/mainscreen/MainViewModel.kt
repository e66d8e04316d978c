package mainscreen

/** The main screen's view model (app.navigation3.MainActivityViewModel). */
typealias MainViewModel = app.navigation3.MainActivityViewModel
