/*
 * Abstracts saving, reading and clearing a single stored static content response, with reads
 * returning null when none is available.
 */
package com.jalromex.sleepstories.data.content

import com.jalromex.sleepstories.networking.restapi.content.ContentStaticResponse

interface ContentStaticStorageDataSource {
    fun saveContentResponse(contentResponse: ContentStaticResponse)
    fun getContentResponse(): ContentStaticResponse?
    fun clear()
}
