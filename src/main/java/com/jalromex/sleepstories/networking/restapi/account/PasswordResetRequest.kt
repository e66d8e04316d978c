/*
 * Request body carrying only the email address for a password reset.
 */
package com.jalromex.sleepstories.networking.restapi.account

data class PasswordResetRequest(
    val email: String
)
