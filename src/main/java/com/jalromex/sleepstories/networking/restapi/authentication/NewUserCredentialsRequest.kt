package com.jalromex.sleepstories.networking.restapi.authentication

/**
 * model for the new user creation request
 * [email] the new user's email address
 * [password] the new user's password
 */
data class NewUserCredentialsRequest(
    val email: String,
    val password: String,
    val analyticsOptIn: Boolean = false,
    val partnerUpdateOptIn: Boolean = false,
    val twilightUpdateOptIn: Boolean = false,
)
