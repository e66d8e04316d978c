/*
 * Download lifecycle states, with a converter from integer player codes.
 */
package com.jalromex.sleepstories.data.model

enum class DownloadState {
    QUEUED,
    IN_PROGRESS,
    COMPLETED,
    REMOVED,
    FAILED;

    companion object {
        // Maps ExoPlayer download state codes
        fun fromExoDownloadState(state: Int): DownloadState {
            // Codes 0 and 1 both give QUEUED; 7 and any unlisted code, even a negative one, give
            // IN_PROGRESS, so this never throws.
            return when (state) {
                0, 1 -> QUEUED
                2 -> IN_PROGRESS
                3 -> COMPLETED
                4 -> FAILED
                5 -> REMOVED
                7 -> IN_PROGRESS
                else -> IN_PROGRESS
            }
        }
    }
}
