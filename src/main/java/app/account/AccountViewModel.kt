package app.account

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import app.analytics.ServiceLocator
import app.home.LoadState
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.util.isValidEmail
import app.util.isValidName
import com.jalromex.sleepstories.data.account.AccountInfo
import com.jalromex.sleepstories.data.account.AccountManager
import com.jalromex.sleepstories.data.account.AccountRepository
import com.jalromex.sleepstories.data.billing.SubscriptionRepository
import com.jalromex.sleepstories.data.gdpr.AnalyticIdUploadManager
import com.jalromex.sleepstories.data.model.PlatformConfigDataSource
import com.jalromex.sleepstories.data.model.User
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import ui.components.Resource

/**
 * The account screen of EditProfileActivity (AccountContent / AccountScreen): the user's first
 * name, last name and e-mail, saved through AccountRepository.updateAccount, and the account
 * deletion. EditProfileActivity seeds user and the subscription flag from the account manager
 * before the screen is shown. Built by SubscriptionViewModelFactory2.
 */
class AccountViewModel(
    private val accountRepository: AccountRepository,
    val analytics: ServiceLocator,
    analyticIdUploadManager: AnalyticIdUploadManager,
    val accountManager: AccountManager,
    subscriptionRepository: SubscriptionRepository,
    platformConfigDataSource: PlatformConfigDataSource,
) : ViewModel() {

    private val disposables = CompositeDisposable()

    var user: User? = null
    var isSubscriptionValid: Boolean = false

    val subscriptionValidEvents = MutableLiveData<Boolean>()
    val userEvents = MutableLiveData<User>()
    val errorEvents = MutableLiveData<String>()
    /** Unit when the screen is to be left: closed, or the account deleted. */
    val navigationEvents = MutableLiveData<Unit>()

    /** The delete dialog words itself for a subscriber (contact us) while this is true. */
    val isSubscribed: Flow<Boolean> = subscriptionValidEvents.asFlow()

    private val _enableSave = MutableStateFlow<Boolean?>(false)
    val enableSave: StateFlow<Boolean?> = _enableSave
    private val _loadingStatus = MutableStateFlow<LoadState?>(null)
    val loadingStatus: StateFlow<LoadState?> = _loadingStatus
    private val _showError = MutableStateFlow<String?>(null)
    val showError: StateFlow<String?> = _showError

    // The edited values; each starts from the seeded user until the field is changed.
    private var name: String? = null
    private var lastName: String? = null
    private var email: String? = null

    private fun currentName() = name ?: user?.name.orEmpty()
    private fun currentLastName() = lastName ?: user?.lastName.orEmpty()
    private fun currentEmail() = email ?: user?.email.orEmpty()

    fun onNameChanged(value: String) {
        name = value
    }

    fun onLastNameChanged(value: String) {
        lastName = value
    }

    fun onEmailChanged(value: String) {
        email = value
    }

    /**
     * Save is enabled when all three fields are valid and at least one differs from the user.
     */
    fun checkFormValidity() {
        val changed = currentName() != user?.name.orEmpty() ||
            currentLastName() != user?.lastName.orEmpty() ||
            currentEmail() != user?.email.orEmpty()
        _enableSave.value = changed && isValidName(currentName()) && isValidName(currentLastName()) &&
            isValidEmail(currentEmail())
    }

    /**
     * Sends the three fields; on success the account manager keeps the new user and save is
     * disabled again, on failure the error message is shown.
     */
    fun save() {
        val profile = AccountInfo.Companion.Builder()
            .name(currentName().trim())
            .lastName(currentLastName().trim())
            .email(currentEmail().trim())
            .build()
        _showError.value = null
        disposables.add(
            accountRepository.updateAccount(profile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { result ->
                    when {
                        result.isLoading -> _loadingStatus.value = LoadState.LOADING
                        result.isSuccess -> {
                            val saved = User(user?.username, profile.email, profile.name, profile.lastName)
                            accountManager.updateUser(saved)
                            user = saved
                            name = null
                            lastName = null
                            email = null
                            _enableSave.value = false
                            _loadingStatus.value = LoadState.FINISHED
                            userEvents.value = saved
                        }
                        else -> {
                            val message = result.error?.message.orEmpty()
                            _loadingStatus.value = LoadState.FINISHED
                            _showError.value = message
                            errorEvents.value = message
                        }
                    }
                },
        )
    }

    /**
     * Deletes the account; once the server confirms, the user is logged out and the screen left.
     */
    fun deleteAccount() {
        _showError.value = null
        _loadingStatus.value = LoadState.LOADING
        disposables.add(
            accountRepository.deleteAccount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    _loadingStatus.value = LoadState.FINISHED
                    if (result is Resource.Success) {
                        accountManager.logout()
                        navigationEvents.value = Unit
                    } else {
                        val message = result.message.orEmpty()
                        _showError.value = message
                        errorEvents.value = message
                    }
                }, { error ->
                    val message = error.message.orEmpty()
                    _loadingStatus.value = LoadState.FINISHED
                    _showError.value = message
                    errorEvents.value = message
                }),
        )
    }

    fun close() {
        navigationEvents.value = Unit
    }

    override fun onCleared() {
        disposables.dispose()
    }
}
