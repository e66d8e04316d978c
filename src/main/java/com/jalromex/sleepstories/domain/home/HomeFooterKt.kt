/*
 * Maps the footer response field by field into HomeFooter, and only the response's sign field is
 * renamed, to signText.
 */
package com.jalromex.sleepstories.domain.home

import com.jalromex.sleepstories.networking.restapi.content.ClientHomeFooterResponse

fun ClientHomeFooterResponse.toHomeFooter() = HomeFooter(
    title = title,
    signText = sign,
    subtitle = subtitle,
    description = description,
    moshlingImgUrl = moshlingImgUrl,
    backgroundImgUrl = backgroundImgUrl
)
