package app.settings

/**
 * The name SubscriptionViewModelDefinition builds the settings subscription view model under; the
 * same constructor (account manager, subscription service manager).
 */
typealias SettingsSubscriptionViewModel = ManageSubscriptionViewModel
