/*
 * Click callback that passes the captured Story to onStory and returns Unit. Each invoke sends the
 * same Story.
 */
package app.landing;

import com.jalromex.sleepstories.data.model.story.Story;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StoryTapAction implements Function0 {
    public final Function1 onStory;
    public final Story story;

    @Override
    public final Object invoke() {
        this.onStory.invoke(this.story);
        return Unit.INSTANCE;
    }

    public StoryTapAction(Function1 onStory, Story story) {
        this.onStory = onStory;
        this.story = story;
    }
}
