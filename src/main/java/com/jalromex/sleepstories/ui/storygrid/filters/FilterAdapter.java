/*
 * Lists filter chips as TextViews that show each Filter2's name, and remembers which position
 * holds the chosen filter. setItems replaces the list, recomputes that position from the chosen id
 * and redraws everything; binding then marks the chip at that position as selected and sends its
 * taps to the FilterListener.
 */
package com.jalromex.sleepstories.ui.storygrid.filters;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The filter chips, each showing its filter's name; the chosen filter is marked selected and its
 * position is getSelectedPosition (-1 when none matches). A tap reaches the FilterListener.
 */
public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterHolder> {
    private final List<Filter2> items = new ArrayList<>();
    private int selectedPosition = -1;
    private FilterListener listener;

    static class FilterHolder extends RecyclerView.ViewHolder {
        final TextView name;

        FilterHolder(TextView name) {
            super(name);
            this.name = name;
        }
    }

    public void setListener(FilterListener listener) {
        this.listener = listener;
    }

    public void setItems(ArrayList<Filter2> filter2s, String chosenFilterId) {
        items.clear();
        // Reset first, so a list without the chosen id, or an empty list, leaves -1 and no chip
        // selected.
        selectedPosition = -1;
        if (filter2s != null) {
            items.addAll(filter2s);
        }
        // The loop never breaks, so with duplicate ids the last one wins: ids a, b, a with a
        // chosen give 2. Items with a null id are skipped, and a null chosen id matches none.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).id != null && items.get(i).id.equals(chosenFilterId)) {
                selectedPosition = i;
            }
        }
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public FilterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FilterHolder(new TextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(FilterHolder holder, int position) {
        final Filter2 filter = items.get(position);
        holder.name.setText(filter.name);
        holder.name.setSelected(position == selectedPosition);
        holder.name.setOnClickListener(v -> {
            if (listener != null) {
                listener.onFilterClick(filter);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
