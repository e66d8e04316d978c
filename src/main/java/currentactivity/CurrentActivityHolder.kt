package currentactivity

/** The holder of the activity in front (app.subscribe.ActivityReference, a Koin single). */
typealias CurrentActivityHolder = app.subscribe.ActivityReference
