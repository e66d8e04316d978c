/*
 * Time units for cache refresh, where each unit is a fixed number of seconds multiplied by a
 * mutable count.
 */
package com.jalromex.sleepstories.data.filters

sealed interface RefreshInterval {
	var count: Int
	val seconds: Long

	/**
	 * For example, Hour(3) gives 3600 * 3 = 10800 seconds, and Year counts as 365 days.
	 */
	val lengthInSeconds: Long get() = seconds * count

	class Minute(override var count: Int = 1) : RefreshInterval {
		override val seconds: Long = 60
	}

	class Hour(override var count: Int = 1) : RefreshInterval {
		override val seconds: Long = 3600
	}

	class Day(override var count: Int = 1) : RefreshInterval {
		override val seconds: Long = 86400;
	}

	class Year(override var count: Int = 1) : RefreshInterval {
		override val seconds: Long = 31536000;
	}

	class Second(override var count: Int = 1) : RefreshInterval {
		override val seconds: Long = 1
	}
}
