/*
 * Action for a single-tile story that, when a listener is present, reports the holder's story
 * through onStoryOpened under the captured source; with no listener, invoke only returns Unit.
 */
package app.home;

import com.jalromex.sleepstories.data.model.story.Story;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StoryFavoriteAction implements Function0 {
  public final HomeActionListener $callbacks;
  public final SingleTileViewHolder $storyState;
  public final String $source;

  /**
   * Takes the holder first, unlike StoryCallbackAction, which takes the listener first.
   */
  public StoryFavoriteAction(SingleTileViewHolder singleTileViewHolder, HomeActionListener listener, String str) {
    this.$callbacks = listener;
    this.$storyState = singleTileViewHolder;
    this.$source = str;
  }

  @Override
  public final Object invoke() {
    HomeActionListener callbacks = this.$callbacks;
    if (callbacks != null) {
      Story story = this.$storyState.getStory();
      callbacks.onStoryOpened(this.$source, story);
    }
    return Unit.INSTANCE;
  }
}
