/*
 * Declares a single no-argument callback, `onContentUpdated`, for implementers to receive.
 */
package com.jalromex.sleepstories.data.filters

interface OnContentUpdateListener {
    fun onContentUpdated()
}
