/*
 * Handles two callbacks by kind. Kind 0 is the landing page's load-failure handler: it logs the
 * Throwable under the view model's tag, reports a PAGE_LOAD_FAILED game error through
 * AnalyticsTracker and raises isError for the screen. The other kind hides the soft keyboard for a
 * CreatePlaylistFragment. It first uses DisposableUtils on the given View, then uses
 * InputMethodManager on the activity's focused view.
 */
package app.interactive;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.analytics2.AnalyticsTracker;

import com.jalromex.sleepstories.analytics.Action;
import com.jalromex.sleepstories.analytics.ErrorResourceType;
import com.jalromex.sleepstories.analytics.ErrorType;
import com.jalromex.sleepstories.analytics.Origin;
import com.jalromex.sleepstories.data.account.OriginAnalyticsParams;
import com.jalromex.sleepstories.ui.playback.playlist.custom.CreatePlaylistFragment;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import ui.components.DisposableUtils;
import timber.log.Timber;

/**
 * Two unrelated actions chosen by kind; target's type must match the kind, or the cast throws
 * ClassCastException.
 */
public final class SwitchFunction1 implements Function1 {
    public final int kind;
    public final Object target;

    public SwitchFunction1(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                InteractiveLandingViewModel interactiveLandingViewModel = (InteractiveLandingViewModel) this.target;
                Throwable error = (Throwable) obj;
                Timber.Forest forest = Timber.Forest;
                forest.tag(interactiveLandingViewModel.screenTag);
                forest.e(error);
                // The report uses the same SONG_TAPPED and PlayDisabled analytics params as
                // onStoryClick, with a fixed user message. The error detail is guarded, so a null
                // error reports a null message instead of throwing.
                AnalyticsTracker.logGameError(interactiveLandingViewModel.interactiveRepository.getProfileRepository(), new OriginAnalyticsParams(Action.SONG_TAPPED, null, Origin.PlayDisabled.INSTANCE, null, null), ErrorType.PAGE_LOAD_FAILED, ErrorResourceType.ACTIVITY, null, "Oops, something went wrong. Please try again.", error != null ? error.getMessage() : null, 16);
                if (error != null) {
                    error.getMessage();
                }
                // Raised after logging and reporting, so the screen reacts only once the failure
                // is recorded.
                interactiveLandingViewModel.isError.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                CreatePlaylistFragment createPlaylistFragment = (CreatePlaylistFragment) this.target;
                View view = (View) obj;
                // A null view skips only the first step; the focused-view step below still runs.
                if (view != null) {
                    DisposableUtils.hideKeyboard(view);
                }
                Activity activity = createPlaylistFragment.getActivity();
                InputMethodManager inputMethodManager = null;
                // A detached fragment has no activity, which leaves currentFocus null and ends the
                // method with nothing hidden.
                View currentFocus = activity != null ? activity.getCurrentFocus() : null;
                if (currentFocus != null) {
                    Context context = createPlaylistFragment.getActivity();
                    Object systemService = context != null ? context.getSystemService("input_method") : null;
                    // The instanceof test also rejects null, so a missing service just skips the
                    // hide.
                    if (systemService instanceof InputMethodManager) {
                        inputMethodManager = (InputMethodManager) systemService;
                    }
                    if (inputMethodManager != null) {
                        // Flag 0 asks for no extra hide options.
                        inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
