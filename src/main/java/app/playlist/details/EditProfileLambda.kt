/*
 * Handles two callbacks by kind: refreshing the binding of a PlaylistDetailsFragment, or reacting
 * to the Resource result of an account operation on AccountViewModel. On Success it logs out
 * through the repository and passes Unit to logoutEvent. On Error it logs the throwable under the
 * EditProfileViewModel tag and passes the message to errorMessage.
 */
package app.playlist.details

import app.account.AccountViewModel
import app.databinding.PlaylistDetailsBindingBase
import app.home.LoadState
import com.jalromex.sleepstories.ui.library.playlist.PlaylistDetailsFragment
import ui.components.Resource
import timber.log.Timber

class EditProfileLambda(
    val kind: Int,
    val target: Any?
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val fragment = target as PlaylistDetailsFragment
            (fragment.binding as PlaylistDetailsBindingBase).refresh()
            Unit
        }
        else -> {
            val viewModel = target as AccountViewModel
            val resource = p1 as Resource<*>
            // Success and Error both pass FINISHED to loadState; any other Resource subtype falls
            // through and changes nothing.
            if (resource is Resource.Success) {
                viewModel.accountRepository.logout()
                viewModel.logoutEvent.i(Unit)
                viewModel.loadState.i(LoadState.FINISHED)
            } else if (resource is Resource.Error) {
                val log: Timber.Forest = Timber.Forest
                log.tag("EditProfileViewModel")
                val error = resource.error
                log.e(error)
                viewModel.loadState.i(LoadState.FINISHED)
                // A null error or message becomes the string "null" through toString.
                viewModel.errorMessage.i((error?.message).toString())
            }
            Unit
        }
    }
}
