/*
 * Builds the two landing page models from other repositories as RxJava Singles. The enabled page
 * is read straight from the interactives result. The disabled page needs both the full story list
 * and the disabled response, and is built only once both have emitted.
 */
package com.jalromex.sleepstories.data.filters

import com.jalromex.sleepstories.data.content.ContentRepository
import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.domain.DisabledLandingPage
import com.jalromex.sleepstories.domain.LandingPage
import com.jalromex.sleepstories.domain.toDisabledLandingPage
import com.jalromex.sleepstories.networking.restapi.interactive.DisabledLandingPageResponse
import io.reactivex.rxjava3.core.Single

class LandingPageRepository(
    val interactivesRepository: InteractivesRepository,
    val contentRepository: ContentRepository
) {
    fun getLandingPage(): Single<LandingPage> =
        interactivesRepository.getInteractives()
            .map { interactives -> interactives.landingPage }


    /**
     * zipWith subscribes to both sources and emits only after both succeed; if either fails, the
     * result fails.
     */
    fun getDisabledLandingPage(): Single<DisabledLandingPage> =
        contentRepository.getAllStories().zipWith(
            interactivesRepository.getDisabledInteractiveResponse()
        ) { stories: List<Story>, interactiveResponse: DisabledLandingPageResponse ->
            interactiveResponse.toDisabledLandingPage(stories)
        }
}
