/*
 * Converts a temporary-credentials network response into the domain model.
 */
@file:JvmName("TemporaryCredentialsKt")

package com.jalromex.sleepstories.domain.authentication

import com.jalromex.sleepstories.networking.restapi.authentication.TemporaryCredentialsResponse

import java.time.Instant

/**
 * createdMillis is the time this mapping runs, not a time taken from the response.
 */
fun TemporaryCredentialsResponse.toTemporaryCredentials() = TemporaryCredentials(
    email = email,
    password = password,
    createdMillis = Instant.now().toEpochMilli()
)
