/*
 * Binds a search collection screen. The collection's name goes into both the header title and the
 * toolbar title, and the navigation button sends a refresh event to the handler. setCollection
 * sets dirty bit 0x1, setHandler sets 0x2 and invalidateAll sets 0x4. executeBindings takes and
 * clears the bits under the lock, attaches the click callback only on the 0x4 pass and rewrites
 * both titles when 0x1 or 0x4 is set. The handler is read at click time, so changing it needs no
 * view update.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import app.binding.adapters.TextBinder;
import app.callback.ClickCallback;
import app.ui.actions3.CollectionViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.jalromex.sleepstories.R;
import com.jalromex.sleepstories.data.model.search.SearchCollection;
import kotlin.Unit;

public final class SearchCollectionBinding extends SearchBaseBinding implements ClickCallback.ClickCallbackListener {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Views found by id land at slots 4 to 11, and the private constructor passes slots 4, 5,
        // 7, 9, 10 and 11 to the base class.
        sViewsWithIds.put(R.id.appBar, 4);
        sViewsWithIds.put(R.id.header_image, 5);
        sViewsWithIds.put(R.id.top_gradient, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.curve_container, 8);
        sViewsWithIds.put(R.id.top_curve_background, 9);
        sViewsWithIds.put(R.id.below_curve_background, 10);
        sViewsWithIds.put(R.id.stories_view_all, 11);
    }

    public long dirtyFlags;
    public final ClickCallback mCallback6;

    public SearchCollectionBinding(DataBindingComponent bindingComponent, View root) {
        // Twelve slots in all: 0 to 3 are the coordinator root, navigation button, toolbar title
        // and collection title, whose tags the constructor clears.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private SearchCollectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppBarLayout) bindings[4], (ImageView) bindings[1], (View) bindings[10],
                (ImageView) bindings[5], (TextView) bindings[3], (CoordinatorLayout) bindings[0],
                (RecyclerView) bindings[11], (Toolbar) bindings[7], (TextView) bindings[2], (View) bindings[9]);
        this.dirtyFlags = -1L;
        this.navigationButton.setTag(null);
        this.collectionTitle.setTag(null);
        this.coordinator.setTag(null);
        this.toolbarTitle.setTag(null);
        setRootTag(root);

        // A single callback with id 1; onCallbackClick does not check the id because this callback
        // is its only source.
        this.mCallback6 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public final void onCallbackClick(View view, int sourceId) {
        // Does nothing while no handler is set.
        CollectionViewModel handler = this.handler;
        if (handler != null) {
            handler.refreshEvent.emit(Unit.INSTANCE);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SearchCollection collection = this.collection;
        // Example: setCollection alone gives 0x1 & 0x5 = 0x1, so the titles update but the
        // listener is not reattached. setHandler alone gives 0 here, and no view changes.
        long collectionFlags = dirtyFlags & 0x5L;
        String collectionName = null;

        // A null collection leaves collectionName null, and null is still passed to TextBinder for
        // both titles.
        if (collectionFlags != 0 && collection != null) {
            collectionName = collection.getName();
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.navigationButton.setOnClickListener(this.mCallback6);
        }
        if (collectionFlags != 0) {
            TextBinder.setText(this.collectionTitle, collectionName);
            TextBinder.setText(this.toolbarTitle, collectionName);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void setCollection(SearchCollection collection) {
        this.collection = collection;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void setHandler(CollectionViewModel handler) {
        this.handler = handler;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyChange();
        requestRebind();
    }
}
