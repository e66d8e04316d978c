/*
 * Holds the title and body text shown for a bedtime reminder.
 */
package com.jalromex.sleepstories.data.bedtimereminders

data class RemindersTexts(val title: String, val body: String)
