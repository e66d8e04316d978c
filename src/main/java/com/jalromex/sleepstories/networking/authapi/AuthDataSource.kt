/*
 * Declares the authentication operations the app uses: login, sign-out, password reset and Cognito
 * device management. Results come in three styles: suspend Flow<Resource>, RxJava Observable and
 * suspend Result. getCurrentDevice is synchronous and may return null, so callers must collect,
 * subscribe or await according to each method.
 */
package com.jalromex.sleepstories.networking.authapi

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoDevice
import com.jalromex.sleepstories.data.account.LoginRequest
import com.jalromex.sleepstories.networking.restapi.account.PasswordResetRequest

import kotlinx.coroutines.flow.Flow

import io.reactivex.rxjava3.core.Observable

import ui.components.Resource

interface AuthDataSource {

    suspend fun loginWithPlaceholder(data: LoginRequest): Flow<Resource<String>>
    fun login(data: LoginRequest): Observable<String>
    suspend fun signOut(): Flow<Resource<Unit>>
    fun getDevices(): Observable<List<CognitoDevice>>
    fun getCurrentDevice(): CognitoDevice?
    suspend fun sendPasswordResetEmail(data: PasswordResetRequest): Flow<Resource<Unit>>
    suspend fun setNewPassword(userId: String, confirmationCode: String, newPassword: String): Result<Unit>
    suspend fun globalSignOut(): Result<Unit>
    fun removeDevice(device: CognitoDevice): Observable<Any>
}
