/*
 * Holds a button's label text and its action string as an immutable value pair.
 */
package com.jalromex.sleepstories.networking.restapi.content

data class ActionButtonResponse(val buttonLabel: String, val buttonAction: String)
