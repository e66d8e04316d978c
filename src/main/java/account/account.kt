// Names under which FilterDispatch registers view models, joined to the classes those definitions build.
package account

typealias AccountDeletionViewModel = accountsettings.AccountSettingsViewModel
typealias AccountDetailsViewModel = accountsettings.AccountPolicyViewModel
