/*
 * Base for the tiles list binding. It holds the RecyclerView and subscriptionExpired text view
 * passed in, the boxed hasItems variable (which may be null), and the abstract setter the subclass
 * implements to store it and mark it dirty.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;

public abstract class TilesRecyclerBindingBase extends k5.e_2 {

    public final AppCompatTextView subscriptionExpired;

    public final RecyclerView tilesRecycler;

    public TilesRecyclerBindingBase(DataBindingComponent bindingComponent,
            View root,
            RecyclerView tilesRecycler,
            AppCompatTextView subscriptionExpired) {
        super(bindingComponent, root, 0);
        this.tilesRecycler = tilesRecycler;
        this.subscriptionExpired = subscriptionExpired;
    }

    public Boolean hasItems;

    public abstract void setHasItems(Boolean hasItems);

}
