package app.analytics;

import com.jalromex.sleepstories.data.StoryCompletedCounterRepository;
import com.jalromex.sleepstories.data.account.AccountDataSource;
import com.jalromex.sleepstories.data.gdpr.PolicyRegulationManager;
import com.jalromex.sleepstories.data.model.PlatformConfigDataSource;
import com.jalromex.sleepstories.data.profiles.CurrentProfileIdInMemoryDataSource;

import app.analytics4.CompositeTracker;
import analytics.KinesisEventLogger;
import analytics.song.SongListener;
import app.analytics2.AnalyticsTracker;
import sync.AnalyticsEvent;
import app.analytics3.AdjustAnalyticsTracker;
import app.analytics3.FirebaseAnalyticsTracker;
import app.analytics3.IterableAnalyticsTracker;
import app.analytics3.SingularAnalyticsTracker;

import kotlin.Lazy;
import kotlin.LazyKt;

// Each group of trackers is built lazily on first access.
public final class ServiceLocator {
    public final IterableAnalyticsTracker apiClient;
    public final AdjustAnalyticsTracker cache;
    public final SingularAnalyticsTracker clock;
    public final Lazy profileRepository$delegate;
    public final Lazy platformRepository$delegate;
    public final Lazy settingsRepository$delegate;
    public final Lazy syncRepository$delegate;
    public final FirebaseAnalyticsTracker storage;
    public final Lazy storyCompletionRepository$delegate;

    /**
     * The four tracker fields are assigned before any lazy is created. The factories receive this
     * half-built locator but read its fields only on first getValue(), after construction has
     * finished.
     */
    public ServiceLocator(StoryCompletedCounterRepository storyCompletedCounterRepository, AccountDataSource accountDataSource, PlatformConfigDataSource platformConfigDataSource, KinesisEventLogger kinesisEventLogger, CurrentProfileIdInMemoryDataSource currentProfileIdInMemoryDataSource, IterableAnalyticsTracker iterableAnalyticsTracker, FirebaseAnalyticsTracker firebaseAnalyticsTracker, AdjustAnalyticsTracker adjustAnalyticsTracker, SingularAnalyticsTracker singularAnalyticsTracker) {
        this.apiClient = iterableAnalyticsTracker;
        this.storage = firebaseAnalyticsTracker;
        this.cache = adjustAnalyticsTracker;
        this.clock = singularAnalyticsTracker;
        // Nothing here invokes a factory; each one runs on first access to its lazy.
        this.profileRepository$delegate = LazyKt.lazy(new StoryDataProviderFactory(this, kinesisEventLogger, currentProfileIdInMemoryDataSource));
        this.platformRepository$delegate = LazyKt.lazy(new PlatformDataProviderFactory(platformConfigDataSource, this, kinesisEventLogger));
        this.settingsRepository$delegate = LazyKt.lazy(new SettingsDataProviderFactory(this, kinesisEventLogger));
        this.syncRepository$delegate = LazyKt.lazy(new SyncProviderFactory(this, kinesisEventLogger));
        this.storyCompletionRepository$delegate = LazyKt.lazy(new StoryCompletionProviderFactory(storyCompletedCounterRepository, accountDataSource, this));
    }

    /**
     * Hands the policy that decides what may be sent (BaseAnalyticsTracker.policyManager) to the
     * four trackers. Until it is set, consent-gated events are not sent.
     */
    public final void setDataFilter(PolicyRegulationManager policyRegulationManager) {
        this.apiClient.policyManager = policyRegulationManager;
        this.storage.policyManager = policyRegulationManager;
        this.cache.policyManager = policyRegulationManager;
        this.clock.policyManager = policyRegulationManager;
    }

    /**
     * The first call runs the factory inside kotlin's default synchronized lazy, so concurrent
     * first calls still build only one instance. Later calls return that same instance.
     */
    public final analytics2.AnalyticsTracker getPlatformRepository() {
        return (analytics2.AnalyticsTracker) this.platformRepository$delegate.getValue();
    }

    /**
     * Same lazy rule: built once on first call, then shared.
     */
    public final AnalyticsEvent getSyncRepository() {
        return (AnalyticsEvent) this.syncRepository$delegate.getValue();
    }

    /**
     * Same lazy rule: built once on first call, then shared.
     */
    public final CompositeTracker getStoryCompletionRepository() {
        return (CompositeTracker) this.storyCompletionRepository$delegate.getValue();
    }

    /**
     * The playback listeners, as Kotlin callers read them: the lazy itself, built on first value.
     */
    @SuppressWarnings("unchecked")
    public final Lazy<SongListener> getSettingsRepository() {
        return (Lazy<SongListener>) this.settingsRepository$delegate;
    }

    /**
     * The user-property trackers; the same instance as getStoryCompletionRepository.
     */
    public final CompositeTracker userProperties() {
        return getStoryCompletionRepository();
    }

    /**
     * Same lazy rule: built once on first call, then shared.
     */
    public final AnalyticsTracker getProfileRepository() {
        return (AnalyticsTracker) this.profileRepository$delegate.getValue();
    }

    /**
     * The screens' action trackers, as the profile icon picker reads them; the same instance as
     * getProfileRepository.
     */
    public final AnalyticsTracker analytics() {
        return getProfileRepository();
    }

    /**
     * The sign-up and login trackers; the same instance as getSyncRepository.
     */
    public final AnalyticsEvent signUpAnalytics() {
        return getSyncRepository();
    }

    /**
     * The login screen's trackers; the same instance as getSyncRepository.
     */
    public final AnalyticsEvent accountEvents() {
        return getSyncRepository();
    }

    /**
     * The app-wide event trackers; the same instance as getProfileRepository.
     */
    public final AnalyticsTracker appAnalytics() {
        return getProfileRepository();
    }

    /**
     * The app-wide event trackers under the name the playlist and profile screens use; the same
     * instance as getProfileRepository.
     */
    public final AnalyticsTracker tracker() {
        return getProfileRepository();
    }

    /**
     * The trackers that take screen views (logScreen); the same instance as getProfileRepository.
     */
    public final AnalyticsTracker getScreenTracker() {
        return getProfileRepository();
    }

    /**
     * getScreenTracker under the name other screens read it by.
     */
    public final AnalyticsTracker getScreens() {
        return getProfileRepository();
    }
}
