/*
 * Holds private timing constants in milliseconds, from one second up to one hour, plus a reconnect
 * count of five.
 */
package com.jalromex.sleepstories.networking.restapi.billing

private const val RECONNECT_TIMER_START_MILLISECONDS = 1L * 1000L
private const val RECONNECT_TIMER_MAX_TIME_MILLISECONDS = 1000L * 60L * 15L // 15 minutes
private const val RECONNECT_MAX_COUNT = 5
private const val SKU_DETAILS_REQUERY_TIME = 1000L * 60L * 60L // 1 hour
