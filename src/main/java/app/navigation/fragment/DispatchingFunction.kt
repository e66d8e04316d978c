/*
 * Routes one callback argument to one of three handlers chosen by kind. Kind 0 wraps a navigator
 * and an entry in an EntryLifecycleObserver. Kind 1 applies an account result to the
 * AccountViewModel's repository and its observable fields. Any other kind shows a favorites toast
 * on a CategoriesFragment. The types of target and value must match kind, or the casts throw a
 * ClassCastException.
 */
package app.navigation.fragment

import androidx.navigation.fragment.FragmentNavigator
import app.account.AccountViewModel
import app.home.LoadState
import app.settings.Result2
import app.ui.common.ToastFactory2
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.data.account.AccountInfo
import com.jalromex.sleepstories.data.model.User
import com.jalromex.sleepstories.data.model.network.AccountResponse
import com.jalromex.sleepstories.data.model.network.UserResponse
import com.jalromex.sleepstories.ui.content.categories.CategoriesFragment
import timber.log.Timber
import navigation.CacheErrorConsumer

/**
 * Single-argument callback whose behaviour is selected by [kind]; [target] is the object it acts on.
 */
class DispatchingFunction(
    val kind: Int,
    val target: Any
) : (Any?) -> Any? {

    /**
     * Returns the new observer for kind 0, and Unit for every other kind.
     */
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val navigator = target as FragmentNavigator
                val entry = value as CacheErrorConsumer
                return EntryLifecycleObserver(navigator, entry)
            }
            1 -> {
                val viewModel = target as AccountViewModel
                val result = value as Result2<*>
                val success = result.isSuccess
                val error = result.error
                // Success is checked before isLoading, so a result flagged as both is handled as a
                // success.
                if (success) {
                    val userResponse: UserResponse? = (result.data as AccountResponse).userResponse
                    // A successful response with no user still signals profileUpdated; only the
                    // repository and tracker updates are skipped.
                    if (userResponse != null) {
                        val info = AccountInfo.Companion.Builder().userData(userResponse).build()
                        viewModel.accountRepository.updateProfileInfo(info)
                        viewModel.accountRepository.updateUser(
                            User(
                                userResponse.username,
                                userResponse.email,
                                userResponse.name,
                                userResponse.lastName
                            )
                        )
                        viewModel.iterableTracker.updateIterableEmail(userResponse.iterableEmailId)
                    }
                    viewModel.profileUpdated.setValue(Unit)
                } else if (result.isLoading) {
                    viewModel.loadState.setValue(LoadState.LOADING)
                } else {
                    // On failure, logs the error under the EditProfileViewModel tag, marks loading
                    // finished and publishes the error message; a null message becomes the text
                    // "null" through toString.
                    Timber.tag("EditProfileViewModel")
                    Timber.e(error)
                    viewModel.loadState.setValue(LoadState.FINISHED)
                    viewModel.errorMessage.setValue(error.message.toString())
                }
                return Unit
            }
            else -> {
                val fragment = target as CategoriesFragment
                // True means the item was added to favorites and false that it was removed, which
                // selects the toast text.
                if (value as Boolean) {
                    ToastFactory2.show(
                        fragment.requireView(),
                        fragment.getString(R.string.add_to_favorites_success),
                        -1
                    )
                } else {
                    ToastFactory2.show(
                        fragment.requireView(),
                        fragment.getString(R.string.remove_from_favorites_success),
                        -1
                    )
                }
                return Unit
            }
        }
    }
}
