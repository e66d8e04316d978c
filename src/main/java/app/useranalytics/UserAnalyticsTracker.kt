package app.useranalytics

// The tracker that PolicyRegulationManager receives is the story completion composite.
typealias UserAnalyticsTracker = app.analytics4.CompositeTracker
