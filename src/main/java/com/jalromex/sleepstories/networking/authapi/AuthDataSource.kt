package com.jalromex.sleepstories.networking.authapi

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoDevice
import com.jalromex.sleepstories.data.account.LoginRequest
import com.jalromex.sleepstories.networking.restapi.account.PasswordResetRequest

import kotlinx.coroutines.flow.Flow

import on.n_2

import ui.components.Resource

/**
 * getCurrentDevice is synchronous and nullable, so callers must handle null. The other calls
 * either suspend or return a stream.
 */
interface AuthDataSource {

    suspend fun loginWithPlaceholder(data: LoginRequest): Flow<Resource<String>>
    fun login(data: LoginRequest): n_2<String>
    suspend fun signOut(): Flow<Resource<Unit>>
    fun getDevices(): n_2<List<CognitoDevice>>
    fun getCurrentDevice(): CognitoDevice?
    suspend fun sendPasswordResetEmail(data: PasswordResetRequest): Flow<Resource<Unit>>
    suspend fun setNewPassword(userId: String, confirmationCode: String, newPassword: String): Result<Unit>
    suspend fun globalSignOut(): Result<Unit>
    fun removeDevice(device: CognitoDevice): n_2<Any>
}
