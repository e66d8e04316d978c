package app.home.downloads;

import android.view.View;

import com.jalromex.sleepstories.R;
import com.jalromex.sleepstories.data.model.story.Story;

/**
 * Routes a click on a story row to the listener, picking the callback by the clicked view's id.
 */
public final class StoryClickListener implements View.OnClickListener {

  public final StoryActionListener listener;
  public final Story story;

  public StoryClickListener(final StoryActionListener listener, final Story story) {
    this.listener = listener;
    this.story = story;
  }

  @Override public final void onClick(final View view) {
    final int id = view.getId();
    // right_button goes to onFavoriteClicked and root_view to onStoryTapped. Any other id, or a
    // null listener, does nothing.
    if (id != R.id.right_button) {
      if (id == R.id.root_view && this.listener != null) {
        this.listener.onStoryTapped(this.story);
        return;
      }
    } else if (this.listener != null) {
      this.listener.onFavoriteClicked(this.story);
    }
  }
}
