package com.jalromex.sleepstories.data.platform

import app.config.StoreType

/*
 * Provides the platform variant.
 */
fun providePlatformVariant(): StoreType {
	// This is a fixed value, matching PlatformConfig.type being GOOGLE.
	return StoreType.GOOGLE
}
