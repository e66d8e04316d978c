/*
 * Display texts and image URLs for the home screen footer, all required.
 */
package com.jalromex.sleepstories.domain.home

data class HomeFooter(
    val title: String,
    val signText: String,
    val subtitle: String,
    val description: String,
    val moshlingImgUrl: String,
    val backgroundImgUrl: String
)
