/*
 * Holds the whole state of the account settings screen as one immutable value. The view model
 * replaces the value with copies and the screen reads it. The show and trigger flags act as
 * one-shot navigation requests, while the hide flags decide which rows are built.
 */
package accountsettings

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
) {
    /**
     * The mask covers only the first seven fields, so hideManageDevices and
     * hideManageAccountSettings always keep the values from data. For example, mask 5 (1 + 4)
     * keeps data's isLoading and showEditAccount and takes every other covered field from the
     * arguments.
     */
    companion object {
        /**
         * copy for Java callers: each bit of mask, from isLoading (1) to showErrorToast (64), keeps
         * that field's current value instead of the one passed.
         */
        @JvmStatic
        fun copyWithMask(
            data: AccountSettingsViewData,
            isLoading: Boolean,
            showLogoutButton: Boolean,
            showEditAccount: Boolean,
            showManageDevices: Boolean,
            showSignUpScreen: Boolean,
            triggerSignOut: Boolean,
            showErrorToast: String?,
            mask: Int
        ): AccountSettingsViewData = data.copy(
            isLoading = if (mask and 1 != 0) data.isLoading else isLoading,
            showLogoutButton = if (mask and 2 != 0) data.showLogoutButton else showLogoutButton,
            showEditAccount = if (mask and 4 != 0) data.showEditAccount else showEditAccount,
            showManageDevices = if (mask and 8 != 0) data.showManageDevices else showManageDevices,
            showSignUpScreen = if (mask and 16 != 0) data.showSignUpScreen else showSignUpScreen,
            triggerSignOut = if (mask and 32 != 0) data.triggerSignOut else triggerSignOut,
            showErrorToast = if (mask and 64 != 0) data.showErrorToast else showErrorToast,
        )
    }
}
