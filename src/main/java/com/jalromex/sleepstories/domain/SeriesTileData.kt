/*
 * Holds a list of stories with the series name, description, id and new flag as a tile whose type
 * defaults to 7.
 */
package com.jalromex.sleepstories.domain

import android.annotation.SuppressLint
import com.jalromex.sleepstories.data.model.story.Story

@SuppressLint("ParcelCreator")
data class SeriesTileData(
    var stories: List<Story>,
    var name: String,
    var description: String,
    override var id: String,
    var isNew: Boolean,
    override val type: Int = 7
) : TileData()
