/*
 * Lists the two actions a rental promo card button can take.
 */
package com.jalromex.sleepstories.domain.tracks

enum class TrackRentalButtonAction { RENT, SUBSCRIBE }
