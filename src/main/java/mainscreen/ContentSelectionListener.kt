package mainscreen

/** Told when content is picked together with its origin (app.navigation3.OriginListener, which screens look for on their activity). */
typealias ContentSelectionListener = app.navigation3.OriginListener
