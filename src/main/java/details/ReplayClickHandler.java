package details;

import android.view.View;

/** Receives the clicks that the playlist image header's binding (StoryDetailActionsBinding) hands on. */
public interface ReplayClickHandler {
    void onClick(View view);
}
