/*
 * Wraps a Story as a TileData tile whose type defaults to 4.
 */
package com.jalromex.sleepstories.domain

import android.annotation.SuppressLint

import com.jalromex.sleepstories.data.model.story.Story

@SuppressLint("ParcelCreator")
data class ProgramTileData (
    var story: Story,
    override val type: Int = 4,
) : TileData()
