/*
 * Abstract binding for a track row. It holds the duration, image, icon, root layout, subtitle and
 * title views, plus the label and click handler that the abstract setters supply. setClickHandler
 * accepts a plain View.OnClickListener while the stored field is a StoryClickListener, and the
 * concrete binding casts it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.home.downloads.StoryClickListener;

public abstract class TrackItemBinding extends ViewDataBinding {
    public final TextView duration;
    public final ImageView icon;
    public final ImageView image;
    public final ConstraintLayout rootLayout;
    public final TextView subtitle;
    public final TextView title;
    public StoryClickListener mClickHandler;
    public String mLabel;

    public abstract void setClickHandler(View.OnClickListener clickListener);

    public abstract void setLabel(String label);

    public TrackItemBinding(DataBindingComponent bindingComponent, View root, TextView duration, ImageView image, ImageView icon, ConstraintLayout rootLayout, TextView subtitle, TextView title) {
        super(bindingComponent, root, 0);
        this.duration = duration;
        this.image = image;
        this.icon = icon;
        this.rootLayout = rootLayout;
        this.subtitle = subtitle;
        this.title = title;
    }
}
