package com.jalromex.sleepstories.ui.storygrid.filters;

/**
 * Told of the id of a filter the user selected.
 */
public interface FilterSelectionListener {
    void onFilterSelected(String filterId);
}
