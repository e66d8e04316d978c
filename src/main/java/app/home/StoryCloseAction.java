/*
 * Action for a single-tile story that, when a listener is present, reports the holder's story as
 * played under the captured source; with a null listener it does nothing.
 */
package app.home;

import com.jalromex.sleepstories.data.model.story.Story;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StoryCloseAction implements Function0 {
  public final HomeActionListener $callbacks;
  public final SingleTileViewHolder $storyState;
  public final String $source;

  public StoryCloseAction(SingleTileViewHolder singleTileViewHolder, HomeActionListener listener, String str) {
    this.$callbacks = listener;
    this.$storyState = singleTileViewHolder;
    this.$source = str;
  }

  @Override
  public final Object invoke() {
    HomeActionListener callbacks = this.$callbacks;
    if (callbacks != null) {
      // Fetched when the action runs rather than when it is built.
      Story story = this.$storyState.getStory();
      callbacks.onStoryPlayed(this.$source, story);
    }
    return Unit.INSTANCE;
  }
}
