/*
 * Holds a button's label text and its action string as one immutable value.
 */
package com.jalromex.sleepstories.domain.popups

data class ActionButton(
    val buttonLabel: String,
    val buttonAction: String,
)
