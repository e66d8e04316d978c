/*
 * Turns the interactive-activities response into domain Interactives for the current account.
 * getInteractiveData reads the account's subscription and demo flags once, builds a shared
 * Interactive for each activity, then branches on the parsed activity type to build a coloring,
 * hide-and-seek, puzzle, memory or matching subtype. Each asset name is resolved through
 * ContentStore against an archive id. An activity with missing required fields, or with a type
 * that has no branch, yields null and is dropped by mapNotNull. The surviving list then feeds the
 * landing-page mapping, so rows only reference activities that were kept.
 */
package com.jalromex.sleepstories.domain

import app.assets.ContentStore
import com.jalromex.sleepstories.data.account.AccountDataSource
import com.jalromex.sleepstories.networking.restapi.interactive.InteractivesResponse
import tiles.InteractiveThemeResolver

class InteractiveMapper {
    companion object {

        /**
         * Returns null only for a null response; otherwise it always returns an Interactives,
         * whose list may be empty if no activity survives mapping.
         */
        fun getInteractiveData(accountDataSource: AccountDataSource, assets: ContentStore, response: InteractivesResponse?): Interactives? {
            if (response == null) { return null }

            // The account flags are read once per call and shared by every activity's label
            // resolution below.
            val validAccount = accountDataSource.getAccount().isAccountSubscriptionValid()
            val demoActive = accountDataSource.getAccount().profile?.demoActive ?: false

            // mapNotNull keeps only activities whose branch yields a subtype, in response order;
            // the type label prefers the server-given text over the parsed type's default text.
            val interactives = response.activitiesData.mapNotNull { activityData ->
                val activityTypeText = activityData.activityTypeLabel ?: InteractiveActivityType.parse(activityData.activityType).text

                // This is built for every activity before the type check; each subtype wraps it as
                // sharedInteractive, and it is discarded whenever the branch returns null.
                val interactive = Interactive(
                    sharedAssetsArchiveId = response.sharedAssetsArchiveId,
                    activityId = activityData.activityId,
                    isLocked = activityData.isLocked,
                    label = activityData.run {
                    // Download state is fixed to false here, so the label depends only on the demo
                    // and subscription flags and the activity's isFree and isNew.
                    InteractiveThemeResolver.resolve(
                        appTheme = demoActive,
                        isAccountValid = validAccount,
                        isActivityFree = isFree,
                        isActivityNew = isNew,
                        hasPendingDownloads = false,
                        isDownloaded = false
                    )
                },
                    title = activityData.title,
                    tileUrl = activityData.tileUrl,
                    featuredHomeTileUrl = activityData.featuredHomeTileUrl,
                    characterIds = activityData.characterIds,
                    type = InteractiveActivityType.parse(activityData.activityType),
                    typeLabel = activityTypeText,
                    assetsArchiveId = activityData.assetsArchiveId,
                    backgroundAudio = assets.resolveUrl(
                        activityData.assetsArchiveId,
                        activityData.backgroundAudio
                    )
                )

                // Each branch yields a subtype or null; types without a branch fall to else and
                // are dropped.
                when (interactive.type) {
                    InteractiveActivityType.COLORING -> {
                        val map = activityData.run {
                            // All five coloring fields must be present, or the whole activity is
                            // dropped.
                            if (coloringOutline == null ||
                                coloringLayers == null ||
                                colorPalette == null ||
                                coloringFullWidth == null ||
                                coloringFullHeight == null
                            ) {
                                return@run null
                            }

                            val outline = ColoringLayerMapper.getColoringLayer(
                                assets = assets,
                                archiveId = assetsArchiveId,
                                response = coloringOutline
                            )
                            // Layers that fail to map are skipped. For example, three layers with
                            // one that cannot be mapped leave two, which still passes the
                            // non-empty check below.
                            val layers = coloringLayers.mapNotNull { ColoringLayerMapper.getColoringLayer(
                                assets = assets,
                                archiveId = assetsArchiveId,
                                response = it)
                            }

                            val backgroundImage = activityData.run {
                                return@run backgroundImage?.let {
                                    assets.resolveUrl(assetsArchiveId, it)
                                }
                            }

                            // Beyond the raw fields, the outline must map, at least one layer must
                            // survive and a background image must be given.
                            if (outline != null && layers.isNotEmpty() && backgroundImage != null) {
                                ColoringInteractive(
                                    sharedInteractive = interactive,
                                    colorPalette = colorPalette!!,
                                    outlineLayer = outline,
                                    coloringLayers = layers,
                                    assetSurprises1 = activityData.assetSurprises1?.mapNotNull {
                                        // Surprise, color and pattern lists are optional: a
                                        // missing list becomes empty and entries that fail to map
                                        // are skipped.
                                        AssetSurpriseMapper.getAssetSurprise(assets, assetsArchiveId, it)
                                    } ?: emptyList(),
                                    assetSurprises2 = activityData.assetSurprises2?.mapNotNull {
                                        AssetSurpriseMapper.getAssetSurprise(assets, assetsArchiveId, it)
                                    } ?: emptyList(),
                                    fullWidth = coloringFullWidth!!.toInt(),
                                    fullHeight = coloringFullHeight!!.toInt(),
                                    backgroundImage = backgroundImage,
                                    colors = activityData.colors?.mapNotNull { ColorMapper.getColor(it) } ?: emptyList(),
                                    patterns = activityData.patterns?.mapNotNull {
                                        // Patterns resolve against the response's shared archive
                                        // id, while the other coloring assets use the activity's
                                        // own archive id.
                                        PatternMapper.getPattern(assets, interactive.sharedAssetsArchiveId, it)
                                    } ?: emptyList()
                                )
                            } else {
                                return@run null
                            }
                        }
                        map
                    }
                    InteractiveActivityType.HIDE_AND_SEEK -> {
                        val map = activityData.run {
                            // All five hide-and-seek fields are required; only findManyMoshlings
                            // defaults to false when absent.
                            if (moshlingPositions == null ||
                                moshlingImages == null ||
                                nbrOfMoshlings == null ||
                                activityData.backgroundImage == null ||
                                activityData.scale == null
                            ) {
                                return@run null
                            }

                            // This uses map, not mapNotNull, so every position and image entry is
                            // kept one to one with the response.
                            val hnsMoshlingPositions = activityData.moshlingPositions!!.map {
                                MoshlingToFindMapper.getMoshlingPosition(it)
                            }
                            val hnsMoshlingImages = activityData.moshlingImages!!.map {
                                assets.resolveUrl(activityData.assetsArchiveId, it)
                            }

                            MelvoRiaInteractive(
                                sharedInteractive = interactive,
                                backgroundImage = assets.resolveUrl(activityData.assetsArchiveId, backgroundImage),
                                findManyMoshlings = activityData.findManyMoshlings ?: false,
                                numberOfMoshlings = activityData.nbrOfMoshlings!!,
                                scale = activityData.scale,
                                moshlingPositions = hnsMoshlingPositions,
                                moshlingImages = hnsMoshlingImages,
                                magnifierColor = activityData.magnifierColor
                            )
                        }
                        map
                    }
                    InteractiveActivityType.PUZZLE -> {
                        val map = activityData.run {
                            val remoteAssetFolder = activityData.assetsArchiveId
                            val nbrOfCutOuts = activityData.nbrOfCutOuts
                            val backgroundImage = activityData.backgroundImage
                            // withIndex is applied before mapNotNull, so each cutout keeps its
                            // position in the response list even when earlier ones are dropped: of
                            // a, b, c with b failing to map, c still gets index 2.
                            val mappedCutouts = cutOuts?.withIndex()?.mapNotNull { (index, cutout) ->
                                CutoutMapper.getCutout(
                                    assets = assets,
                                    archiveId = remoteAssetFolder,
                                    response = cutout,
                                    index = index
                                )
                            }

                            // A missing cutOuts list drops the activity, but an empty one passes
                            // with no cutouts; numberOfCutouts is not checked against the list
                            // size.
                            if (mappedCutouts == null || nbrOfCutOuts == null || backgroundImage == null) {
                                return@run null
                            }

                            PuzzleInteractive(
                                sharedInteractive = interactive,
                                backgroundImage = assets.resolveUrl(remoteAssetFolder, backgroundImage),
                                numberOfCutouts = nbrOfCutOuts,
                                cutouts = mappedCutouts
                            )
                        }
                        map
                    }
                    InteractiveActivityType.MEMORY -> {
                        val map = activityData.run {
                            // Every memory field is required; each character image name is
                            // resolved to a URL.
                            if (cardFront == null || cardBack == null || nbrOfCardsUsed == null || cardCharacterImages == null || backgroundImage == null) {
                                return@run null
                            }

                            MemoryInteractive(
                                sharedInteractive = interactive,
                                backgroundImage = assets.resolveUrl(assetsArchiveId, backgroundImage),
                                cardFront = assets.resolveUrl(assetsArchiveId, cardFront),
                                cardBack = assets.resolveUrl(assetsArchiveId, cardBack),
                                numberOfCardsUsed = nbrOfCardsUsed,
                                characters = cardCharacterImages.map { assets.resolveUrl(assetsArchiveId, it) }
                            )
                        }
                        map
                    }
                    InteractiveActivityType.MATCHING -> {
                        val map = activityData.run {
                            val backgroundImage = activityData.backgroundImage
                            // Matching needs the item count, the item list and a background image.
                            if (nbrOfItemsUsed == null || matchingItems == null || backgroundImage == null) {
                                return@run null
                            }

                            MatchingInteractive(
                                sharedInteractive = interactive,
                                backgroundImage = assets.resolveUrl(activityData.assetsArchiveId, backgroundImage),
                                numberOfItemsUsed = nbrOfItemsUsed,
                                matchingItems = matchingItems.map {
                                    // Items are resolved against the activity's own archive id.
                                    MatchingItemMapper.getMatchingItem(assets, assetsArchiveId, it)
                                }
                            )
                        }
                        map
                    }
                    else -> null
                }
            }
            // The landing page is built from the filtered list, so its rows cannot point at
            // dropped activities.
            val landingPage = response.landingPage.toLandingPage(interactives = interactives)

            return Interactives(
                sharedAssetsArchiveId = response.sharedAssetsArchiveId,
                landingPage = landingPage,
                interactiveActivities = interactives
            )
        }
    }
}
