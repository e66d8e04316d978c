package app.home;

import com.jalromex.sleepstories.data.model.story.Story;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Kind 0 toggles a single tile's favorite. Kind 1 starts a block in the given scope.
 */
public final class CallbackOrLaunchAction implements Function0 {
  public final int kind;
  public final Object $callbacks;
  public final Object $storyState;

  public CallbackOrLaunchAction(HomeActionListener listener, SingleTileViewHolder singleTileViewHolder) {
    this.kind = 0;
    this.$callbacks = listener;
    this.$storyState = singleTileViewHolder;
  }

  public CallbackOrLaunchAction(kotlinx.coroutines.CoroutineScope scope, Function1 block) {
    this.kind = 1;
    this.$callbacks = scope;
    // The block must be a yo.i_2, or construction throws ClassCastException.
    this.$storyState = (yo.i_2) block;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0: {
        HomeActionListener callbacks = (HomeActionListener) this.$callbacks;
        // A SingleTileViewHolder is used here through its TileViewHolder type.
        TileViewHolder storyState = (SingleTileViewHolder) this.$storyState;
        if (callbacks != null) {
          Story story = storyState.getStory();
          callbacks.onStoryFavoriteToggled(story);
        }
        return Unit.INSTANCE;
      }
      default: {
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) this.$callbacks;
        yo.i_2 block = (yo.i_2) this.$storyState;
        // Launch the block right away in the caller's thread.
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.UNDISPATCHED, (s2, cont) -> ((kotlin.jvm.functions.Function1) block).invoke(cont));
        return Unit.INSTANCE;
      }
    }
  }
}
