package accountsettings

/**
 * Defaults mean not loading, log out visible, and no navigation or toast pending.
 */
data class AccountSettingsViewData(
    val isLoading: Boolean = false,
    val showLogoutButton: Boolean = true,
    val showEditAccount: Boolean = false,
    val showManageDevices: Boolean = false,
    val showSignUpScreen: Boolean = false,
    val triggerSignOut: Boolean = false,
    val showErrorToast: String? = null,
    val hideManageDevices: Boolean = false,
    val hideManageAccountSettings : Boolean = false
)
