package com.jalromex.sleepstories.data.billing

// try to reconnect a billing client
private const val RECONNECT_TIMER_START_MILLISECONDS = 1000L
/**
 * 15 * 60 * 1000 = 900,000 ms, which is fifteen minutes.
 */
private const val RECONNECT_TIMER_MAX_TIME_MILLISECONDS = 15 * 60 * 1000L
private const val RECONNECT_MAX_COUNT = 5

// try to requery product details after timer
private const val SKU_DETAILS_REQUERY_TIME = 60 * 60 * 1000L
