package app.landing;

import com.jalromex.sleepstories.data.model.story.Story;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Defers onStory(story), where the story is fixed when the action is created.
 */
public final class StoryTapAction implements Function0 {
    public final fp.l onStory;
    public final Story story;

    @Override
    public final Object invoke() {
        this.onStory.invoke(this.story);
        return Unit.INSTANCE;
    }

    public StoryTapAction(fp.l onStory, Story story) {
        this.onStory = onStory;
        this.story = story;
    }
}
