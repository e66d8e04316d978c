package com.jalromex.sleepstories.ui.storygrid.filters;

/**
 * Told of a tapped filter chip.
 */
public interface FilterListener {
    void onFilterClick(Filter2 filter);
}
