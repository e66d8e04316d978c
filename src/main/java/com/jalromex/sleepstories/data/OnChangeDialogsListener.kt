/*
 * Callback that receives a ShowDialogEvent to display.
 */
package com.jalromex.sleepstories.data

fun interface OnChangeDialogsListener {
    fun showDialog(event: ShowDialogEvent)
}
