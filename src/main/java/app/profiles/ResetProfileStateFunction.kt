/*
 * Clears the edit-tile, switch-dialog, guest and offline-panel flags in the receiving
 * ProfilesViewModel's UI state and leaves every other field unchanged.
 */
package app.profiles

import kotlin.jvm.internal.FunctionReferenceImpl
import viewmodel.ProfilesViewModel

class ResetProfileStateFunction(
    arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Unit {
    override fun invoke() {
        val profileState = (receiver as ProfilesViewModel).uiState
        // Re-reads the state and retries until compareAndSet succeeds, so a write that lands
        // between the read and the set is kept rather than overwritten.
        while (true) {
            val expect = profileState.value

            if (profileState.compareAndSet(
                    expect,
                    expect.copy(
                        showEditTile = false,
                        showSwitchDialog = false,
                        isGuest = false,
                        showOfflinePanel = false,
                    )
                )
            ) {
                break
            }
        }
    }
}
