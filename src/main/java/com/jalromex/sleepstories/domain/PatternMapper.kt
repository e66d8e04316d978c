/*
 * Builds a domain ColoringPattern from a network response. It turns the pattern image and audio
 * file names into URLs through ContentStore, scoped by the archive id.
 */
package com.jalromex.sleepstories.domain

import com.jalromex.sleepstories.networking.restapi.interactive.ColoringPatternResponse

import app.assets.ContentStore

class PatternMapper {
    companion object {
        fun getPattern(
            assets: ContentStore,
            archiveId: String?,
            response: ColoringPatternResponse,
        ): ColoringPattern? {
            // Without an image, an audio file or an archive id the pattern cannot be resolved, so
            // null is returned instead of a partial object.
            if (
                response.patternImage == null ||
                response.audioFile == null ||
                archiveId == null
            ) {
                return null
            }
            // patternFilename keeps the unresolved image name next to the resolved
            // patternImagePath.
            return ColoringPattern(
                isFree = response.isFree,
                patternImagePath = assets.resolveUrl(
                    archiveId,
                    response.patternImage,
                ),
                patternFilename = response.patternImage,
                audioFilePath = assets.resolveUrl(
                    archiveId,
                    response.audioFile,
                ),
            )
        }
    }
}
