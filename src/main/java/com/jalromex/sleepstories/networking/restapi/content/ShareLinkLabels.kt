package com.jalromex.sleepstories.networking.restapi.content

import bh.e_2

/**
 * Both texts are nullable, so callers must handle either being absent.
 */
data class ShareLinkLabels(
    @e_2(name = "mainText") val mainText: String?,
    @e_2(name = "subject") val subject: String?
)
