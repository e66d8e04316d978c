/*
 * Integer codes for a dialog's display state: not shown yet, show, already seen.
 */
package com.jalromex.sleepstories.data.account

object DialogState {
    const val NOT_SHOWN_YET = 0
    const val SHOW = 1
    const val ALREADY_SEEN = 2
}
