/*
 * Three session events with delays given in minutes, so THIRD gives 1,200,000 ms.
 */
package com.jalromex.sleepstories.data.analytics

enum class AppSessionEvent(private val delayMinutes: Int) {

    FIRST(5),
    SECOND(10),
    THIRD(20);

    val delay: Long
        get() = delayMinutes * 60 * 1000L
}
