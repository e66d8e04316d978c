/*
 * Parcelable collection model holding display fields, its resolved stories and an optional
 * moshlingUrl.
 */
package com.jalromex.sleepstories.domain.content

import android.os.Parcelable

import com.jalromex.sleepstories.data.model.story.Story

import kotlinx.parcelize.Parcelize

/**
 * stories defaults to an empty list when not passed.
 */
@Parcelize
data class MoshiCollection(
    val id: String,
    val name: String,
    val primaryColour: String,
    val imageUrl: String,
    val isNew: Boolean,
    val stories: List<Story>  = emptyList(),
    val moshlingUrl: String?
): Parcelable
