/*
 * A one-argument callback chosen by kind. Kind 0 restarts the matching activity's countdown timer
 * each time it receives Unit. Any other kind takes a Throwable and sets the downloaded stories
 * view model's loading state to ERROR.
 */
package app.matching;

import android.os.CountDownTimer;

import app.home.downloads.DownloadedStoriesViewModel;
import app.home.LoadState;

import com.zaltevio.interactives.matching.MatchingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MatchingTimerCallback implements Function1 {
    public final int kind;
    public final Object target;

    public MatchingTimerCallback(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Unit it = (Unit) obj;
                int i = MatchingActivity.$stable;
                MatchingActivity matchingActivity = (MatchingActivity) this.target;
                CountDownTimer countDownTimer = matchingActivity.countdownTimer;
                // The timer is cancelled before start so the countdown begins again from its full
                // length.
                countDownTimer.cancel();
                countDownTimer.start();
                return Unit.INSTANCE;
            default:
                // The throwable's content does not change the outcome; every error maps to the
                // same ERROR state.
                Throwable it2 = (Throwable) obj;
                DownloadedStoriesViewModel downloadedStoriesViewModel = (DownloadedStoriesViewModel) this.target;
                downloadedStoriesViewModel.loadingState.i(LoadState.ERROR);
                return Unit.INSTANCE;
        }
    }
}
