/*
 * Fades the collection screen's header as its AppBarLayout scrolls: each offset change yields a
 * fraction that sets the toolbar background alpha and cross-fades toolbarTitle against
 * collectionTitle.
 */
package app.ui.actions3;

import com.google.android.material.appbar.AppBarLayout;
import com.jalromex.sleepstories.ui.search.collections.CollectionFragment;

import app.databinding.SearchBaseBinding;

public final class CollectionOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final CollectionFragment instance;

    public CollectionOffsetListener(CollectionFragment collectionFragment) {
        this.instance = collectionFragment;
    }

    @Override // com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        CollectionFragment collectionFragment = (CollectionFragment) this.instance;
        int measuredHeight = ((SearchBaseBinding) collectionFragment.getBinding()).toolbar.getMeasuredHeight();
        float measuredHeight2 = (appBarLayout.getMeasuredHeight() - measuredHeight) + i;
        float measuredHeight3 = appBarLayout.getMeasuredHeight() - measuredHeight;
        // With an app bar of 400, a toolbar of 100 and an offset of -150, f = (300 - 150) / 300 =
        // 0.5, so the background value before hp.a_2.b is 127.5 and both titles get alpha 0.5.
        float f = measuredHeight2 / measuredHeight3;
        ((SearchBaseBinding) collectionFragment.getBinding()).toolbar.getBackground().setAlpha(hp.a_2.b(255 - ((f / 1.0f) * 255)));
        ((SearchBaseBinding) collectionFragment.getBinding()).toolbarTitle.setAlpha(1.0f - f);
        ((SearchBaseBinding) collectionFragment.getBinding()).collectionTitle.setAlpha(f);
    }
}
