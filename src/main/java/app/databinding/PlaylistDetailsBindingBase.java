/*
 * Base for the playlist details binding. It holds the views and the two included bindings,
 * headerView and tilesRecycler, passed in by the subclass. It also holds six bound variables,
 * whose abstract setters the subclass implements by storing the value and marking a dirty bit.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;

import com.jalromex.sleepstories.shared.ui.reusable.InfoView;

import app.playlist.details.PlaylistDetailsViewModel;
import androidx.databinding.DataBindingComponent;

public abstract class PlaylistDetailsBindingBase extends k5.e_2 {

    public final ComposeView controlsCompose;
    public final ComposeView headerCompose;

    public final InfoView infoView;

    public final RecyclerView playlistRecycler;

    public final StoryDetailBinding headerView;

    public final ImageView thumbnail;

    /**
     * Included PlaybackControlsBinding that PlaylistDetailsBinding feeds with progress
     * (setPosition), expired (setLoading), loaded (setPlaying) and item (setPlaybackState).
     */
    public final PlaybackControlsBinding tilesRecycler;

    public final TextView titleView;

    public PlaylistDetailsBindingBase(DataBindingComponent bindingComponent,
            View root,
            ImageView thumbnail,
            InfoView infoView,
            PlaybackControlsBinding tilesRecycler,
            RecyclerView playlistRecycler,
            StoryDetailBinding headerView,
            ComposeView headerCompose,
            TextView titleView,
            ComposeView controlsCompose) {
        super(bindingComponent, root, 2);
        this.thumbnail = thumbnail;
        this.infoView = infoView;
        this.tilesRecycler = tilesRecycler;
        this.playlistRecycler = playlistRecycler;
        this.headerView = headerView;
        this.headerCompose = headerCompose;
        this.titleView = titleView;
        this.controlsCompose = controlsCompose;
    }

    /**
     * Starts false and is only ever set to true, by setLoaded.
     */
    public boolean loaded;

    public boolean expired;

    public int progress;

    public boolean favorite;

    public boolean subscribed;

    /**
     * May be null, in which case thumbnail clicks are ignored.
     */
    public PlaylistDetailsViewModel item;

    public abstract void setLoaded();

    public abstract void setExpired(boolean expired);

    public abstract void setProgress(int progress);

    public abstract void setSubscribed(boolean subscribed);

    public abstract void setFavorite(boolean favorite);

    public abstract void setItem(PlaylistDetailsViewModel item);

}
