/*
 * Maps a GalneZa network response onto the domain model field by field, including each of its
 * options.
 */
@file:JvmName("GalneZaMapperKt")

package com.jalromex.sleepstories.domain.galneza

import com.jalromex.sleepstories.networking.restapi.account.GalneZaResponse

/**
 * Options keep their response order, and an empty option list gives an empty list;
 * dismissedSubscriptionScreenType is carried over as dismissedSubscriptionType.
 */
fun GalneZaResponse.toGalneZa() = GalneZa(
    title = title,
    body = body,
    dismissedSubscriptionType = dismissedSubscriptionScreenType,
    options = options.map { galneZaOptionResponse ->
        GalneZaOption(
            label = galneZaOptionResponse.label,
            showFeedbackScreen = galneZaOptionResponse.showFeedbackScreen,
            subscriptionScreenType = galneZaOptionResponse.subscriptionScreenType
        )
    }
)
