/*
 * Four playback callbacks: stop, play, a story change carrying the new story, and dismiss.
 */
package app.download;

import com.jalromex.sleepstories.data.model.story.Story;

public interface PlaybackListener {

    void onStop2();

    void onPlay();

    void onStoryChanged(Story story);

    void onDismiss();
}
