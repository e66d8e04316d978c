package com.jalromex.sleepstories.data.model

import android.app.Activity

/**
 * Each implementation reports one platform type and decides viability per activity.
 */
interface PlatformConfigInterface {
    /** checks whether the platform is viable for the given activity */
    fun checkIfPlatformViable(activity: Activity): Boolean

    /** informs which platform type the implementation is */
    fun getType(): PlatformTypeEnum
}
