package app.playlist.details

/** The activity-scoped parental gate view model, under the name its Koin factory and callers use. */
typealias StorySelector = parentalgate.ParentalGateViewModel
