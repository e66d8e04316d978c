package subscription

/** The subscribe screen type (com.jalromex.sleepstories.ui.subscribe.ScreenType) under the name these callers import. */
typealias ScreenType = com.jalromex.sleepstories.ui.subscribe.ScreenType
