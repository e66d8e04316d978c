/*
 * Keeps the logged-in user's account response in AccountStorageDataSource and refreshes it under
 * CachingRepository's timing rules. loadData fetches the account on the io scheduler, saves a
 * successful response and reports completion through the success callback, while errors fall back
 * to any previously stored response. Callers read the cache in one of two ways: account, an Rx
 * Single, or getAccountNew, a suspend function. Each of them waits on the base class's data-ready
 * signal before wrapping storage in an AccountCache.
 */
package com.jalromex.sleepstories.data.filters

import on.a

import android.os.Bundle
import android.os.Handler
import com.jalromex.sleepstories.data.account.AccountDataSource
import com.jalromex.sleepstories.data.account.AccountInfo
import com.jalromex.sleepstories.data.account.AccountRepository
import com.jalromex.sleepstories.data.model.config.AppConfig
import ui.components.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import on.e
import gh.a
import on.b
import com.jalromex.sleepstories.data.account.account
import com.jalromex.sleepstories.data.model.isLoggedIn
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.internal.operators.single.SingleCreate
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber

class AccountCachingRepository(
    val accountStorageDataSource: AccountStorageDataSource,
    override val cachingDataSource: AccountCacheDataSource,
    val accountRepository: AccountRepository,
    val accountDataSource: AccountDataSource,
    override val handler: Handler,
) : CachingRepository(cachingDataSource, handler = handler) {

    /**
     * Storage is cleared before the base reset, so shouldUpdateContent then sees a null response
     * and requests a reload whatever the base timing says.
     */
    override fun resetCache() {
        accountStorageDataSource.clear()
        super.resetCache()
    }

    override val tag: String get() = "AccountCachingRepo"

    override fun loadData(retryAttempt: Int, success: (() -> Unit)?, bundle: Bundle?) {
        // Logged-out users trigger no request and loadFailed is reported instead.
        if (accountDataSource.account.isLoggedIn) {
            accountRepository.getAccount()
                .subscribeOn(Schedulers.io())
                .e(maxRetryAttempts.toLong())
                .b(
                    ConsumerSingleObserver(
                        {
                            // Loading results are ignored, so storage and callbacks act only on a
                            // final state. A result that is neither successful nor loading is
                            // routed to handleError.
                            if (it.isSuccess) {
                                accountStorageDataSource.saveResponse(it.data!!)
                                success?.invoke()
                            } else if (!it.isLoading) {
                                handleError(it.error, success)
                            }
                        },
                        { handleError(it, success) },
                    ),
                )
        } else {
            loadFailed()
        }
    }

    /**
     * Each subscription builds a new emitter. A null error from dataReady's failure callback is
     * replaced by a bare Throwable, so the Single always fails with something.
     */
    val account: Single<AccountCache>
        get() = SingleCreate<AccountCache> { emitter ->
            dataReady({ emitter.a(AccountCache(accountStorageDataSource)) }, { emitter.b(it ?: Throwable()) })
        }

    /**
     * Runs on Dispatchers.IO. A null AccountInfo, from a missing response or missing user data,
     * becomes ContentError rather than a thrown error. So does any exception from awaitDataReady.
     */
    suspend fun getAccountNew(): Resource<AccountInfo> = withContext(Dispatchers.IO) {
        try {
            awaitDataReady()
            val account = AccountCache(accountStorageDataSource)
            if (account.account == null) {
                Resource.ContentError("Error loading profile, account cache is null")
            } else {
                Resource.Success(account.account, null, null)
            }
        } catch (e: Exception) {
            Resource.ContentError("Error loading profile", throwable = e)
        }
    }

    /**
     * A failed refresh still counts as success when an older response is stored, so callers keep
     * the stale account. loadFailed is reported only when nothing is stored.
     */
    private fun handleError(error: Throwable?, success: (() -> Unit)?) {
        val logger = Timber.Forest
        logger.tag(tag)
        logger.d("Error loading profile: %s", error?.message)
        if (accountStorageDataSource.getResponse() == null) {
            loadFailed()
        } else {
            success?.invoke()
        }
    }

    override fun reload(appConfig: AppConfig?) {
        // Nothing to do
    }

    /**
     * The bundle is not passed to the base check. An update is forced whenever no response is
     * stored, for example right after resetCache.
     */
    override fun shouldUpdateContent(bundle: Bundle?): Boolean {
        val response = accountStorageDataSource.getResponse()
        return super.shouldUpdateContent(null) || response == null
    }
}
