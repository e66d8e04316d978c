/*
 * Holds an email and password pair with the epoch-millisecond time it was created.
 */
package com.jalromex.sleepstories.domain.authentication

data class TemporaryCredentials(
    val email: String,
    val password: String,
    val createdMillis: Long
)
