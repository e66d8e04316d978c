/*
 * A RecyclerView row whose item view is a ComposeView, kept in a field for binding, along with the
 * Interactive item last bound to it, which starts as null.
 */
package app.home;

import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;

import com.jalromex.sleepstories.domain.Interactive;

public final class InteractiveViewHolder extends RecyclerView.ViewHolder {
    public final ComposeView composeView;
    public Interactive interactive;

    public InteractiveViewHolder(ComposeView composeView) {
        super(composeView);
        this.composeView = composeView;
    }

}
