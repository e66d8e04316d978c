/*
 * Composable body for one single-tile story. It reads the story and its flags from the holder and
 * remembers three click actions keyed on the listener, holder and source. It then draws them with
 * storyTile.
 */
package app.home;

import app.ui.components.TileComposablesKt;

import com.jalromex.sleepstories.data.model.story.Story;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import androidx.compose.ui.unit.Dp;
import unit.Dimensions;
import kotlin.jvm.functions.Function2;

public final class StoryItemComposable implements Function2 {
  public final SingleTileViewHolder $storyState;
  public final HomeActionListener $callbacks;
  public final String $source;

  public StoryItemComposable(SingleTileViewHolder singleTileViewHolder, HomeActionListener listener, String str) {
    this.$storyState = singleTileViewHolder;
    this.$callbacks = listener;
    this.$source = str;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    int changed = (Integer) obj2;
    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
      SingleTileViewHolder storyState = this.$storyState;
      Story data = storyState.getStory();
      float width = t3.i_2.c(HomeSettingsDpKt.tileSizePacked());
      // The label shows only on a visible, unlocked story: visible and locked gives false, visible
      // and unlocked gives true.
      boolean flag2 = storyState.isLabelVisible() && !storyState.getStory().isLocked();
      boolean isFavorited = storyState.getStory().isFavorited();
      Dp dimensions = Dimensions.box(width);
      HomeActionListener listener = this.$callbacks;
      // The open action depends on the listener, holder and source; the favorite action depends on
      // the listener and holder only, since it takes no source.
      boolean listenerChanged = composer.changedInstance(listener) | composer.changedInstance(storyState);
      String source = this.$source;
      boolean openChanged = listenerChanged | composer.changed(source);
      // Three rememberedValue reads follow in a fixed order, each returning the next slot, so the
      // three actions must stay in this order.
      Object openAction = composer.rememberedValue();
      Object empty = Composer.Companion.getEmpty();
      if (openChanged || openAction == empty) {
        // StoryFavoriteAction reports onStoryOpened, which is why it fills storyTile's open slot.
        openAction = new StoryFavoriteAction(storyState, listener, source);
        composer.updateRememberedValue(openAction);
      }
      kotlin.jvm.functions.Function0 storyOpenAction = (kotlin.jvm.functions.Function0) openAction;
      boolean favoriteChanged = composer.changedInstance(listener) | composer.changedInstance(storyState);
      Object favoriteAction = composer.rememberedValue();
      if (favoriteChanged || favoriteAction == empty) {
        // Kind 0 of CallbackOrLaunchAction, which calls onStoryFavoriteToggled.
        favoriteAction = new CallbackOrLaunchAction(listener, storyState);
        composer.updateRememberedValue(favoriteAction);
      }
      kotlin.jvm.functions.Function0 storyFavoriteAction = (kotlin.jvm.functions.Function0) favoriteAction;
      boolean closeChanged = composer.changedInstance(listener) | composer.changedInstance(storyState) | composer.changed(source);
      Object closeAction = composer.rememberedValue();
      if (closeChanged || closeAction == empty) {
        closeAction = new StoryCloseAction(storyState, listener, source);
        composer.updateRememberedValue(closeAction);
      }
      // The fourth argument is fixed to false, where StoryItemContent passes the holder's
      // isHighlighted().
      TileComposablesKt.storyTile(data, dimensions, isFavorited, false, flag2, storyOpenAction, storyFavoriteAction, (kotlin.jvm.functions.Function0) closeAction, composer, 48, 8);
    } else {
      composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }
}
