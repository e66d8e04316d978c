// Names under which FilterDispatch registers view models, joined to the classes those definitions build.
package featureflags

typealias FeatureFlagsViewModel = app.settings.DevToolsViewModel
