package app.home;

import com.jalromex.sleepstories.data.filters.InteractivesRepository;
import com.jalromex.sleepstories.data.model.story.Story;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 0 toggles a tile's favorite through the listener. An interactives-loading lambda that the
 * shrinker merged in (it calls a repository API that exists nowhere, and nothing constructs that
 * kind) is taken out.
 */
public final class CallbackOrRepositoryAction implements Function0 {
  public final int kind;
  public final Object $callbacks;
  public final Object $storyState;

  public CallbackOrRepositoryAction(int kind, Object first, Object second) {
    this.kind = kind;
    this.$callbacks = first;
    this.$storyState = second;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0: {
        HomeActionListener callbacks = (HomeActionListener) this.$callbacks;
        TileViewHolder storyState = (TileViewHolder) this.$storyState;
        // No listener, no toggle; the holder is left untouched.
        if (callbacks != null) {
          Story story = storyState.getStory();
          callbacks.onStoryFavoriteToggled(story);
        }
        return Unit.INSTANCE;
      }
      default:
        return Unit.INSTANCE;
    }
  }
}
