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

import f1.q_2;

import fp.a_2;
import fp.l;
import fp.p_2;

import kotlin.Unit;

import z0.o6_2;
import z0.w3_2;

/**
 * The type of owner must match kind: 0 needs a BedtimeReminderFragment, 1 a PlayerActivity, any
 * other value a w3_2. A mismatch throws ClassCastException. p2 must be a non-null Integer, since
 * it is unboxed.
 */
public final class ScreenContentLambda implements p_2 {
    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                BedtimeReminderFragment bedtimeReminderFragment = (BedtimeReminderFragment) this.owner;
                q_2 composer = (q_2) p1;
                int changed = (Integer) p2;
                // The second argument is false only when the low two bits of changed equal 2. For
                // example, changed 2 or 6 gives false, while 0, 1 or 3 gives true.
                if (composer.B(changed & 1, (changed & 3) != 2)) {
                    BedtimeReminderSettingsKt.BedtimeReminderScreen(bedtimeReminderFragment.getViewModel(), composer, 0);
                } else {
                    composer.v();
                }
                return Unit.INSTANCE;
            case 1:
                PlayerActivity playerActivity = (PlayerActivity) this.owner;
                q_2 composer2 = (q_2) p1;
                int intValue = (Integer) p2;
                if (composer2.B(intValue & 1, (intValue & 3) != 2)) {
                    // The "story_id" string extra wins. The id of the "extra_story" parcelable is
                    // used only when that string is absent. With no extras at all, storyId stays
                    // null.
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
                    // Extras are re-read for each value. Playlist id and group name are each null
                    // when the extras or that key are missing.
                    Bundle bundleExtra = playerActivity.getIntent().getExtras();
                    BasePlaylist playlist = bundleExtra == null ? null : (BasePlaylist) bundleExtra.getParcelable("extra_playlist");
                    String id = playlist == null ? null : playlist.getId();
                    Bundle bundleExtra3 = playerActivity.getIntent().getExtras();
                    String groupName = bundleExtra3 == null ? null : bundleExtra3.getString("extra_group_name");
                    OriginAnalyticsParams originParams = playerActivity.getOriginParams();
                    // Each of the seven blocks below builds a new object only when l returns true
                    // for the activity or g returns this marker. Otherwise it reuses the object
                    // from g.
                    Object emptyMarker = q_2.a_2.a;
                    boolean runnerStale = composer2.l(playerActivity);
                    Object rememberedRunner = composer2.g();
                    if (runnerStale || rememberedRunner == emptyMarker) {
                        rememberedRunner = new MatchingActionRunner(3, playerActivity);
                        composer2.E(rememberedRunner);
                    }
                    a_2 matchingActionRunner = (a_2) rememberedRunner;
                    boolean accountHandlerStale = composer2.l(playerActivity);
                    Object rememberedAccountHandler = composer2.g();
                    if (accountHandlerStale || rememberedAccountHandler == emptyMarker) {
                        rememberedAccountHandler = new AccountEventHandler(2, playerActivity);
                        composer2.E(rememberedAccountHandler);
                    }
                    l accountEventHandler = (l) rememberedAccountHandler;
                    boolean navigatorStale = composer2.l(playerActivity);
                    Object rememberedNavigator = composer2.g();
                    if (navigatorStale || rememberedNavigator == emptyMarker) {
                        rememberedNavigator = new CreatePlaylistNavigator(playerActivity);
                        composer2.E(rememberedNavigator);
                    }
                    l createPlaylistNavigator = (l) rememberedNavigator;
                    boolean navigationHandlerStale = composer2.l(playerActivity);
                    Object rememberedNavigationHandler = composer2.g();
                    if (navigationHandlerStale || rememberedNavigationHandler == emptyMarker) {
                        rememberedNavigationHandler = new NavigationHandler(playerActivity, 1);
                        composer2.E(rememberedNavigationHandler);
                    }
                    p_2 navigationHandler = (p_2) rememberedNavigationHandler;
                    boolean actionHandlerStale = composer2.l(playerActivity);
                    Object rememberedActionHandler = composer2.g();
                    if (actionHandlerStale || rememberedActionHandler == emptyMarker) {
                        rememberedActionHandler = new ActionHandler(2, playerActivity);
                        composer2.E(rememberedActionHandler);
                    }
                    l actionHandler = (l) rememberedActionHandler;
                    boolean introActionStale = composer2.l(playerActivity);
                    Object rememberedIntroAction = composer2.g();
                    if (introActionStale || rememberedIntroAction == emptyMarker) {
                        rememberedIntroAction = new IntroActivityAction(2, playerActivity);
                        composer2.E(rememberedIntroAction);
                    }
                    a_2 introActivityAction = (a_2) rememberedIntroAction;
                    boolean dispatchStale = composer2.l(playerActivity);
                    Object rememberedDispatch = composer2.g();
                    if (dispatchStale || rememberedDispatch == emptyMarker) {
                        rememberedDispatch = new ActionDispatchLambda(2, playerActivity);
                        composer2.E(rememberedDispatch);
                    }
                    // The first argument is always null here. Every callback passed in is built
                    // around the same playerActivity.
                    StoryScreens.PlayerScreen(null, storyId, id, groupName, originParams, matchingActionRunner, accountEventHandler, createPlaylistNavigator, navigationHandler, actionHandler, introActivityAction, (a_2) rememberedDispatch, composer2, 0);
                } else {
                    composer2.v();
                }
                return Unit.INSTANCE;
            default:
                // This branch covers every kind other than 0 and 1, so an unexpected kind also
                // lands here.
                w3_2 item = (w3_2) this.owner;
                q_2 composer4 = (q_2) p1;
                int changed2 = (Integer) p2;
                if (composer4.B(changed2 & 1, (changed2 & 3) != 2)) {
                    o6_2.b(item.a(), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 0, 0, 131070);
                } else {
                    composer4.v();
                }
                return Unit.INSTANCE;
        }
    }

    public ScreenContentLambda(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    public final int kind;
    public final Object owner;
}
