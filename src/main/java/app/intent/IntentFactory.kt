package app.intent

// The player intent factory (app.navigation.IntentFactory) under the name some callers import.
typealias IntentFactory = app.navigation.IntentFactory
