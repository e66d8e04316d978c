/*
 * Lazy builder for ServiceLocator's user-property trackers, which userProperties and
 * getStoryCompletionRepository both return. invoke combines three trackers: one using the
 * story-completion counter, the account and the Iterable tracker; one around the Firebase tracker;
 * and one with no dependencies.
 */
package app.analytics;

import com.jalromex.sleepstories.data.StoryCompletedCounterRepository;
import com.jalromex.sleepstories.data.account.AccountDataSource;

import app.analytics4.AnalyticsTracker;
import app.analytics4.CompositeTracker;
import app.analytics4.CustomUserIdTracker;
import app.analytics4.PersonalizedAdsTracker;
import app.analytics4.UserActivityTracker;
import util.Lists;

import kotlin.jvm.functions.Function0;

public final class StoryCompletionProviderFactory implements Function0 {
    public final StoryCompletedCounterRepository storyCompletedCounterRepository;
    public final AccountDataSource accountSource;
    public final ServiceLocator serviceLocator;

    public StoryCompletionProviderFactory(StoryCompletedCounterRepository storyCompletedCounterRepository, AccountDataSource accountDataSource, ServiceLocator serviceLocator) {
        this.storyCompletedCounterRepository = storyCompletedCounterRepository;
        this.accountSource = accountDataSource;
        this.serviceLocator = serviceLocator;
    }

    @Override
    public final Object invoke() {
        // Unlike the sibling factories, this one takes no Kinesis logger; serviceLocator.apiClient
        // is the IterableAnalyticsTracker and storage is the FirebaseAnalyticsTracker passed to
        // ServiceLocator.
        return new CompositeTracker(Lists.listOf(new AnalyticsTracker[]{new UserActivityTracker(this.storyCompletedCounterRepository, this.accountSource, this.serviceLocator.apiClient), new PersonalizedAdsTracker(this.serviceLocator.storage), new CustomUserIdTracker()}));
    }
}
