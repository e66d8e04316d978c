/*
 * Concrete binding for the mini player row. It takes seven views from the inflated layout, wires
 * four click callbacks and fills the title, content type, favorite drawable and favorite-button
 * visibility from the bound Story. Each setter records a bit in mDirtyFlags (1 for the view model,
 * 2 for the story) and requests a rebind. c() then takes and clears the flags and updates only the
 * views those bits cover, while bit 4, set by h(), marks a full bind that also attaches the
 * listeners. onClick forwards clicks to the PlaybackListener when one is set.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.jalromex.sleepstories.R;
import com.jalromex.sleepstories.data.model.story.Story;

import app.download.PlaybackListener;
import callback.ClickCallback;
import androidx.databinding.DataBindingComponent;

public final class MiniPlayerBinding extends StoryItemBinding2 implements ClickCallback.ClickCallbackListener {
    /**
     * Maps the miniplayer image id to slot 6 of the array that the private constructor casts by
     * index.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 sets every bit until the constructor's call to h() replaces it with 4.
     */
    public long mDirtyFlags = -1L;
    public final ClickCallback containerClickCallback;
    public final ClickCallback favoriteButtonClickCallback;
    public final ClickCallback playButtonClickCallback;
    public final ClickCallback playerClickCallback;

    static {
        sViewsWithIds.put(R.id.miniplayer_image, 6);
    }

    public MiniPlayerBinding(DataBindingComponent dataBindingComponent, View view) {
        // k5.e_2.j fills a 7-slot array from the view using sViewsWithIds, and the private
        // constructor then casts each slot to its view type.
        this(dataBindingComponent, view, k5.e_2.j(dataBindingComponent, view, 7, null, sViewsWithIds));
    }

    private MiniPlayerBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slots in superclass order: 0 container, 3 title, 2 duration, 4 play button, 1 favorite
        // button, 6 image, 5 player.
        super(dataBindingComponent, view, (ConstraintLayout) bindings[0], (TextView) bindings[3], (TextView) bindings[2], (ImageView) bindings[4], (ImageView) bindings[1], (ShapeableImageView) bindings[6], (ComposeView) bindings[5]);
        this.container.setTag(null);
        this.titleText.setTag(null);
        this.durationText.setTag(null);
        this.playButton.setTag(null);
        this.favoriteButton.setTag(null);
        this.player.setTag(null);
        n(view);
        // Callback ids select the branches of onClick: 1 container, 2 favorite button, 3 play
        // button, 4 player.
        this.playerClickCallback = new ClickCallback(this, 4);
        this.playButtonClickCallback = new ClickCallback(this, 3);
        this.containerClickCallback = new ClickCallback(this, 1);
        this.favoriteButtonClickCallback = new ClickCallback(this, 2);
        // h() comes after the callbacks are assigned because the bind it requests sets bit 4, and
        // c() attaches these callbacks under that bit.
        h();
    }

    @Override
    public final boolean g() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void h() {
        synchronized (this) {
            // Replaces every bit with 4 alone. c() still rebinds the story fields because bit 4
            // lies inside its story mask 6.
            this.mDirtyFlags = 4L;
        }
        l();
    }

    @Override
    public final void onClick(View view, int callbackId) {
        // Ids 2 and 3 both pass the current story, which may be null, to onStoryChanged. Ids 1 and
        // 4 call onPlay and onStop2. With no view model every click does nothing.
        if (callbackId == 1) {
            PlaybackListener playbackListener = this.viewModel;
            if (playbackListener != null) {
                playbackListener.onPlay();
            }
        } else if (callbackId == 2) {
            PlaybackListener playbackListener = this.viewModel;
            Story story = this.story;
            if (playbackListener != null) {
                playbackListener.onStoryChanged(story);
            }
        } else if (callbackId == 3) {
            PlaybackListener playbackListener = this.viewModel;
            Story story = this.story;
            if (playbackListener != null) {
                playbackListener.onStoryChanged(story);
            }
        } else if (callbackId == 4) {
            PlaybackListener playbackListener = this.viewModel;
            if (playbackListener != null) {
                playbackListener.onStop2();
            }
        }
    }

    @Override
    public final void setViewModel(PlaybackListener playbackListener) {
        this.viewModel = playbackListener;
        synchronized (this) {
            // Bit 1 lies in none of c()'s masks, so no view is refreshed for it, and onClick reads
            // viewModel when the click happens.
            this.mDirtyFlags |= 1L;
        }
        b();
        l();
    }

    @Override
    public final void setStory(Story story) {
        this.story = story;
        synchronized (this) {
            // The flag is set under the same lock c() uses to read and clear the flags, so a
            // change made during a bind is kept for the next pass.
            this.mDirtyFlags |= 2L;
        }
        b();
        l();
    }

    @Override
    public final void c() {
        long dirtyFlags;
        // Snapshot and clear in one locked step, so setters that run while the views update mark a
        // fresh pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Story story = this.story;
        // Mask 6 covers bit 2 (story) and bit 4 (full bind). For example, setStory alone gives
        // flags 2, and 2 & 6 = 2 refreshes the story views. setViewModel alone gives flags 1, and
        // 1 & 6 = 0 leaves them unchanged.
        long storyDirty = dirtyFlags & 6L;
        String name = null;
        int lockVisibility = 0;
        String contentTypeName;
        Drawable drawable;
        if (storyDirty != 0L) {
            boolean locked;
            boolean favorited;
            // A null story leaves name and content type null and treats the story as neither
            // locked nor favorited.
            if (story != null) {
                name = story.getName();
                locked = story.isLocked();
                contentTypeName = story.getContentTypeName();
                favorited = story.isFavorited();
            } else {
                contentTypeName = null;
                favorited = false;
                locked = false;
            }
            if (storyDirty != 0L) {
                dirtyFlags |= locked ? 64L : 32L;
            }
            if ((dirtyFlags & 6L) != 0L) {
                dirtyFlags |= favorited ? 16L : 8L;
            }
            // The favorite button gets 0 (View.VISIBLE) only for a locked story and 8 (View.GONE)
            // otherwise, including when the story is null.
            if (!locked) {
                lockVisibility = 8;
            }
            Context context = this.playButton.getContext();
            // The drawable is chosen by favorited, resolved with the play button's context, and
            // set on the play button below.
            drawable = favorited ? com.google.crypto.tink.shaded.protobuf.l1_2.b(context, R.drawable.ic_favorite_active_2) : com.google.crypto.tink.shaded.protobuf.l1_2.b(context, R.drawable.ic_favorite_inactive_2);
        } else {
            drawable = null;
            contentTypeName = null;
        }
        // Listeners are attached only on a full bind, after h().
        if ((dirtyFlags & 4L) != 0L) {
            this.container.setOnClickListener(this.containerClickCallback);
            this.playButton.setOnClickListener(this.playButtonClickCallback);
            this.favoriteButton.setOnClickListener(this.favoriteButtonClickCallback);
            this.player.setOnClickListener(this.playerClickCallback);
        }
        if ((dirtyFlags & 6L) != 0L) {
            // Name and content type name go to l5.a_2.a even when null, as happens with a null
            // story.
            l5.a_2.a(this.titleText, name);
            l5.a_2.a(this.durationText, contentTypeName);
            this.playButton.setImageDrawable(drawable);
            this.favoriteButton.setVisibility(lockVisibility);
        }
    }
}
