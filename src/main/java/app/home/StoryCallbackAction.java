/*
 * Open action for a story tile: when a listener is present, it reports the holder's story as
 * opened with the captured source.
 */
package app.home;

import com.jalromex.sleepstories.data.model.story.Story;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StoryCallbackAction implements Function0 {
  public final HomeActionListener $callbacks;
  public final TileViewHolder $storyState;
  public final String $source;

  public StoryCallbackAction(HomeActionListener listener, TileViewHolder viewHolder, String source) {
    this.$callbacks = listener;
    this.$storyState = viewHolder;
    this.$source = source;
  }

  @Override
  public final Object invoke() {
    HomeActionListener callbacks = this.$callbacks;
    if (callbacks != null) {
      // Fetched when the action runs rather than when it is built; with a null listener nothing is
      // read.
      Story story = this.$storyState.getStory();
      callbacks.onStoryOpened(this.$source, story);
    }
    return Unit.INSTANCE;
  }
}
