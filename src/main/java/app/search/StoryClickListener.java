/*
 * Passes a view click to the listener along with the story bound at construction.
 */
package app.search;

import android.view.View;

import com.jalromex.sleepstories.data.model.story.Story;

public final class StoryClickListener implements View.OnClickListener {
    public final StoryListener listener;
    public final Story story;

    public StoryClickListener(StoryListener storyListener, Story currentStory) {
        listener = storyListener;
        story = currentStory;
    }

    @Override
    public final void onClick(View v) {
        // A null listener turns the click into a no-op; the story is passed as is, even if null.
        if (listener != null)
            listener.onStoryClick(story);
    }
}
