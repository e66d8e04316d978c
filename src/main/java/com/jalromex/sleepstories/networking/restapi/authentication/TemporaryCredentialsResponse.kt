package com.jalromex.sleepstories.networking.restapi.authentication

/**
 * model for the temp user creation response
 * [email] the temp cognito email address
 * [password] the temp cognito password
 */
data class TemporaryCredentialsResponse(val email: String, val password: String)
