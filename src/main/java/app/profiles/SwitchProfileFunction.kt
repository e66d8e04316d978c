/*
 * Switches the receiving ProfilesViewModel to the profile chosen in its UI state, first announcing
 * the start through profileSwitchStarted.
 */
package app.profiles

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.update
import util.plusAssign
import viewmodel.ProfilesViewModel

class SwitchProfileFunction(
    arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Unit {
    override fun invoke() {
        val thiz = receiver as ProfilesViewModel
        val state = thiz.uiState
        // Does nothing when no profile has been selected.
        val profile = (state.value.selectedProfile) ?: return

        // Cleared before the request, so a second call made while the switch is running returns
        // early at the null check.
        state.update { it.copy(selectedProfile = null) }
        thiz.profileSwitchStarted.onNext(Unit)

        // onProfileSwitched runs only on success; on error the selection is restored and the error printed.
        thiz.disposables += thiz.dataCacheManager.switchProfile(profile.id)
            .subscribe(
                { thiz.onProfileSwitched() },
                { exception ->
                    state.update { it.copy(selectedProfile = profile) }
                    exception.printStackTrace()
                }
            )
    }
}
