/*
 * Feeds a RecyclerView one category row per CategoryItem, each a CategoryItemView created in code
 * with a null attribute set. One loading flag and one selected id are shared by all rows, and
 * every bind passes them, with the listener, to the row's view.
 */
package com.jalromex.sleepstories.ui.storygrid.categories;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalromex.sleepstories.ui.storygrid.StoryGridListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The category rows, one CategoryItemView each, bound with the loading state, the listener and the
 * selected item's id.
 */
public class CategoriesAdapter extends RecyclerView.Adapter<CategoriesAdapter.CategoryHolder> {
    /**
     * This is the adapter's own list, so later changes to the caller's list don't reach the rows.
     */
    private final List<CategoryItem> categories = new ArrayList<>();
    private boolean showLoading;
    private String selectedCategoryId;
    private StoryGridListener listener;

    static class CategoryHolder extends RecyclerView.ViewHolder {
        final CategoryItemView view;

        CategoryHolder(CategoryItemView view) {
            super(view);
            this.view = view;
        }
    }

    public void setListener(StoryGridListener listener) {
        this.listener = listener;
    }

    /**
     * A null list leaves no rows. No change notification is raised here, so rows that are already
     * bound show the new state only once the adapter is notified.
     */
    public void setData(List<CategoryItem> categories, boolean showLoading, String selectedCategoryId) {
        this.categories.clear();
        if (categories != null) {
            this.categories.addAll(categories);
        }
        this.showLoading = showLoading;
        this.selectedCategoryId = selectedCategoryId;
    }

    @Override
    public CategoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryHolder(new CategoryItemView(parent.getContext(), null));
    }

    @Override
    public void onBindViewHolder(CategoryHolder holder, int position) {
        holder.view.bind(showLoading, categories.get(position), listener, selectedCategoryId);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }
}
