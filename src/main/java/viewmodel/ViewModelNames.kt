// Names the screens call view models by, joined to the classes their Koin definitions build.
package viewmodel

typealias SettingsStore = app.settings.SettingsStore
typealias PreferencesViewModel = preferences.PreferencesViewModel
