/*
 * Holds one interactive activity as decoded from a REST JSON response, with fields for several
 * activity layouts such as matching items, cards, cut-outs, moshling positions and coloring
 * layers. Nullable fields may be missing from the JSON and then decode as null, but a missing
 * non-null field such as activityId or characterIds makes decoding fail.
 */
package com.jalromex.sleepstories.networking.restapi.interactive

import com.squareup.moshi.JsonClass

/**
 * Moshi's code generator builds the JsonAdapter for this class, so no reflection is used. The
 * findManyMoshlings default of false applies only when the key is absent; an explicit JSON null
 * still yields null.
 */
@JsonClass(generateAdapter = true)
data class ClientActivityDataResponse(
    val activityId: String,
    val isLocked: Boolean,
    val isFree: Boolean,
    val isNew: Boolean,
    val title: String,
    val tileUrl: String?,
    val featuredHomeTileUrl: String?,
    val characterIds: List<String>,
    val activityType: String,
    val activityTypeLabel: String?,
    val assetsArchiveId: String,
    val backgroundAudio: String,
    val backgroundImage: String?,
    val nbrOfItemsUsed: Int?,
    val matchingItems: List<MatchingItemResponse>?,
    val cardFront: String?,
    val cardBack: String?,
    val nbrOfCardsUsed: Int?,
    val cardCharacterImages: List<String>?,
    val nbrOfCutOuts: Int?,
    val cutOuts: List<CutoutResponse>?,
    val findManyMoshlings: Boolean? = false,
    val nbrOfMoshlings: Int?,
    val moshlingImages: List<String>?,
    val scale: Float?,
    val moshlingPositions: List<MoshlingPositionResponse>?,
    val magnifierColor: String?,
    val colors: List<ColoringColorResponse>?,
    val patterns: List<ColoringPatternResponse>?,
    val colorPalette: List<String>?,
    val coloringOutline: ColoringLayerResponse?,
    val coloringLayers: List<ColoringLayerResponse>?,
    val assetSurprises1: List<AssetSurpriseResponse>?,
    val assetSurprises2: List<AssetSurpriseResponse>?,
    val coloringFullWidth: Int?,
    val coloringFullHeight: Int?,
)
