/*
 * Decides what happens to an incoming deeplink uri. A null uri or a forced update hands null to
 * deeplinkResult. For a logged-in user, it waits for the account Single and passes the uri on
 * success or null on error. For a logged-out user, only reset-password links reach
 * resetPasswordEvent. The account subscription's observer is kept so onCleared can dispose it.
 */
package app.deeplink

import on.a

import android.net.Uri

import androidx.lifecycle.ViewModel

import io.reactivex.rxjava3.internal.operators.single.SingleObserveOn

import com.jalromex.sleepstories.data.DataCacheManager
import com.jalromex.sleepstories.data.DeeplinkInMemoryDatasource
import com.jalromex.sleepstories.data.account.AccountManager
import com.jalromex.sleepstories.data.filters.AccountCachingRepository
import com.jalromex.sleepstories.data.general.AppInfoRepository
import com.jalromex.sleepstories.data.profiles.CurrentProfileIdInMemoryDataSource

import ui.components.LiveEvent

import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import on.b
import io.reactivex.rxjava3.internal.disposables.DisposableHelper
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class DeeplinkViewModel(
    private val dataCacheManager: DataCacheManager,
    private val appInfoRepository: AppInfoRepository,
    private val accountManager: AccountManager,
    private val accountRepository: AccountCachingRepository,
    val deeplinkDatasource: DeeplinkInMemoryDatasource,
    private val profileIdDatasource: CurrentProfileIdInMemoryDataSource,
) : ViewModel() {

    val resetPasswordEvent = LiveEvent<Uri>()
    val deeplinkResult = LiveEvent<Uri?>()

    /**
     * Only the most recent observer is kept for onCleared.
     */
    private var disposable: ConsumerSingleObserver<*>? = null

    override fun onCleared() {
        disposable?.let { DisposableHelper.dispose(it) }
    }

    fun handleDeeplink(uri: Uri?) {
        if (uri == null) {
            deeplinkResult.i(null)
            return
        }

        // This is recorded before the force-update check, so it stays set even when the link is
        // dropped.
        appInfoRepository.setStartedViaDeepLink(true)
        if (appInfoRepository.shouldForceUpdate()) {
            deeplinkResult.i(null)
            return
        }
        // The account value is ignored; it only gates whether the original uri or null goes to
        // deeplinkResult.
        if (accountManager.isLoggedIn) {
            val observer = ConsumerSingleObserver<Any?>(
                { deeplinkResult.i(uri) },
                { deeplinkResult.i(null) }
            )
            // subscribeOn moves the account loading to the io scheduler, and SingleObserveOn
            // brings both callbacks back to the main thread.
            SingleObserveOn(accountRepository.account.subscribeOn(Schedulers.io()), AndroidSchedulers.mainThread()).b(observer)
            disposable = observer
        } else {
            // Last path segment, cut before any query characters
            when (uri.toString().split('/').lastOrNull()?.let { Regex("[^(\\?=&) ]*").find(it) }?.value) {
                "reset-password" -> {
                    // For example, a/b/reset-password?x=1 gives the last segment
                    // reset-password?x=1. Its leading match stops at '?', which leaves
                    // reset-password. Any other value sends null to deeplinkResult.
                    resetPasswordEvent.i(uri)
                }
                else -> deeplinkResult.i(null)
            }

        }

    }


}
