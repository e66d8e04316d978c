/*
 * Abstract binding for a story row. It holds the container, title and duration texts, play and
 * favorite buttons, a shaped image and a ComposeView player, plus the bound PlaybackListener and
 * Story. MiniPlayerBinding supplies these views from its layout by slot and implements both
 * setters, which store the value, mark a dirty bit and request a rebind. Its click handling reads
 * viewModel and story from these fields when the click happens, so a null value there turns clicks
 * into no-ops or passes a null story.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.download.PlaybackListener;

import com.google.android.material.imageview.ShapeableImageView;
import com.jalromex.sleepstories.data.model.story.Story;
import androidx.databinding.DataBindingComponent;

public abstract class StoryItemBinding2 extends k5.e_2 {
    public StoryItemBinding2(DataBindingComponent dataBindingComponent, View view, ConstraintLayout constraintLayout, TextView titleTextView, TextView durationTextView, ImageView playImageView, ImageView favoriteImageView, ShapeableImageView shapeableImageView, ComposeView composeView) {
        super(dataBindingComponent, view, 0);
        this.container = constraintLayout;
        this.titleText = titleTextView;
        this.durationText = durationTextView;
        this.playButton = playImageView;
        this.favoriteButton = favoriteImageView;
        this.image = shapeableImageView;
        this.player = composeView;
    }
    public final ConstraintLayout container;
    public final TextView titleText;
    public PlaybackListener viewModel;
    public final TextView durationText;
    public final ImageView playButton;
    public final ImageView favoriteButton;
    public final ShapeableImageView image;
    public final ComposeView player;
    public Story story;
    public abstract void setViewModel(PlaybackListener viewModel);
    public abstract void setStory(Story story);
}
