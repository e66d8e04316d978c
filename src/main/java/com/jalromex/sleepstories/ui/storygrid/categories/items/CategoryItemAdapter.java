/*
 * Shows one category's stories as plain TextView tiles, each named after its story. setData copies
 * the stories (null gives none) and stores the loading flag, the selected story id and the context
 * that onCreateViewHolder builds tiles with (the parent's when that context is null). Binding
 * marks the tile whose story id equals the selected id and wires its tap to the listener.
 */
package com.jalromex.sleepstories.ui.storygrid.categories.items;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalromex.sleepstories.data.model.storygrid.GridStory;
import com.jalromex.sleepstories.ui.storygrid.StoryGridListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The stories of one category, each a tile with the story's name; the one with the selected id is
 * marked selected. A tap reaches the listener, except while loading.
 */
public class CategoryItemAdapter extends RecyclerView.Adapter<CategoryItemAdapter.StoryHolder> {
    private final List<GridStory> items = new ArrayList<>();
    private boolean showLoading;
    private Context context;
    private String selectedGridItemId;
    private StoryGridListener listener;

    static class StoryHolder extends RecyclerView.ViewHolder {
        final TextView title;

        StoryHolder(TextView title) {
            super(title);
            this.title = title;
        }
    }

    public void setListener(StoryGridListener listener) {
        this.listener = listener;
    }

    public void setData(List<GridStory> items, boolean showLoading, Context context, String selectedGridItemId) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        this.showLoading = showLoading;
        this.context = context;
        this.selectedGridItemId = selectedGridItemId;
    }

    @Override
    public StoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StoryHolder(new TextView(context != null ? context : parent.getContext()));
    }

    @Override
    public void onBindViewHolder(StoryHolder holder, int position) {
        final GridStory gridStory = items.get(position);
        holder.title.setText(gridStory.getStory().getName());
        // Under the equals contract, a null selected id matches no story, so no tile is selected.
        holder.title.setSelected(gridStory.getStory().getId().equals(selectedGridItemId));
        // The lambda reads showLoading and listener when tapped, not when bound, so a later
        // setData or setListener changes what an already bound tile does.
        holder.title.setOnClickListener(v -> {
            if (!showLoading && listener != null) {
                listener.onStoryClick(gridStory);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
