/*
 * Callback invoked to start enabling notifications.
 */
package com.jalromex.sleepstories.data

fun interface OnEnableNotificationsListener {
  fun onEnableNotifications()
}
