// Names under which FilterDispatch registers view models, joined to the classes those definitions build.
package store

typealias SettingsStore = app.settings.SettingsStore
