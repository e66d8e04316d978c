/*
 * Success handler for the landing load. It unpacks the zipped DisabledLandingData, logs under the
 * view model's tag, then writes the profile icon URL, appends the page's stories and sets the
 * background URL on the view model's state. It runs on whatever thread delivers the result, which
 * loadLandingPage sets to the main thread.
 */
package app.interactive;

import com.jalromex.sleepstories.data.model.profiles.Profile;
import com.jalromex.sleepstories.data.profiles.ProfilesCache;
import com.jalromex.sleepstories.domain.DisabledLandingPage;
import com.jalromex.sleepstories.domain.DisabledLandingPageAsset;
import com.jalromex.sleepstories.domain.TimeOfDay;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import timber.log.Timber;

public final class LandingStateUpdater implements Function1 {
    public final InteractiveLandingViewModel viewModel;

    public LandingStateUpdater(InteractiveLandingViewModel interactiveLandingViewModel) {
        this.viewModel = interactiveLandingViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        DisabledLandingData disabledLandingData = (DisabledLandingData) obj;
        Timber.Forest forest = Timber.Forest;
        forest.tag(this.viewModel.screenTag);
        forest.d("all repositories loaded");
        ProfilesCache profilesCache = disabledLandingData.profilesCache;
        DisabledLandingPage disabled = disabledLandingData.disabledData;
        Profile profile = profilesCache.getProfile();
        // A cache without a profile writes null, which also clears an icon left by an earlier
        // load.
        this.viewModel.profileIconUrl.setValue(profile != null ? profile.getProfileIconUrl() : null);
        // addAll appends, so stories from a previous load stay in front of the new ones.
        this.viewModel.stories.addAll(disabled.getStories());
        MutableState mutableState = this.viewModel.backgroundUrl;
        // The NIGHT asset is always used whatever the current time; with no such asset the
        // background becomes null.
        DisabledLandingPageAsset disabledLandingPageAsset = disabled.getAssetForTime(TimeOfDay.NIGHT);
        mutableState.setValue(disabledLandingPageAsset != null ? disabledLandingPageAsset.getBackgroundUrl() : null);
        return Unit.INSTANCE;
    }
}
