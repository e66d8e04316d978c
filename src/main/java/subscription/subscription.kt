// Names under which FilterDispatch registers view models, joined to the classes those definitions build.
package subscription

typealias SubscriptionViewModel = app.subscribe.SubscribeViewModel
typealias SubscriptionPlansViewModel = app.settings.SettingsSubscriptionViewModel
