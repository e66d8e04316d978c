/*
 * Binds the playlist details screen from six variables: progress, favorite, expired, loaded,
 * subscribed and a PlaylistDetailsViewModel. Each setter stores its value and sets its own bit.
 * c() forwards each changed value to infoView or to the included tilesRecycler binding, then lets
 * headerView and tilesRecycler run their own passes. The thumbnail's single click callback posts
 * the view model's close event.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.jalromex.sleepstories.R;
import com.jalromex.sleepstories.shared.ui.reusable.InfoView;

import app.playlist.details.PlaylistDetailsViewModel;
import callback.ClickCallback;
import kotlin.Unit;
import ui.components.VisibilityBindingAdapters;
import androidx.databinding.DataBindingComponent;

public final class PlaylistDetailsBinding extends PlaylistDetailsBindingBase implements ClickCallback.Listener {

    public static final k5.e_2.c_2 sIncludes;

    public static final SparseIntArray sViewIds;

    static {
        // Under slot 1 the call lists slot 4 with the image header layout and slot 5 with the
        // controls header layout, the slots the constructor reads as headerView and tilesRecycler.
        sIncludes = new k5.e_2.c_2(10);
        sIncludes.a(1,
                new int[]{4, 5},
                new int[]{R.layout.view_playlist_image_header, R.layout.view_playlist_controls_header},
                new String[]{"view_playlist_image_header", "view_playlist_controls_header"});
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.rental_expiry_info, 6);
        sViewIds.put(R.id.unlockButton, 7);
        sViewIds.put(R.id.playlist_details, 8);
        sViewIds.put(com.singular.sdk.R.id.title, 9);
    }

    public final ClickCallback unlockListener;

    /**
     * Bits: 0x4 progress, 0x8 favorite, 0x20 expired, 0x40 loaded, 0x80 item, 0x100 subscribed,
     * 0x200 full refresh. Every bit stays set until the constructor's h() call.
     */
    public long dirtyFlags = -1L;

    public PlaylistDetailsBinding(
            DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, k5.e_2.j(bindingComponent, root, 10, sIncludes, sViewIds));
    }

    // The layout's views are mapped once and picked from the array by index.
    private PlaylistDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        super(bindingComponent, root,
                (ImageView) bindings[3],
                (InfoView) bindings[2],
                (PlaybackControlsBinding) bindings[5],
                (RecyclerView) bindings[8],
                (StoryDetailBinding) bindings[4],
                (ComposeView) bindings[6],
                (TextView) bindings[9],
                (ComposeView) bindings[7]);
        this.thumbnail.setTag(null);
        this.infoView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        // Both included bindings get this one as their containing binding when their slots are
        // non-null.
        if (this.tilesRecycler != null) {
            this.tilesRecycler.mContainingBinding = this;
        }
        if (this.headerView != null) {
            this.headerView.mContainingBinding = this;
        }
        n(root);
        // Id 1 is the only receiver id created here, which is why onClick does not branch on
        // receiverId.
        unlockListener = new ClickCallback(this, 1);
        h();
    }

    @Override
    public final void onClick(View v, int receiverId) {
        // A null item drops the click; otherwise Unit.INSTANCE goes to the item's close event.
        final PlaylistDetailsViewModel item = this.item;
        if (item != null) {
            item.getCloseEvent().i(Unit.INSTANCE);
        }
    }

    @Override
    public final void c() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int progress = this.progress;
        boolean favorite = this.favorite;
        boolean expired = this.expired;
        boolean loaded = this.loaded;
        PlaylistDetailsViewModel item = this.item;
        boolean subscribed = this.subscribed;

        // Each test pairs one variable's bit with the full-refresh bit 0x200, so a refresh pushes
        // every value while a single setter reaches one target. Example: setExpired(true) leaves
        // 0x20, which passes only the 0x220 test, so only setLoading(true) runs. The click
        // listener is attached on a full refresh alone.
        if ((dirtyFlags & 0x200L) != 0) {
            this.thumbnail.setOnClickListener(this.unlockListener);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            VisibilityBindingAdapters.setVisible(this.infoView, favorite);
        }
        if ((dirtyFlags & 0x204L) != 0) {

            this.tilesRecycler.setPosition(progress);
        }
        if ((dirtyFlags & 0x220L) != 0) {

            this.tilesRecycler.setLoading(expired);
        }
        if ((dirtyFlags & 0x280L) != 0) {

            this.tilesRecycler.setPlaybackState(item);
        }
        if ((dirtyFlags & 0x240L) != 0) {

            this.tilesRecycler.setPlaying(loaded);
        }
        // Visibility of tilesRecycler's c view follows subscribed.
        if ((dirtyFlags & 0x300L) != 0) {

            VisibilityBindingAdapters.setVisible(this.tilesRecycler.c, subscribed);
        }

        // The included bindings always run their passes after this binding's own updates.
        this.headerView.d();
        this.tilesRecycler.d();
    }

    @Override
    public final boolean g() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.headerView.g()) {
            return true;
        }
        if (this.tilesRecycler.g()) {
            return true;
        }
        return false;
    }

    @Override
    public final void h() {
        synchronized (this) {
            // Assigning exactly 0x200 drops earlier bits, which is harmless because 0x200 passes
            // every mask in c().
            dirtyFlags = 0x200L;
        }
        this.headerView.h();
        this.tilesRecycler.h();
        l();
    }

    @Override
    public final void setLoaded() {
        // Takes no argument and always stores true, so through this binding loaded can go from
        // false to true but never back.
        this.loaded = true;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        b();
        l();
    }

    @Override
    public final void setExpired(boolean expired) {
        this.expired = expired;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        b();
        l();
    }

    @Override
    public final void setProgress(int progress) {
        this.progress = progress;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        b();
        l();
    }

    @Override
    public final void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        b();
        l();
    }

    @Override
    public final void setFavorite(boolean favorite) {
        this.favorite = favorite;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        b();
        l();
    }

    @Override
    public final void setItem(PlaylistDetailsViewModel item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        b();
        l();
    }

}
