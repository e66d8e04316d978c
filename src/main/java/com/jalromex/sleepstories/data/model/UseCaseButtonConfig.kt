/*
 * One selectable use-case button, pairing its id, title and image with its explanation dialog.
 */
package com.jalromex.sleepstories.data.model

data class UseCaseButtonConfig(
    val id: String,
    val title: String,
    val imageUrl: String,
    val explanationDialog: ExplanationDialogConfig
)
