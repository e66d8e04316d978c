/*
 * Abstract base for a collection screen with an app bar, toolbar, header image and list. It stores
 * the views the subclass extracts plus two bindable variables, handler and collection. Subclasses
 * implement the setters so that each stores its value, marks a dirty bit and requests a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import app.ui.actions3.CollectionViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.jalromex.sleepstories.data.model.search.SearchCollection;

public abstract class SearchBaseBinding extends ViewDataBinding {

    /**
     * Read when the navigation button is clicked, not during the binding pass.
     */
    public CollectionViewModel handler;
    /**
     * Its name fills both the large title and the toolbar title in the subclass.
     */
    public SearchCollection collection;
    public final AppBarLayout appBar;
    public final ImageView navigationButton;
    public final View belowCurveBackground;
    public final ImageView headerImage;
    public final TextView collectionTitle;
    public final CoordinatorLayout coordinator;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;
    public final TextView toolbarTitle;
    public final View topCurveBackground;

    public SearchBaseBinding(DataBindingComponent bindingComponent, View root, AppBarLayout appBar,
            ImageView navigationButton, View belowCurveBackground, ImageView headerImage, TextView collectionTitle,
            CoordinatorLayout coordinator, RecyclerView recyclerView, Toolbar toolbar, TextView toolbarTitle,
            View topCurveBackground) {
        // The zero means no observable fields are tracked, so changes come only through the
        // setters.
        super(bindingComponent, root, 0);
        this.appBar = appBar;
        this.navigationButton = navigationButton;
        this.belowCurveBackground = belowCurveBackground;
        this.headerImage = headerImage;
        this.collectionTitle = collectionTitle;
        this.coordinator = coordinator;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.topCurveBackground = topCurveBackground;
    }

    public abstract void setCollection(SearchCollection collection);

    public abstract void setHandler(CollectionViewModel handler);
}
