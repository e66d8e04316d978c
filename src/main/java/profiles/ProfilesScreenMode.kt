package profiles

/** The profiles screen's first step (app.navroutes.ProfilesDestination) under the name these callers import. */
typealias ProfilesScreenMode = app.navroutes.ProfilesDestination
