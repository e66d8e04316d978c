/*
 * Contract for reading and removing stored story downloads, checking whether one is complete, and
 * reporting the storage space still available.
 */
package com.jalromex.sleepstories.data.download

import com.jalromex.sleepstories.data.model.MoshiDownload

interface DownloadStorageDataSource {
    fun getDownloads(): List<MoshiDownload>

    fun getDownload(id: String): MoshiDownload?

    fun deleteDownload(id: String)

    fun clearStorage()

    fun isDownloaded(id: String): Boolean

    fun getAvailableStorageSpaceBytes(): Long
}
