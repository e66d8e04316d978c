/*
 * A composable callback that renders StoryScreens.StoryCard from the captured story, the loading,
 * favorite and autoplay flags, and the previous and next callbacks. Unlike the other render
 * callbacks here, it keeps the caller's changed flags and reuses them on each call.
 */
package app.player.ui;

import com.jalromex.sleepstories.data.model.story.Story;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class StoryPlayerLambda implements Function2 {
    /**
     * Holds the changed flags from construction, and every invoke uses this same stored value.
     */
    public final int $$changed;
    public final boolean $isAutoPlay;
    public final boolean $isFavorite;
    public final boolean $isLoading;
    public final Function0 $onNext;
    public final Function0 $onPrevious;
    public final Story $story;

    public StoryPlayerLambda(Story story, boolean isLoading, boolean isFavorite, boolean isAutoPlay, Function0 onPrevious, Function0 onNext, int changed) {
        this.$story = story;
        this.$isLoading = isLoading;
        this.$isFavorite = isFavorite;
        this.$isAutoPlay = isAutoPlay;
        this.$onPrevious = onPrevious;
        this.$onNext = onNext;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Bit 1 is ORed into the stored flags before they pass through RecomposeScopeImplKt.updateChangedFlags. For example,
        // changed 6 becomes 7, and 7 stays 7.
        StoryScreens.StoryCard(this.$story, this.$isLoading, this.$isFavorite, this.$isAutoPlay, this.$onPrevious, this.$onNext, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
