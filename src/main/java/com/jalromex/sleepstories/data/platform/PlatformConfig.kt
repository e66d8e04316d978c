/*
 * Reports the store platform as GOOGLE and checks it for each activity: a nonzero code from
 * availability.b is logged with the code under the PlatformConfig tag, then availability.c is
 * called with the activity and the check returns false, while zero returns true.
 */
package com.jalromex.sleepstories.data.platform

import uc.b
import uc.c

import android.app.Activity
import com.jalromex.sleepstories.data.model.PlatformConfigDataSource
import com.jalromex.sleepstories.data.model.PlatformTypeEnum
import timber.log.Timber
import uc.d_2
import uc.e_2

class PlatformConfig : PlatformConfigDataSource {
	override val type = PlatformTypeEnum.GOOGLE

	override fun checkIfPlatformViable(activity: Activity): Boolean {
		val availability = d_2.e
		val gpsCode = availability.b(activity, e_2.a)
		// 0 means Google Play services are available
		return if (gpsCode != 0) {
			Timber.tag(TAG)
			Timber.d("Google Play services not available or need an update! resultCode:%d", gpsCode)
			availability.c(activity)
			false
		} else true
	}

	companion object {
		private const val TAG = "PlatformConfig"
	}
}
