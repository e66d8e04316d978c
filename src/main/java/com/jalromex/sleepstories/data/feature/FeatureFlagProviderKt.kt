/*
 * Priority levels that flag providers report, where a higher number wins.
 */
@file:JvmName("FeatureFlagProviderKt")

package com.jalromex.sleepstories.data.feature

const val HIGH_PRIORITY: Int = 3
const val LOW_PRIORITY: Int = 1
