/*
 * Wraps the authentication and account-profile data sources for callers. The suspend methods turn
 * thrown exceptions into error values, either Resource.ContentError or a failed Result; most of
 * them switch to the IO dispatcher. The Rx methods emit a loading item first and then a success or
 * error item. A successful login stores the returned token through the app info data source, and
 * device lists from the profile source are flagged with the device the auth source reports as
 * current.
 */
package com.jalromex.sleepstories.data.account

import on.a
import on.startWith

import com.google.android.gms.internal.cast.p1_2
import com.jalromex.sleepstories.data.general.AppInfoDataSource
import com.jalromex.sleepstories.data.model.DeviceInfo
import com.jalromex.sleepstories.networking.authapi.AuthDataSource
import com.jalromex.sleepstories.networking.restapi.account.PasswordResetRequest
import timber.log.Timber
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import io.reactivex.rxjava3.core.Observable
import response.ApiResponse
import app.account.nav.BedtimeReminderResult
import ui.components.Resource

class AuthRepository(
    private val authDataSource: AuthDataSource,
    private val accountProfileDataSource: AccountProfileDataSource,
    private val appInfoDataSource: AppInfoDataSource,
) {

    /**
     * Only a Resource.Success with non-null data stores a token. Any exception thrown while
     * calling or converting becomes a ContentError, so callers get an error value instead of a
     * thrown exception.
     */
    suspend fun loginNew(data: LoginRequest): Resource<String> {
        return withContext(Dispatchers.IO) {
            try {
                p1_2.h(authDataSource.loginWithPlaceholder(data)).also {
                    if (it is Resource.Success) it.data?.let { appInfoDataSource.saveAuthToken(it) }
                }
            } catch (e: Exception) {
                Resource.ContentError("Error occurred while logging in", cause = e)
            }
        }
    }

    suspend fun signOut(): Resource<Unit> {
        return withContext(Dispatchers.IO) {
            try {
                p1_2.h(authDataSource.signOut())
            } catch (e: Exception) {
                Resource.ContentError("Error occurred while signing out", cause = e)
            }
        }
    }

    suspend fun sendPasswordResetEmail(request: PasswordResetRequest): Resource<Unit> {
        return withContext(Dispatchers.IO) {
            try {
                p1_2.h(authDataSource.sendPasswordResetEmail(request))
            } catch (e: Exception) {
                Resource.ContentError("Error occurred while logging in", cause = e)
            }
        }
    }

    /**
     * runCatching wraps the getOrThrow call, so a failed Result from the data source, or anything
     * thrown, comes back as a failed Result instead of propagating.
     */
    suspend fun globalSignOut(): Result<Unit> {
        return runCatching {
            Timber.tag("test")
            Timber.d("signing out of all devices")
            authDataSource.globalSignOut().getOrThrow()
        }
    }

    suspend fun setNewPassword(userId: String, confirmationCode: String, newPassword: String): Result<Unit> {
        return runCatching {
            withContext(Dispatchers.IO) {
                authDataSource.setNewPassword(userId, confirmationCode, newPassword).getOrThrow()
            }
        }
    }

    /**
     * Null entries from the profile source are dropped before conversion. Subscribers first get
     * the loading item from startWith. onErrorReturn then replaces an upstream error with a final
     * failure item, which completes the stream.
     */
    fun getDevices(): Observable<ApiResponse> =
        accountProfileDataSource.getDevices()
            .map { devices ->
                devices.mapNotNull { profileDevice -> profileDevice?.let { DeviceInfo.fromProfileDevice(it) } }
                    .markCurrentDeviceInList()
                    .let { deviceList ->
                        ApiResponse(
                            isLoading = false,
                            isSuccess = true,
                            error = null,
                            data = deviceList,
                        )
                    }
            }
            .onErrorReturn {
                ApiResponse(
                    isLoading = false,
                    isSuccess = false,
                    error = it,
                    data = null
                )
            }
            .startWith(
                ApiResponse(
                    isLoading = true,
                    isSuccess = false,
                    error = null,
                    data = null,
                )
            )

    /**
     * Changes the elements in place and returns the same list. Only the first element equal to the
     * current device is flagged, and none is flagged when the current device is null or not in the
     * list.
     */
    private fun List<DeviceInfo>.markCurrentDeviceInList(): List<DeviceInfo> =
        apply {
            val currentDevice = getCurrentDevice()
            find { it == currentDevice }?.isCurrent = true
        }

    /**
     * Finds the auth source's device whose deviceKey matches the given id and removes it. Each
     * emission of that removal maps to a success result; the loading item comes first, and errors
     * are turned into a result by fromError.
     */
    fun removeDevice(deviceInfo: DeviceInfo): Observable<BedtimeReminderResult> {
        return authDataSource.getDevices().flatMap { list ->
            list.find { it.deviceKey == deviceInfo.id }?.let {
                authDataSource.removeDevice(it)
            }!!
        }
            .map {
                BedtimeReminderResult(
                    isLoading = false,
                    isSuccess = true,
                    error = null
                )
            }
            .onErrorReturn { BedtimeReminderResult.fromError(it) }
            .startWith(BedtimeReminderResult(isLoading = true, isSuccess = false, null))
    }

    /**
     * Converts the auth source's current device, returning null when it reports none.
     */
    private fun getCurrentDevice(): DeviceInfo? {
        return authDataSource.getCurrentDevice()?.let { DeviceInfo.fromCognitoDevice(it) }
    }
}
