/*
 * Callback for clicks and for secondary actions on a single story.
 */
package app.search;

import com.jalromex.sleepstories.data.model.story.Story;

public interface StoryListener {
    public void onStoryClick(Story story);
    public void onStoryAction(Story story);
}
