/*
 * Caches the logged-in user's profile icons locally and serves them as a Single. getProfileIcons
 * calls load and then reads the stored list through dataReady. loadData fetches icons from
 * ProfilesRepository on the io scheduler and saves the result. When that fetch fails, handleError
 * uses any stored list before falling back to loadFailed.
 */
package com.jalromex.sleepstories.data.filters

import on.a

import android.os.Bundle
import android.os.Handler
import com.jalromex.sleepstories.data.account.AccountDataSource
import com.jalromex.sleepstories.data.model.config.AppConfig
import com.jalromex.sleepstories.data.model.profiles.CharacterIcon
import com.jalromex.sleepstories.data.profiles.ProfilesRepository
import io.reactivex.rxjava3.core.Single
import gh.a
import on.b
import on.e
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.internal.operators.single.SingleCreate
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber

class ProfileIconsCachingRepository(
	private val profileIconsStorageDataSource: ProfileIconsStorageDataSource,
	override val cachingDataSource: ProfileIconsCacheDataSource,
	val profilesRepository: ProfilesRepository,
	val accountDataSource: AccountDataSource,
	override val handler: Handler
) : CachingRepository(cachingDataSource, handler) {

	override val tag: String
		get() = "ProfileIconsCachingRepo"

	fun getProfileIcons(): Single<List<CharacterIcon>> {
		load()
		// Emits the cached icons once the data is ready, or the load error otherwise
		return SingleCreate<List<CharacterIcon>> { emitter ->
			dataReady({
				// A null stored list becomes an empty list, so the Single succeeds with no icons
				// rather than failing.
				val response = profileIconsStorageDataSource.getResponse() ?: emptyList()
				emitter.a(response)
			}, { e ->
				emitter.b(e ?: Throwable())
			})
		}
	}

	override fun resetCache() {
		// The stored list is cleared before the base reset, so shouldUpdateContent afterwards
		// returns true.
		profileIconsStorageDataSource.clear()
		super.resetCache()
	}

	override fun reload(appConfig: AppConfig?) {
		load()
	}

	override fun shouldUpdateContent(bundle: Bundle?): Boolean {
		val response = profileIconsStorageDataSource.getResponse()
		// The bundle is not passed on, and an empty store forces an update even when the base
		// check says no.
		return super.shouldUpdateContent(null) || response == null
	}

	override fun loadData(retryAttempt: Int, success: (() -> Unit)?, bundle: Bundle?) {
		// Without a logged-in account no request is made and the load is marked failed.
		if (!accountDataSource.getAccount().isLoggedIn()) {
			loadFailed()
			return
		}

		profilesRepository.getProfileIcons()
			.subscribeOn(Schedulers.io())
			.e(maxRetryAttempts.toLong())
			.b(
				ConsumerSingleObserver<List<CharacterIcon>>({
					profileIconsStorageDataSource.saveResponse(it)
					success?.invoke()
				}, {
					handleError(it, success)
				})
			)
	}

	fun handleError(error: Throwable, success: (() -> Unit)?) {
		val log = Timber.Forest
		log.tag(tag)
		log.d("Error loading profile: %s", error.message)
		// A failed fetch counts as failure only when nothing is stored; an older saved list still
		// lets success run.
		if (profileIconsStorageDataSource.getResponse() == null) {
			loadFailed()
		} else {
			success?.invoke()
		}
	}
}
