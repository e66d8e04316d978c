/*
 * Contract for storing and clearing a cached content response together with a redeem popup index.
 */
package com.jalromex.sleepstories.data.filters

import com.jalromex.sleepstories.networking.restapi.content.ContentResponse

interface ContentStorageDataSource {
	val contentResponse: ContentResponse?
	val redeemPopupIndex: Int
	fun saveContentResponse(contentResponse: ContentResponse)
	fun clear()
	fun clearPopupIndex()
}
