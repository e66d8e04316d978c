/*
 * Callback pair that reports when a search load starts and when it succeeds.
 */
package com.jalromex.sleepstories.data.search

interface OnSearchReloadedListener {
    fun onSearchLoadSuccess()
    fun onSearchLoadStarted()
}
