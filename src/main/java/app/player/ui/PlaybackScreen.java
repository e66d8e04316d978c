/*
 * Renders the player screen from one observed PlayerViewState and launches one-shot actions when
 * state fields request them. invoke reads the view model's sharedUiState into a MutableState. It
 * then works in a fixed order: it starts effects for the add-to-playlist, playlist, subscribe,
 * cast-controller and cast-route requests, and emits a full-size root box whose title bar and
 * control overlays exist only while a story is set. After that it shows the parental-gate sheet,
 * then either the promotion dialog or, when promotions are off, at most one navigation effect or
 * else a loading overlay. Callbacks and effects are kept in remembered slots and rebuilt only when
 * their inputs change, and each replace group and node it opens is closed in reverse order before
 * invoke returns.
 */
package app.player.ui;

import android.app.Activity;
import android.content.Context;

import actions.ViewModelAction;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import b2.c2_2;
import androidx.compose.ui.graphics.Shape;

import colors.ColorParser;

import com.jalromex.sleepstories.R;
import com.jalromex.sleepstories.data.model.story.Story;
import com.jalromex.sleepstories.domain.playlists.Playlist;

import components.PlayerSheet;

import composeutil.NodeUpdater;

import layout.h3_2;
import layout.j0_2;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import f1.i5_2;
import androidx.compose.runtime.CompositionLocalMap;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import lambdas.NoArgLambda;
import lambdas.ReceiverReference;

import app.player.PlayerViewModel;
import app.player.PlayerViewState;
import player.PromotionSheet;

import u2.f0_2;
import u2.g_2;

import z0.a3_2;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.ComposedModifierKt;

/**
 * Composable body held as a Function2 of (Composer, changed flags) that returns Unit. The nine
 * constructor arguments are captured once and read on every recomposition, and since the fields
 * are final, replacing a callback means building a new instance.
 */
public final class PlaybackScreen implements Function2 {
    /**
     * Source of the observed state and the receiver passed to most remembered actions and effects
     * below. A different instance makes each changedInstance check on it true and rebuilds all of
     * them.
     */
    public final PlayerViewModel viewModel;
    public final Function0 onNavigateBack;
    public final Function0 onRetry;
    /**
     * Used only to build the parental-gate submit action, and is one of that action's two remember
     * keys.
     */
    public final Activity activity;
    /**
     * Handed to whichever sign-up, log-in, share, rate, feedback, settings, help, privacy, terms
     * or downloads effect is chosen.
     */
    public final Context context;
    public final Function1 onStorySelected;
    /**
     * Passed with the playlist pair to PlaylistSelectAction; a new instance rebuilds that effect.
     */
    public final Function2 playlistContent;
    public final Function1 onStoryClick;
    public final Function0 onActionClick;

    public PlaybackScreen(PlayerViewModel viewModel,
                          Function0 onNavigateBack,
                          Function0 onRetry,
                          Activity activity,
                          Context context,
                          Function1 onStorySelected,
                          Function2 playlistContent,
                          Function1 onStoryClick,
                          Function0 onActionClick) {
        this.viewModel = viewModel;
        this.onNavigateBack = onNavigateBack;
        this.onRetry = onRetry;
        this.activity = activity;
        this.context = context;
        this.onStorySelected = onStorySelected;
        this.playlistContent = playlistContent;
        this.onStoryClick = onStoryClick;
        this.onActionClick = onActionClick;
    }

    /**
     * Runs one composition pass. When shouldExecute returns false it only calls skipToGroupEnd;
     * otherwise it rebuilds the whole screen from the current state value.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // The first argument is true unless the low two bits of changed equal 2. With changed = 2,
        // (2 & 3) = 2 gives false, which lets the composer skip when it can. With changed = 0 or 1
        // it gives true and the body runs. The low bit is passed separately.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            PlayerViewModel playerViewModel = viewModel;
            // Every later decision reads state.getValue() again and casts it to PlayerViewState,
            // so the whole pass is driven by this one holder.
            MutableState state = d6.b_2.c(playerViewModel.sharedUiState, composer);
            // A non-null showAddToPlaylist picks the branch keyed 1377199216, and null opens the
            // empty group keyed 1377199215. This keeps each branch's remembered slots in its own
            // group.
            Story selectedStory = ((PlayerViewState) state.getValue()).showAddToPlaylist;
            // Sentinel that rememberedValue returns for a slot holding nothing yet. Each remember
            // block compares against it by identity, so the first pass always creates its object.
            Composer.a_2.a empty = Composer.a_2.a;
            // One-shot effects driven by the view state
            if (selectedStory == null) {
                composer.startReplaceGroup(1377199215);
            } else {
                composer.startReplaceGroup(1377199216);
                Unit unit = Unit.INSTANCE;
                Function1 storySelectedCallback = onStorySelected;
                // Plain | rather than || makes every changed call run on each pass. Each call
                // reads and records its own slot, so stopping at the first true result would shift
                // the slots read later.
                boolean inputsChanged = composer.changed(storySelectedCallback) | composer.changed(selectedStory) | composer.changedInstance(playerViewModel);
                Object effect = composer.rememberedValue();
                // Example: with the same callback and view model but a story that no longer equals
                // the stored one, inputsChanged is true and a new StoryClickCoroutine replaces the
                // old one in the slot. Unchanged inputs reuse the stored object.
                if (inputsChanged || effect == empty) {
                    effect = new StoryClickCoroutine(storySelectedCallback, selectedStory, playerViewModel, null);
                    composer.updateRememberedValue(effect);
                }
                f1.c1_2.d(composer, (Function2) effect, unit);
            }
            // Closes whichever of the two groups was opened above. Every startReplaceGroup in this
            // method is paired this way, and leaving one open would misalign the groups for the
            // rest of the pass.
            composer.endReplaceGroup();
            // A non-null showPlaylistScreen launches PlaylistSelectAction with the playlist
            // content function, the (Playlist, Story) pair and the view model.
            Pair<Playlist, Story> playlistPair = ((PlayerViewState) state.getValue()).showPlaylistScreen;
            if (playlistPair == null) {
                composer.startReplaceGroup(1377383014);
            } else {
                composer.startReplaceGroup(1377383015);
                Unit unit = Unit.INSTANCE;
                Function2 content = playlistContent;
                // The pair is compared with changedInstance, by identity, while the story above
                // uses changed. So an equal but newly built Pair still rebuilds the effect.
                boolean inputsChanged = composer.changed(content) | composer.changedInstance(playlistPair) | composer.changedInstance(playerViewModel);
                Object effect = composer.rememberedValue();
                if (inputsChanged || effect == empty) {
                    effect = new PlaylistSelectAction(content, playlistPair, playerViewModel, null);
                    composer.updateRememberedValue(effect);
                }
                f1.c1_2.d(composer, (Function2) effect, unit);
            }
            composer.endReplaceGroup();
            // A non-null showSubscribeScreen launches StorySelectionEffect with onStoryClick, the
            // (Story, Boolean) pair and the view model, keyed on all three.
            Pair<Story, Boolean> storyPair = ((PlayerViewState) state.getValue()).showSubscribeScreen;
            if (storyPair == null) {
                composer.startReplaceGroup(1377576051);
            } else {
                composer.startReplaceGroup(1377576052);
                Unit unit = Unit.INSTANCE;
                Function1 storyClickCallback = onStoryClick;
                boolean inputsChanged = composer.changed(storyClickCallback) | composer.changed(storyPair) | composer.changedInstance(playerViewModel);
                Object effect = composer.rememberedValue();
                if (inputsChanged || effect == empty) {
                    effect = new StorySelectionEffect(storyClickCallback, storyPair, playerViewModel, null);
                    composer.updateRememberedValue(effect);
                }
                f1.c1_2.d(composer, (Function2) effect, unit);
            }
            composer.endReplaceGroup();
            // Boolean flags use the same pattern. When the flag is false, the else branch opens a
            // group keyed 1373037187, the same key used by the other empty else branches below.
            if (((PlayerViewState) state.getValue()).showCastController) {
                composer.startReplaceGroup(1377759603);
                Unit unit = Unit.INSTANCE;
                Function0 navigateBack = onNavigateBack;
                boolean inputsChanged = composer.changed(navigateBack) | composer.changedInstance(playerViewModel);
                Object effect = composer.rememberedValue();
                if (inputsChanged || effect == empty) {
                    // The cast-controller effect receives onNavigateBack and is keyed only on that
                    // callback and the view model.
                    effect = new PlayerCallbackEffect(navigateBack, playerViewModel, null);
                    composer.updateRememberedValue(effect);
                }
                f1.c1_2.d(composer, (Function2) effect, unit);
            } else {
                composer.startReplaceGroup(1373037187);
            }
            composer.endReplaceGroup();
            // While showCastRouteDialog is true, PlayerDismissEffect is launched with onRetry,
            // again keyed on the callback and the view model.
            if (((PlayerViewState) state.getValue()).showCastRouteDialog) {
                composer.startReplaceGroup(1377945138);
                Unit unit = Unit.INSTANCE;
                Function0 retry = onRetry;
                boolean inputsChanged = composer.changed(retry) | composer.changedInstance(playerViewModel);
                Object effect = composer.rememberedValue();
                if (inputsChanged || effect == empty) {
                    effect = new PlayerDismissEffect(retry, playerViewModel, null);
                    composer.updateRememberedValue(effect);
                }
                f1.c1_2.d(composer, (Function2) effect, unit);
            } else {
                composer.startReplaceGroup(1373037187);
            }
            composer.endReplaceGroup();
            // Root box: full size, clickable, primary colour background
            j0_2 fillMaxSize = h3_2.c;
            boolean modelChanged = composer.changedInstance(playerViewModel);
            Object backgroundClick = composer.rememberedValue();
            if (modelChanged || backgroundClick == empty) {
                // Root action bound to the view model; it is recreated only when a different view
                // model instance arrives.
                backgroundClick = new ViewModelAction(1, playerViewModel);
                composer.updateRememberedValue(backgroundClick);
            }
            // The result wraps fillMaxSize and is then passed to y.p_2.b together with the primary
            // colour and rectangleShape, so that step builds on this modifier.
            Modifier clickableModifier = y.h0_2.c(15, (Function0) backgroundClick, null, fillMaxSize, false);
            long primaryColor = a3.a_2.a(composer, R.color.colorPrimary);
            Shape rectangleShape = c2_2.a;
            Modifier backgroundModifier = y.p_2.b(clickableModifier, primaryColor, rectangleShape);
            // Measure policy, composite key hash, composition locals and the materialized modifier
            // are all gathered before the node starts, and each is written into the node right
            // after it is created or reused.
            MeasurePolicy rootMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(u1.d_2.a_2.a, false);
            int rootHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap rootLocals = composer.getCurrentCompositionLocalMap();
            Modifier rootModifier = ComposedModifierKt.materializeModifier(composer, backgroundModifier);
            f0_2.a nodeConstructor = u2.g_2.a_2.b_4;
            // If ComposablesKt.invalidApplier() returns, throw null raises a NullPointerException, so execution never
            // continues past this check when u() is null.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            // On an inserting pass a new node is built with nodeConstructor. Later passes reuse
            // the existing node, and the values set below are applied to it.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            // The node receives its measure policy, locals, hash and modifier in this order. The
            // same setter objects are reused for the overlay and loading boxes.
            g_2.a_2.c setMeasurePolicy = u2.g_2.a_2.f_4;
            i5_2.c(composer, setMeasurePolicy, rootMeasurePolicy);
            g_2.a_2.e setLocalMap = u2.g_2.a_2.e_4;
            i5_2.c(composer, setLocalMap, rootLocals);
            Integer boxedRootHash = rootHash;
            g_2.a_2.b setHash = u2.g_2.a_2.g;
            i5_2.a(composer, boxedRootHash, setHash);
            g_2.a_2.a applyHash = u2.g_2.a_2.h;
            i5_2.b(composer, applyHash);
            g_2.a_2.d setModifier = u2.g_2.a_2.d_4;
            i5_2.c(composer, setModifier, rootModifier);
            // With no story, the root box gets an empty group and no children, so no title bar or
            // controls are emitted. The parental-gate sheet and the later sections still run.
            Story story = ((PlayerViewState) state.getValue()).story;
            if (story == null) {
                composer.startReplaceGroup(1362693174);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1362693175);
                String backgroundUrl = story.getBackgroundUrl();
                int k = b2.c1_2.k;
                String backgroundColour = story.getBackgroundColour();
                // A null background colour is replaced by "#000000" before parsing, and a null
                // parse result falls back to b2.c1_2.b. A parsed value supplies its field a as the
                // colour.
                b2.c1_2 parsedColour = ColorParser.parse(backgroundColour == null ? "#000000" : backgroundColour);
                long backgroundColor;
                if (parsedColour != null) {
                    backgroundColor = parsedColour.a;
                } else {
                    backgroundColor = b2.c1_2.b;
                }
                // The title bar gets the story's background URL, the resolved colour and
                // onActionClick, and is emitted in the root box ahead of the overlay box.
                StoryScreenKt.TitleBar(backgroundUrl, backgroundColor, onActionClick, composer, 0);
                // Second box, nested inside the root. It must be closed before the root node is,
                // which the order of the endNode calls below keeps.
                MeasurePolicy overlayMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(u1.d_2.a_2.h, false);
                int overlayHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap overlayLocals = composer.getCurrentCompositionLocalMap();
                Modifier overlayModifier = ComposedModifierKt.materializeModifier(composer, fillMaxSize);
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                i5_2.c(composer, setMeasurePolicy, overlayMeasurePolicy);
                i5_2.c(composer, setLocalMap, overlayLocals);
                // NodeUpdater.updateHash takes the hash with both setHash and applyHash, covering
                // what the root box does with two separate calls.
                NodeUpdater.updateHash(overlayHash, composer, setHash, composer, applyHash);
                i5_2.c(composer, setModifier, overlayModifier);
                // Visibility here is controlsVisible && overlayMode, and the next call uses
                // controlsVisible && !overlayMode, so at most one is true. With controlsVisible
                // true and overlayMode false, only the second call gets true; with controlsVisible
                // false, both get false.
                v.k0_2.c(((PlayerViewState) state.getValue()).controlsVisible && ((PlayerViewState) state.getValue()).overlayMode, null, v.w0_2.b(null, 3),
                        v.w0_2.c(null, 3), null, n1.j_2.b(411586131, new PlayerOverlayContent(story, state, playerViewModel), composer), composer, 200064, 18);
                v.k0_2.c(((PlayerViewState) state.getValue()).controlsVisible && !((PlayerViewState) state.getValue()).overlayMode, null, v.w0_2.b(null, 3),
                        v.w0_2.c(null, 3), null, n1.j_2.b(2138874634, new PlayerBottomBarContent(story, state, playerViewModel), composer), composer, 200064, 18);
                // Closes the overlay box; the root box stays open until its own endNode.
                composer.endNode();
                Unit unit = Unit.INSTANCE;
                composer.endReplaceGroup();
            }
            // Closes the root box. The sheet and dialogs below are emitted after it as siblings,
            // not inside it.
            composer.endNode();
            // Read whether or not a story is set, so the sheet is composed on every executed pass.
            boolean parentalGateVisible = ((PlayerViewState) state.getValue()).parentalGateVisible;
            boolean submitModelChanged = composer.changedInstance(playerViewModel);
            Activity hostActivity = activity;
            // Rebuilt when either the view model or the activity instance changes; the action
            // receives both.
            boolean submitInputsChanged = submitModelChanged | composer.changedInstance(hostActivity);
            Object submitAction = composer.rememberedValue();
            if (submitInputsChanged || submitAction == empty) {
                submitAction = new ParentalGateSubmit(playerViewModel, hostActivity);
                composer.updateRememberedValue(submitAction);
            }
            Function1 submitCallback = (Function1) submitAction;
            boolean dismissModelChanged = composer.changedInstance(playerViewModel);
            Object dismissAction = composer.rememberedValue();
            if (dismissModelChanged || dismissAction == empty) {
                // The dismiss reference is keyed only on the view model.
                dismissAction = new ReceiverReference(2, playerViewModel);
                composer.updateRememberedValue(dismissAction);
            }
            PlayerSheet.show(null, parentalGateVisible, 0.0F, submitCallback, (Function0) dismissAction, composer, 0, 5);
            // With promotions enabled, this branch alone runs. None of the navigation effects or
            // the loading overlay below are composed in that pass, whatever their flags say.
            if (((PlayerViewState) state.getValue()).promotionSheetEnabled) {
                composer.startReplaceGroup(1381323766);
                boolean promotionSheetVisible = ((PlayerViewState) state.getValue()).promotionSheetVisible;
                boolean dismissChanged = composer.changedInstance(playerViewModel);
                Object dismissReference = composer.rememberedValue();
                State currentState;
                if (!dismissChanged && dismissReference != empty) {
                    currentState = state;
                } else {
                    currentState = state;
                    // Reference to the view model's promotionSheetDismissed, created once per view
                    // model instance and passed to the dialog as its dismiss callback.
                    dismissReference = new LoadSuccessConsumer(0, playerViewModel, PlayerViewModel.class, "promotionSheetDismissed", "promotionSheetDismissed()V", 0);
                    composer.updateRememberedValue(dismissReference);
                }
                KFunction dismissFunction = (KFunction) dismissReference;
                PromotionSheet promotionSheet = ((PlayerViewState) currentState.getValue()).promotionSheet;
                // A missing promotionSheet gives a null title and an EmptyList of cards, and the
                // dialog is still called with its visibility flag.
                String title = promotionSheet != null ? promotionSheet.title : null;
                PromotionSheet promotionSheetForCards = ((PlayerViewState) currentState.getValue()).promotionSheet;
                List cards = promotionSheetForCards != null ? promotionSheetForCards.cards : EmptyList.INSTANCE;
                boolean ctaChanged = composer.changedInstance(playerViewModel);
                Object ctaReference = composer.rememberedValue();
                if (ctaChanged || ctaReference == empty) {
                    // Reference to promotionSheetCTAClicked, whose descriptor takes one
                    // BottomSheetCardButtonAction argument. It is passed to the dialog as its card
                    // callback.
                    PromotionCtaReference reference = new PromotionCtaReference(1, playerViewModel, PlayerViewModel.class, "promotionSheetCTAClicked",
                            "promotionSheetCTAClicked(Lcom/jalromex/sleepstories/ui/playback/playernew/BottomSheetCardButtonAction;)V",
                            0);
                    composer.updateRememberedValue(reference);
                    ctaReference = reference;
                }
                KFunction ctaFunction = (KFunction) ctaReference;
                StoryScreenKt.CtaDialog(promotionSheetVisible, title, cards, (Function0) dismissFunction, (Function1) ctaFunction, composer, 0);
                composer.endReplaceGroup();
            } else {
                State currentState = state;
                boolean showSignUp = ((PlayerViewState) currentState.getValue()).showSignUp;
                Context screenContext = context;
                // Only the first pending request is handled in this composition
                if (showSignUp) {
                    composer.startReplaceGroup(1381743909);
                    Unit unit = Unit.INSTANCE;
                    // Each navigation effect gets the screen context and the view model, and is
                    // rebuilt when either instance changes.
                    boolean inputsChanged = composer.changedInstance(screenContext) | composer.changedInstance(playerViewModel);
                    Object effect = composer.rememberedValue();
                    if (inputsChanged || effect == empty) {
                        effect = new SignUpEffect(screenContext, playerViewModel, null);
                        composer.updateRememberedValue(effect);
                    }
                    f1.c1_2.d(composer, (Function2) effect, unit);
                    composer.endReplaceGroup();
                } else if (((PlayerViewState) currentState.getValue()).showLogIn) {
                    composer.startReplaceGroup(1382045570);
                    Unit unit = Unit.INSTANCE;
                    boolean inputsChanged = composer.changedInstance(screenContext) | composer.changedInstance(playerViewModel);
                    Object effect = composer.rememberedValue();
                    if (inputsChanged || effect == empty) {
                        effect = new LogInEffect(screenContext, playerViewModel, null);
                        composer.updateRememberedValue(effect);
                    }
                    f1.c1_2.d(composer, (Function2) effect, unit);
                    composer.endReplaceGroup();
                } else if (((PlayerViewState) currentState.getValue()).showShare) {
                    composer.startReplaceGroup(1382354237);
                    Unit unit = Unit.INSTANCE;
                    boolean inputsChanged = composer.changedInstance(screenContext) | composer.changedInstance(playerViewModel);
                    Object effect = composer.rememberedValue();
                    if (inputsChanged || effect == empty) {
                        effect = new ShareEffect(screenContext, playerViewModel, null);
                        composer.updateRememberedValue(effect);
                    }
                    f1.c1_2.d(composer, (Function2) effect, unit);
                    composer.endReplaceGroup();
                } else if (((PlayerViewState) currentState.getValue()).showRateApp) {
                    composer.startReplaceGroup(1382664640);
                    Unit unit = Unit.INSTANCE;
                    boolean inputsChanged = composer.changedInstance(screenContext) | composer.changedInstance(playerViewModel);
                    Object effect = composer.rememberedValue();
                    if (inputsChanged || effect == empty) {
                        effect = new RateAppEffect(screenContext, playerViewModel, null);
                        composer.updateRememberedValue(effect);
                    }
                    f1.c1_2.d(composer, (Function2) effect, unit);
                    composer.endReplaceGroup();
                } else if (((PlayerViewState) currentState.getValue()).showFeedback) {
                    composer.startReplaceGroup(1382969029);
                    Unit unit = Unit.INSTANCE;
                    boolean inputsChanged = composer.changedInstance(screenContext) | composer.changedInstance(playerViewModel);
                    Object effect = composer.rememberedValue();
                    if (inputsChanged || effect == empty) {
                        effect = new FeedbackEffect(screenContext, playerViewModel, null);
                        composer.updateRememberedValue(effect);
                    }
                    f1.c1_2.d(composer, (Function2) effect, unit);
                    composer.endReplaceGroup();
                } else if (((PlayerViewState) currentState.getValue()).showSettings) {
                    composer.startReplaceGroup(1383269667);
                    Unit unit = Unit.INSTANCE;
                    boolean inputsChanged = composer.changedInstance(screenContext) | composer.changedInstance(playerViewModel);
                    Object effect = composer.rememberedValue();
                    if (inputsChanged || effect == empty) {
                        effect = new SettingsEffect(screenContext, playerViewModel, null);
                        composer.updateRememberedValue(effect);
                    }
                    f1.c1_2.d(composer, (Function2) effect, unit);
                    composer.endReplaceGroup();
                } else if (((PlayerViewState) currentState.getValue()).showHelp) {
                    composer.startReplaceGroup(1383576877);
                    Unit unit = Unit.INSTANCE;
                    boolean inputsChanged = composer.changedInstance(screenContext) | composer.changedInstance(playerViewModel);
                    Object effect = composer.rememberedValue();
                    if (inputsChanged || effect == empty) {
                        effect = new HelpEffect(screenContext, playerViewModel, null);
                        composer.updateRememberedValue(effect);
                    }
                    f1.c1_2.d(composer, (Function2) effect, unit);
                    composer.endReplaceGroup();
                } else if (((PlayerViewState) currentState.getValue()).showPrivacyPolicy) {
                    composer.startReplaceGroup(1383877701);
                    Unit unit = Unit.INSTANCE;
                    boolean inputsChanged = composer.changedInstance(screenContext) | composer.changedInstance(playerViewModel);
                    Object effect = composer.rememberedValue();
                    if (inputsChanged || effect == empty) {
                        effect = new PrivacyPolicyEffect(screenContext, playerViewModel, null);
                        composer.updateRememberedValue(effect);
                    }
                    f1.c1_2.d(composer, (Function2) effect, unit);
                    composer.endReplaceGroup();
                } else if (((PlayerViewState) currentState.getValue()).showTerms) {
                    composer.startReplaceGroup(1384173348);
                    Unit unit = Unit.INSTANCE;
                    boolean inputsChanged = composer.changedInstance(screenContext) | composer.changedInstance(playerViewModel);
                    Object effect = composer.rememberedValue();
                    if (inputsChanged || effect == empty) {
                        effect = new TermsEffect(screenContext, playerViewModel, null);
                        composer.updateRememberedValue(effect);
                    }
                    f1.c1_2.d(composer, (Function2) effect, unit);
                    composer.endReplaceGroup();
                } else if (((PlayerViewState) currentState.getValue()).showDownloads) {
                    composer.startReplaceGroup(1384469956);
                    Unit unit = Unit.INSTANCE;
                    boolean inputsChanged = composer.changedInstance(screenContext) | composer.changedInstance(playerViewModel);
                    Object effect = composer.rememberedValue();
                    if (inputsChanged || effect == empty) {
                        effect = new DownloadsEffect(screenContext, playerViewModel, null);
                        composer.updateRememberedValue(effect);
                    }
                    f1.c1_2.d(composer, (Function2) effect, unit);
                    composer.endReplaceGroup();
                } else {
                    // Reached only when promotions are off and none of the ten navigation flags is
                    // set. The group is keyed 1384769292 when loading and uses the shared empty
                    // key otherwise.
                    if (((PlayerViewState) currentState.getValue()).showLoading) {
                        composer.startReplaceGroup(1384769292);
                        // Dimmed overlay that swallows clicks while the progress indicator shows
                        long dimColor = a3.a_2.a(composer, R.color.transparent_gray_30);
                        Modifier.Companion modifierCompanion = Modifier.Companion;
                        Modifier dimBackground = y.p_2.b(modifierCompanion, dimColor, rectangleShape);
                        Object consumeClick = composer.rememberedValue();
                        // Checked only against the empty sentinel, so the same NoArgLambda
                        // instance is kept for as long as this slot lives.
                        if (consumeClick == empty) {
                            consumeClick = new NoArgLambda(1);
                            composer.updateRememberedValue(consumeClick);
                        }
                        // The click step wraps the dimmed background, and then(fillMaxSize)
                        // appends the size after both.
                        Modifier loadingModifier = y.h0_2.c(15, (Function0) consumeClick, null, dimBackground, false).then(fillMaxSize);
                        MeasurePolicy loadingMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(u1.d_2.a_2.e, false);
                        int loadingHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap loadingLocals = composer.getCurrentCompositionLocalMap();
                        Modifier materializedLoading = ComposedModifierKt.materializeModifier(composer, loadingModifier);
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                            throw null;
                        }
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        i5_2.c(composer, setMeasurePolicy, loadingMeasurePolicy);
                        i5_2.c(composer, setLocalMap, loadingLocals);
                        NodeUpdater.updateHash(loadingHash, composer, setHash, composer, applyHash);
                        i5_2.c(composer, setModifier, materializedLoading);
                        a3_2.a(h3_2.k(modifierCompanion, 60), b2.c1_2.d, 4, 0L, 0, composer, 438);
                        // Closes the loading box inside the same replace group that opened it.
                        composer.endNode();
                    } else {
                        composer.startReplaceGroup(1373037187);
                    }
                    composer.endReplaceGroup();
                }
            }
        } else {
            // Skipped pass: the view model state is not read, and the groups and nodes from the
            // previous pass are left as they are.
            composer.skipToGroupEnd();
        }
        // Always returns Unit, whether the body ran or was skipped.
        return Unit.INSTANCE;
    }
}
