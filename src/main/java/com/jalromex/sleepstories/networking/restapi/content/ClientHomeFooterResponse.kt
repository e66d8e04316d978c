package com.jalromex.sleepstories.networking.restapi.content

import json.JsonNameAnnotation

/**
 * Every field is required and non-null, so no default is supplied for an absent key.
 */
data class ClientHomeFooterResponse(
    @param:JsonNameAnnotation(name = "title") var title: String,
    @param:JsonNameAnnotation(name = "sign") var sign: String,
    @param:JsonNameAnnotation(name = "subtitle") var subtitle: String,
    @param:JsonNameAnnotation(name = "description") var description: String,
    @param:JsonNameAnnotation(name = "moshlingImgUrl") var moshlingImgUrl: String,
    @param:JsonNameAnnotation(name = "backgroundImgUrl") var backgroundImgUrl: String
)
