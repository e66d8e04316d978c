/*
 * Account loading callbacks; each has an empty default body, so overriding any one is optional.
 */
package com.jalromex.sleepstories.data.profiles

interface OnAccountReloadedListener {
    fun onAccountLoadStarted() {}
    fun onAccountLoadSuccess() {}
    fun onAccountReloaded() {}
}
