/*
 * Abstract binding for a list row with title, subtitle and duration texts, an icon, an action
 * icon, a container, a divider and a background view. It carries three bound values, highlighted,
 * label and clickListener, that subclasses store through their setters before rebinding.
 * TrackRowBinding turns label into the icon image, highlighted into two indicator views and
 * clickListener into the listener of the action icon and container.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public abstract class EpisodeRowBinding extends k5.e_2 {
    public EpisodeRowBinding(DataBindingComponent dataBindingComponent, View view, View divider, TextView titleText, ImageView icon, ImageView actionIcon, ConstraintLayout container, TextView subtitleText, TextView durationText, View background) {
        super(dataBindingComponent, view, 0);
        this.divider = divider;
        this.titleText = titleText;
        this.icon = icon;
        this.actionIcon = actionIcon;
        this.container = container;
        this.subtitleText = subtitleText;
        this.durationText = durationText;
        this.background = background;
    }
    public boolean highlighted;
    public String label;
    public final View divider;
    public final TextView titleText;
    public final ImageView icon;
    public final ImageView actionIcon;
    public final ConstraintLayout container;
    public final TextView subtitleText;
    public final TextView durationText;
    public View.OnClickListener clickListener;
    public final View background;

    public abstract void setClickListener(View.OnClickListener onClickListener);

    public abstract void setHighlighted(boolean highlighted);

    public abstract void setLabel(String label);
}
