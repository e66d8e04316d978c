/*
 * Holds the library screen's shared state for as long as the view model lives. This covers an
 * observable int state starting at 0, three LiveEvent channels for the selected tab, refresh
 * signals and the selected profile, and the data sources passed in at construction.
 */
package library.nav;

import app.analytics.ServiceLocator;

import androidx.lifecycle.ViewModel;

import com.jalromex.sleepstories.data.PreviouslySelectedPlaylistTabDataSource;
import com.jalromex.sleepstories.data.model.profiles.Profile;
import com.jalromex.sleepstories.data.profiles.ProfilesCachingRepository;

import ui.components.LiveEvent;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class LibraryViewModel extends ViewModel {
    /**
     * Subscriptions added here live as long as the view model; onCleared disposes them all, and
     * RxJava disposes anything added after that at once.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final ServiceLocator preferences;
    public final PreviouslySelectedPlaylistTabDataSource previouslySelectedTab;
    public final ProfilesCachingRepository profiles;
    public final LiveEvent<Profile> selectedProfile;
    public final LiveEvent<Integer> selectedTab;
    public final MutableIntState state;
    public final LiveEvent<Unit> refreshSignal;

    public LibraryViewModel(PreviouslySelectedPlaylistTabDataSource previouslySelectedPlaylistTabDataSource, ServiceLocator serviceLocator, ProfilesCachingRepository profilesCachingRepository) {
        this.previouslySelectedTab = previouslySelectedPlaylistTabDataSource;
        this.preferences = serviceLocator;
        this.profiles = profilesCachingRepository;
        // Snapshot-backed, so Compose code reading this value recomposes when it is written.
        this.state = androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(0);
        this.selectedTab = new LiveEvent<>();
        this.refreshSignal = new LiveEvent<>();
        this.selectedProfile = new LiveEvent<>();
    }

    @Override
    public final void onCleared() {
        this.disposables.dispose();
    }
}
