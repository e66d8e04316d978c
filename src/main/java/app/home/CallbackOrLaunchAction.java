/*
 * Packs two actions into one Function0, chosen by the constructor used. Kind 0 toggles a single
 * tile's favorite through the home listener. Kind 1 starts a coroutine block in a given scope.
 * Both return Unit.
 */
package app.home;

import com.jalromex.sleepstories.data.model.story.Story;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CallbackOrLaunchAction implements Function0 {
  /**
   * Set to 0 by the listener constructor and 1 by the scope constructor; any value other than 0
   * takes the launch branch.
   */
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
    // The block must be a SuspendLambda, or construction throws ClassCastException.
    this.$storyState = (SuspendLambda) block;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0: {
        HomeActionListener callbacks = (HomeActionListener) this.$callbacks;
        TileViewHolder storyState = (SingleTileViewHolder) this.$storyState;
        // With no listener the tap does nothing; the story is fetched from the holder when the
        // action runs, not when it is built.
        if (callbacks != null) {
          Story story = storyState.getStory();
          callbacks.onStoryFavoriteToggled(story);
        }
        return Unit.INSTANCE;
      }
      default: {
        // Kind 1 returns as soon as launch returns; the Job is not kept, so only cancelling the
        // scope stops the block.
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) this.$callbacks;
        SuspendLambda block = (SuspendLambda) this.$storyState;
        // Launch the block right away in the caller's thread.
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.UNDISPATCHED, (s2, cont) -> ((kotlin.jvm.functions.Function1) block).invoke(cont));
        return Unit.INSTANCE;
      }
    }
  }
}
