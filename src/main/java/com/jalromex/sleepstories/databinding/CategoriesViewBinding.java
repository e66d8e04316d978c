/*
 * Holds the categories layout's one RecyclerView, looked up by id once when the binding is built;
 * there are no variables, so the binding pass does nothing and a rebind only schedules that empty
 * pass.
 */
package com.jalromex.sleepstories.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalromex.sleepstories.R;

/** Binding of layout/categories_view (written: the generated class is found nowhere): the views it names. */
public class CategoriesViewBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public CategoriesViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // findViewById returns null when the layout has no recycler_view, and the field then stays
        // null.
        recyclerView = root.findViewById(R.id.recycler_view);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
