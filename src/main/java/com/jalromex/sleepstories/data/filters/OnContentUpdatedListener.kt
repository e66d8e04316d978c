/*
 * Callback interface whose single method signals that content was updated.
 */
package com.jalromex.sleepstories.data.filters

interface OnContentUpdatedListener {
    fun onContentUpdated()
}
