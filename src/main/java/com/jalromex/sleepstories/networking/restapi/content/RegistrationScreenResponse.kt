/*
 * Registration screen settings: title, button label, and whether it can be skipped.
 */
package com.jalromex.sleepstories.networking.restapi.content

data class RegistrationScreenResponse(
    val isSkippable: Boolean,
    val title: String,
    val buttonLabel: String,
)
