/*
 * Contract pairing a platform type with a viability check against an Activity.
 */
package com.jalromex.sleepstories.data.model

import android.app.Activity

interface PlatformConfigDataSource {
    val type: PlatformTypeEnum
    fun checkIfPlatformViable(activity: Activity): Boolean
}
