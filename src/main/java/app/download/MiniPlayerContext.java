/*
 * Extends the swipe touch listener for the given Android context and keeps a final reference to
 * one mini player component.
 */
package app.download;

import android.content.Context;

import com.jalromex.sleepstories.ui.playback.shared.MiniPlayerComponent;

public final class MiniPlayerContext extends SwipeTouchListener {
    public final MiniPlayerComponent miniPlayer;

    public MiniPlayerContext(Context context, MiniPlayerComponent miniPlayerComponent) {
        super(context);
        this.miniPlayer = miniPlayerComponent;
    }
}
