package com.jalromex.sleepstories.data.postonboarding

import com.jalromex.sleepstories.domain.popups.PostOnboardingPopups
import com.jalromex.sleepstories.domain.popups.toPostOnboardingPopups
import com.jalromex.sleepstories.networking.restapi.ContentDataSource
import ui.components.Resource

/**
 * Loads popup screens from the content source, maps them to PostOnboardingPopups and wraps them in
 * Resource.Success. Any Exception becomes a ContentError carrying the exception message, or fixed
 * fallback text if the message is null.
 */
class PostOnboardingPopupRepository(private val contentDataSource: ContentDataSource) {
    suspend fun loadPopups(): Resource<PostOnboardingPopups> = try {
        Resource.Success(
            data = contentDataSource.getPopupScreens().toPostOnboardingPopups()
        )
    } catch (e: Exception) {
        Resource.ContentError(message = e.message ?: "failed to load popups!")
    }
}
