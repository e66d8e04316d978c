package app.home;

import com.jalromex.sleepstories.data.model.story.Story;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Tile play handler: reports onStoryPlayed with the source, and the story is read at click time.
 */
public final class StoryOpenAction implements Function0 {
  public final HomeActionListener $callbacks;
  public final TileViewHolder $storyState;
  public final String $source;

  public StoryOpenAction(HomeActionListener listener, TileViewHolder viewHolder, String source) {
    this.$callbacks = listener;
    this.$storyState = viewHolder;
    this.$source = source;
  }

  @Override
  public final Object invoke() {
    HomeActionListener callbacks = this.$callbacks;
    // A null listener makes the click a no-op.
    if (callbacks != null) {
      Story story = this.$storyState.getStory();
      callbacks.onStoryPlayed(this.$source, story);
    }
    return Unit.INSTANCE;
  }
}
