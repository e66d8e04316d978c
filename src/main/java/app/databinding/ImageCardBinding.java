/*
 * Abstract binding for an image card with a thumbnail, two ComposeViews for title and subtitle,
 * and a nested LabelBinding for the menu. The bound item is a FavoritesRepository2, and a subclass
 * implements its setter.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.compose.ui.platform.ComposeView;

import app.promo.FavoritesRepository2;

public abstract class ImageCardBinding extends k5.e_2 {
    public ImageCardBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, ImageView imageView, ComposeView titleComposeView, ComposeView subtitleComposeView, LabelBinding labelBinding) {
        super(dataBindingComponent, view, 1);
        this.thumbnail = imageView;
        this.titleView = titleComposeView;
        this.subtitleView = subtitleComposeView;
        this.menuView = labelBinding;
    }
    public final ImageView thumbnail;
    public final ComposeView titleView;
    public FavoritesRepository2 item;
    public final ComposeView subtitleView;
    public final LabelBinding menuView;
    public abstract void setItem(FavoritesRepository2 item);
}
