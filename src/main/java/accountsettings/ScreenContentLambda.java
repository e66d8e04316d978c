/*
 * Builds the composable content for one of two screens, chosen by kind: the bedtime reminder
 * screen of a fragment or the player screen of an activity. Called with a Composer and the changed
 * flags, it either skips its group or renders the screen. For the player, it reads the story,
 * playlist and group from the activity's intent extras. It then hands PlayerScreen seven
 * callbacks, each kept in the composition and rebuilt only when the activity instance changes.
 */
package accountsettings;

import android.os.Bundle;

import app.intro.IntroActivityAction;
import app.intro.NavigationHandler;
import app.matching.MatchingActionRunner;
import app.player.CreatePlaylistNavigator;
import app.player.ui.StoryScreens;
import app.search.ui.ActionHandler;
import app.ui.components.ActionDispatchLambda;

import com.jalromex.sleepstories.data.account.AccountEventHandler;
import com.jalromex.sleepstories.data.account.OriginAnalyticsParams;
import com.jalromex.sleepstories.data.model.story.Story;
import com.jalromex.sleepstories.domain.playlists.BasePlaylist;
import com.jalromex.sleepstories.ui.playback.playernew.PlayerActivity;
import com.jalromex.sleepstories.ui.settings.subsettings.BedtimeReminderFragment;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import z0.o6_2;

/**
 * The type of owner must match kind: 0 needs a BedtimeReminderFragment, any other value a
 * PlayerActivity. A mismatch throws ClassCastException. p2 must be a non-null Integer, since
 * it is unboxed.
 */
public final class ScreenContentLambda implements Function2 {
    @Override
    public final Object invoke(Object p1, Object p2) {
        // Only 0 is matched, and every other kind value falls to the player branch, so a new
        // screen kind needs its own case before default.
        switch (this.kind) {
            case 0:
                BedtimeReminderFragment bedtimeReminderFragment = (BedtimeReminderFragment) this.owner;
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                // The composer is allowed to skip only when the low two bits of changed equal 2,
                // as with changed 2. Values such as 0, 1 or 3 pass true, and the screen is
                // composed.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The view model is read from the fragment on each composition and passed with
                    // flags 0.
                    BedtimeReminderSettingsKt.BedtimeReminderScreen(bedtimeReminderFragment.getViewModel(), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                PlayerActivity playerActivity = (PlayerActivity) this.owner;
                Composer composer2 = (Composer) p1;
                int intValue = (Integer) p2;
                if (composer2.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // storyId is resolved in this order: the "story_id" string extra, then the id
                    // of the "extra_story" Story, else null. For example, extras holding only a
                    // Story whose id is "s1" give "s1", and an intent with no extras gives null.
                    String storyId = null;
                    Bundle bundleExtra2 = playerActivity.getIntent().getExtras();
                    if (bundleExtra2 != null) {
                        storyId = bundleExtra2.getString("story_id");
                        if (storyId == null) {
                            // Fall back to the id of the passed story
                            Story story = (Story) bundleExtra2.getParcelable("extra_story");
                            if (story == null) {
                                storyId = null;
                            } else {
                                storyId = story.getId();
                            }
                        }
                    }
                    // Extras are fetched again for each value. A missing bundle or a missing
                    // "extra_playlist" gives a null playlist id rather than an error.
                    Bundle bundleExtra = playerActivity.getIntent().getExtras();
                    BasePlaylist playlist = bundleExtra == null ? null : (BasePlaylist) bundleExtra.getParcelable("extra_playlist");
                    String id = playlist == null ? null : playlist.getId();
                    Bundle bundleExtra3 = playerActivity.getIntent().getExtras();
                    // groupName is null when there are no extras or no "extra_group_name" string.
                    String groupName = bundleExtra3 == null ? null : bundleExtra3.getString("extra_group_name");
                    OriginAnalyticsParams originParams = playerActivity.getOriginParams();
                    // The next seven blocks share one pattern: each reads the next remembered slot
                    // and replaces it when the activity instance changed or the slot is still
                    // empty. Slots are taken by position, so these blocks must keep their order
                    // and count across compositions, or each would read another's value.
                    Object emptyMarker = Composer.Companion.getEmpty();
                    boolean runnerStale = composer2.changedInstance(playerActivity);
                    Object rememberedRunner = composer2.rememberedValue();
                    if (runnerStale || rememberedRunner == emptyMarker) {
                        rememberedRunner = new MatchingActionRunner(3, playerActivity);
                        composer2.updateRememberedValue(rememberedRunner);
                    }
                    kotlin.jvm.functions.Function0 matchingActionRunner = (kotlin.jvm.functions.Function0) rememberedRunner;
                    boolean accountHandlerStale = composer2.changedInstance(playerActivity);
                    Object rememberedAccountHandler = composer2.rememberedValue();
                    if (accountHandlerStale || rememberedAccountHandler == emptyMarker) {
                        rememberedAccountHandler = new AccountEventHandler(2, playerActivity);
                        composer2.updateRememberedValue(rememberedAccountHandler);
                    }
                    kotlin.jvm.functions.Function1 accountEventHandler = (kotlin.jvm.functions.Function1) rememberedAccountHandler;
                    boolean navigatorStale = composer2.changedInstance(playerActivity);
                    Object rememberedNavigator = composer2.rememberedValue();
                    if (navigatorStale || rememberedNavigator == emptyMarker) {
                        rememberedNavigator = new CreatePlaylistNavigator(playerActivity);
                        composer2.updateRememberedValue(rememberedNavigator);
                    }
                    kotlin.jvm.functions.Function1 createPlaylistNavigator = (kotlin.jvm.functions.Function1) rememberedNavigator;
                    boolean navigationHandlerStale = composer2.changedInstance(playerActivity);
                    Object rememberedNavigationHandler = composer2.rememberedValue();
                    if (navigationHandlerStale || rememberedNavigationHandler == emptyMarker) {
                        rememberedNavigationHandler = new NavigationHandler(playerActivity, 1);
                        composer2.updateRememberedValue(rememberedNavigationHandler);
                    }
                    kotlin.jvm.functions.Function2 navigationHandler = (kotlin.jvm.functions.Function2) rememberedNavigationHandler;
                    boolean actionHandlerStale = composer2.changedInstance(playerActivity);
                    Object rememberedActionHandler = composer2.rememberedValue();
                    if (actionHandlerStale || rememberedActionHandler == emptyMarker) {
                        rememberedActionHandler = new ActionHandler(2, playerActivity);
                        composer2.updateRememberedValue(rememberedActionHandler);
                    }
                    kotlin.jvm.functions.Function1 actionHandler = (kotlin.jvm.functions.Function1) rememberedActionHandler;
                    boolean introActionStale = composer2.changedInstance(playerActivity);
                    Object rememberedIntroAction = composer2.rememberedValue();
                    if (introActionStale || rememberedIntroAction == emptyMarker) {
                        rememberedIntroAction = new IntroActivityAction(2, playerActivity);
                        composer2.updateRememberedValue(rememberedIntroAction);
                    }
                    kotlin.jvm.functions.Function0 introActivityAction = (kotlin.jvm.functions.Function0) rememberedIntroAction;
                    boolean dispatchStale = composer2.changedInstance(playerActivity);
                    Object rememberedDispatch = composer2.rememberedValue();
                    if (dispatchStale || rememberedDispatch == emptyMarker) {
                        rememberedDispatch = new ActionDispatchLambda(2, playerActivity);
                        composer2.updateRememberedValue(rememberedDispatch);
                    }
                    // PlayerScreen receives null first, then the three extras and originParams,
                    // then the seven remembered callbacks in the order they were built, then the
                    // composer and the ints 0, 0, 1 as given.
                    StoryScreens.PlayerScreen(null, storyId, id, groupName, originParams, matchingActionRunner, accountEventHandler, createPlaylistNavigator, navigationHandler, actionHandler, introActivityAction, (kotlin.jvm.functions.Function0) rememberedDispatch, composer2, 0, 0, 1);
                } else {
                    // When the group is skipped, no handlers are created or read, so the
                    // remembered slots keep their values.
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * The int becomes kind and obj becomes the owner. The owner's type is not checked here; it is
     * only cast when invoke runs.
     */
    public ScreenContentLambda(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    /**
     * Branch selector read on every invoke; 0 selects the bedtime reminder screen.
     */
    public final int kind;
    public final Object owner;
}
