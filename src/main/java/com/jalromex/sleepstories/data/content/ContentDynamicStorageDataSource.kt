/*
 * Holds one dynamic content response: read it (nullable), replace it, or remove it.
 */
package com.jalromex.sleepstories.data.content

import com.jalromex.sleepstories.networking.restapi.content.ContentDynamicResponse

interface ContentDynamicStorageDataSource {

  fun getContentResponse(): ContentDynamicResponse?
  fun saveContentResponse(contentResponse: ContentDynamicResponse)
  fun clear()
}
