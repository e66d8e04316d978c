/*
 * Handles a tap on a profile for the receiving ProfilesViewModel. A tap on the current profile is
 * ignored. Otherwise the choice is stored and the switch dialog is shown, or the view model is
 * told that switching is not allowed.
 */
package app.profiles

import com.jalromex.sleepstories.data.model.profiles.BaseProfile
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.update
import viewmodel.ProfilesViewModel

class SelectProfileFunction(
    arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (BaseProfile) -> Unit {
    override fun invoke(p0: BaseProfile) {
        val thiz = receiver as ProfilesViewModel
        val profile = p0

        val equals = profile.id == thiz.currentProfile?.id
        if (equals) return

        // SwitchProfileFunction later reads selectedProfile to know which profile to switch to.
        if (thiz.canSwitchProfiles) {
            thiz.uiState.update { it.copy(selectedProfile = profile, showSwitchDialog = true) }
        } else {
            thiz.onSwitchNotAllowed()
        }
    }
}
