/*
 * Koin definition function that assembles a ContentCombinedRepository from twelve collaborators.
 * Each one comes from calling p1.a on the scope with that collaborator's class and two null
 * arguments. The collaborators cover subscription plans and subscription state, last-played
 * history, favorites, story downloads, dynamic and static content repositories with their storage
 * data sources, in-memory stories, feature flags and platform config. Nothing is taken from the
 * ParametersHolder, so every repository is wired only from what the scope supplies.
 */
package app.di2

import xt.a

import downloads.StoryDownloadService
import com.jalromex.sleepstories.data.LastPlayedRepository
import com.jalromex.sleepstories.data.billing.SubscriptionRepository
import com.jalromex.sleepstories.data.content.ContentCombinedRepository
import com.jalromex.sleepstories.data.content.ContentDynamicRepository
import com.jalromex.sleepstories.data.content.ContentDynamicStorageDataSource
import com.jalromex.sleepstories.data.content.ContentStaticRepository
import com.jalromex.sleepstories.data.content.ContentStaticStorageDataSource
import com.jalromex.sleepstories.data.content.StoriesInMemoryDataSource
import com.jalromex.sleepstories.data.feature.FeatureFlagRepository
import com.jalromex.sleepstories.data.filters.FavoritesStorageDataSource
import com.jalromex.sleepstories.data.model.PlatformConfigDataSource
import com.jalromex.sleepstories.networking.restapi.SubscriptionPlanRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class ContentCombinedRepositoryFactory : (Scope, ParametersHolder) -> ContentCombinedRepository {
    /**
     * Arguments are positional and follow ContentCombinedRepository's constructor order; the class
     * passed to p1.a in each slot names the collaborator requested for it.
     */
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): ContentCombinedRepository =
        ContentCombinedRepository(
            p1.a(SubscriptionPlanRepository::class, null, null),
            p1.a(LastPlayedRepository::class, null, null),
            p1.a(SubscriptionRepository::class, null, null),
            p1.a(FavoritesStorageDataSource::class, null, null),
            p1.a(StoryDownloadService::class, null, null),
            p1.a(ContentDynamicRepository::class, null, null),
            p1.a(ContentStaticRepository::class, null, null),
            p1.a(StoriesInMemoryDataSource::class, null, null),
            p1.a(ContentDynamicStorageDataSource::class, null, null),
            p1.a(ContentStaticStorageDataSource::class, null, null),
            p1.a(FeatureFlagRepository::class, null, null),
            p1.a(PlatformConfigDataSource::class, null, null)
        )
}
