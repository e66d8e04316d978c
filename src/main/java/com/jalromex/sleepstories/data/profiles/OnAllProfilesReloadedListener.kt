/*
 * Callback contract with one method that reports all profiles loaded successfully.
 */
package com.jalromex.sleepstories.data.profiles

interface OnAllProfilesReloadedListener {
    fun onAllProfilesLoadSuccess()
}
