package mainscreen

/** The main screen's overlay switch (app.navigation3.BooleanListener, onToggle(shown)). */
typealias MainNavigator = app.navigation3.BooleanListener
