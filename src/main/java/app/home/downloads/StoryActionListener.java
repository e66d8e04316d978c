/*
 * Receives clicks on a story row: the favourite button or the row itself.
 */
package app.home.downloads;

import com.jalromex.sleepstories.data.model.story.Story;

public interface StoryActionListener {

  public void onFavoriteClicked(final Story story);

  public void onStoryTapped(final Story story);

}
