package com.jalromex.sleepstories.data.model

/**
 * The account's user: the login name, the email and the parent's first and last name.
 */
data class User(
    @JvmField val username: String?,
    @JvmField val email: String?,
    @JvmField val name: String?,
    @JvmField val lastName: String?,
)
