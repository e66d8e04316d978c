package app.navigation

/** Navigation reported to the main activity by its screens (MainActivity.navigate). */
sealed class NavigationEvent {
    /** The home screen is showing (sent on each of its resumes). */
    class FromHome : NavigationEvent()
}
