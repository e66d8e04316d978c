/*
 * Links AppBarLayout scrolling to the fragment's app bar background and empty view. The further
 * the bar moves, the more opaque its background in appBarColor becomes and the fainter the empty
 * view.
 */
package library.nav;

import android.graphics.Color;
import android.view.View;

import com.google.android.material.appbar.AppBarLayout;
import com.jalromex.sleepstories.ui.library.LibraryTabFragment;

import ui.components.ScreenUnits;

import app.databinding.TabsLayoutBinding;

public final class ToolbarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final LibraryTabFragment fragment;

    public ToolbarOffsetListener(LibraryTabFragment libraryTabFragment) {
        this.fragment = libraryTabFragment;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        float alpha;
        LibraryTabFragment fragment = this.fragment;
        try {
            // fades over the first 20dp of scrolling
            int targetPx = (int) ScreenUnits.dpToPx(20F, fragment.requireContext());
            int difference = Math.abs(verticalOffset);
            // Example: with a 60px threshold, an offset of -30 gives alpha 0.5, a background alpha
            // of (int)(255 - 127.5) = 127 and a half-faded empty view. Past 60px alpha is 0, the
            // bar is opaque and the view is gone.
            if (difference > targetPx) {
                alpha = 0.0F;
            } else {
                alpha = 1.0F - ((float) difference / targetPx);
            }
            // At offset 0 alpha is exactly 1, so the background is cleared instead of drawing a
            // fully transparent colour.
            if (alpha == 1.0F) {
                ((TabsLayoutBinding) fragment.getBinding()).appBar.setBackground(null);
            } else {
                float maxAlpha = 255F;
                int color = Color.argb((int) (maxAlpha - (alpha * maxAlpha)), Color.red(fragment.appBarColor), Color.green(fragment.appBarColor), Color.blue(fragment.appBarColor));
                ((TabsLayoutBinding) fragment.getBinding()).appBar.setBackgroundColor(color);
            }
            ((TabsLayoutBinding) fragment.getBinding()).emptyView.setVisibility(alpha == 0f ? View.GONE : View.VISIBLE);
            ((TabsLayoutBinding) fragment.getBinding()).emptyView.setAlpha(alpha);
        } catch (Exception e) {
        }
    }
}
