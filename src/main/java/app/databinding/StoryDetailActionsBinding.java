/*
 * Binds a story detail row, mapping two click handlers, an image source string, a flag and three
 * strings onto the container, cover, icon and three labels. Each setter stores its value and marks
 * one bit, 0x1 through 0x40 in declaration order, while h() sets bit 0x80. c() takes and clears
 * the bits and updates a view only when its value's bit or 0x80 is pending. It reuses one listener
 * object per handler.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalromex.sleepstories.R;

import components.VisibilityBindingAdapters;
import details.PlayClickHandler;
import details.ReplayClickHandler;
import androidx.databinding.DataBindingComponent;

public final class StoryDetailActionsBinding extends StoryDetailBinding {
  public static final SparseIntArray sViewsWithIds;

  /**
   * Created the first time a replay handler is bound, then reused with only its value replaced.
   */
  public ReplayActionListener replayActionListener;

  public PlayActionListener playActionListener;

  public long mDirtyFlags;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_barrier, 7);
  }

  public StoryDetailActionsBinding(DataBindingComponent bindingComponent, View root,
      LinearLayout container, ImageView cover, ConstraintLayout root2, ImageView icon,
      TextView titleLabel, TextView durationLabel, TextView authorLabel) {
    super(bindingComponent, root, container, cover, root2, icon, titleLabel, durationLabel, authorLabel);
  }

  @Override
  public final void h() {
    synchronized(this) {
        // 0x80 is part of every mask in c(), so a full rebind reapplies every property.
        mDirtyFlags = 128L;
    }
    l();
  }

  @Override
  public final boolean g() {
    synchronized(this) {
        if (mDirtyFlags == 0L) {
            return false;
        }
    }
    return true;
  }

  @Override
  public final void setPlayClickHandler(PlayClickHandler playClickHandler) {
    this.playClickHandler = playClickHandler;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    b();
    l();
  }
  @Override
  public final void setReplayClickHandler(ReplayClickHandler replayClickHandler) {
    this.replayClickHandler = replayClickHandler;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    b();
    l();
  }
  @Override
  public final void setArtist(String artist) {
    this.artist = artist;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    b();
    l();
  }
  @Override
  public final void setFavorited() {
    // Takes no argument and always stores TRUE; nothing here ever sets favorited back to false.
    this.favorited = Boolean.TRUE;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    b();
    l();
  }
  @Override
  public final void setTitle(String title) {
    this.title = title;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    b();
    l();
  }
  @Override
  public final void setDuration(String duration) {
    this.duration = duration;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    b();
    l();
  }
  @Override
  public final void setSubtitle(String subtitle) {
    this.subtitle = subtitle;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    b();
    l();
  }

  @Override
  public final void c() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    PlayClickHandler playClickHandler = this.playClickHandler;
    ReplayClickHandler replayClickHandler = this.replayClickHandler;
    String artist = this.artist;
    Boolean favorited = this.favorited;
    String title = this.title;
    String duration = this.duration;
    String subtitle = this.subtitle;
    // Example: after setPlayClickHandler(handler) alone, dirtyFlags is 0x1, so playChanged is 0x1
    // & 0x81 = 1. Every other mask gives zero, so only the container's click listener is replaced.
    long playChanged = dirtyFlags & 0x81L;
    ReplayActionListener replayListener = null;
    PlayActionListener playListener;
    // A null handler leaves playListener null, so the container's listener is cleared. The cached
    // object keeps its last value but is no longer installed.
    if (playChanged != 0L && playClickHandler != null) {
      playListener = playActionListener;
      if (playListener == null) {
        playListener = new PlayActionListener();
        playActionListener = playListener;
      }
      playListener.value = playClickHandler;
    } else {
      playListener = null;
    }
    long replayChanged = dirtyFlags & 0x82L;
    // Same pattern for replay. replayListener was initialised to null to cover the case where no
    // handler is bound.
    if (replayChanged != 0L && replayClickHandler != null) {
      replayListener = replayActionListener;
      if (replayListener == null) {
        replayListener = new ReplayActionListener();
        replayActionListener = replayListener;
      }
      replayListener.value = replayClickHandler;
    }
    long artistChanged = dirtyFlags & 0x84L;
    long favoritedChanged = dirtyFlags & 0x88L;
    // k5.e_2.m runs only when favorited's bit or 0x80 is pending. Otherwise the false default goes
    // unused, because the visibility call has the same guard.
    boolean favoritedSafeUnboxFavorited = favoritedChanged != 0L ? k5.e_2.m(favorited) : false;
    long titleChanged = dirtyFlags & 0x90L;
    long durationChanged = dirtyFlags & 0xa0L;
    long subtitleChanged = dirtyFlags & 0xc0L;
    // TextUtils.isEmpty is true for null as well as for a zero-length string, so a missing
    // subtitle gives false.
    boolean hasSubtitle = subtitleChanged != 0L ? !TextUtils.isEmpty(subtitle) : false;
    if (playChanged != 0L) {
      this.container.setOnClickListener(playListener);
    }
    if (favoritedChanged != 0L) {
      // The container's visibility follows favorited, while its click listener follows the play
      // handler.
      VisibilityBindingAdapters.setVisibility(this.container, favoritedSafeUnboxFavorited);
    }
    if (replayChanged != 0L) {
      this.cover.setOnClickListener(replayListener);
    }
    if (artistChanged != 0L) {
      VisibilityBindingAdapters.loadImage(this.icon, artist);
    }
    // Values land on views with different names: duration goes to titleLabel, subtitle to
    // durationLabel and title to authorLabel.
    if (durationChanged != 0L) {
      l5.a_2.a(this.titleLabel, duration);
    }
    if (subtitleChanged != 0L) {
      // Example: setSubtitle(null) makes hasSubtitle false, so durationLabel gets false for
      // visibility, and the null text is still passed to l5.a_2.a.
      VisibilityBindingAdapters.setVisibility(this.durationLabel, hasSubtitle);
      l5.a_2.a(this.durationLabel, subtitle);
    }
    if (titleChanged != 0L) {
      l5.a_2.a(this.authorLabel, title);
    }
  }

  /**
   * Forwards clicks to the bound PlayClickHandler. c() installs it only after setting a non-null
   * value.
   */
  public static final class PlayActionListener implements View.OnClickListener {
    public PlayClickHandler value;

    @Override
    public final void onClick(View view) {
      value.onClick(view);
    }
  }

  /**
   * Forwards clicks to the bound ReplayClickHandler in the same way, and is likewise installed
   * only with a non-null value.
   */
  public static final class ReplayActionListener implements View.OnClickListener {
    public ReplayClickHandler value;

    @Override
    public final void onClick(View view) {
      value.onClick(view);
    }
  }
}
