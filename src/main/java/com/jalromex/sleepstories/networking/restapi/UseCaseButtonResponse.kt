/*
 * Moshi model of one use-case button whose weCanHelpScreen JSON field becomes explanationDialog.
 */
package com.jalromex.sleepstories.networking.restapi

import com.squareup.moshi.Json

data class UseCaseButtonResponse(
        val id: String,
        val title: String? = null,
        val imageUrl: String? = null,
        @Json(name = "weCanHelpScreen") val explanationDialog: ExplanationDialogResponse
)
