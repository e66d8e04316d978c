package com.jalromex.sleepstories.ui.storygrid.categories;

import com.jalromex.sleepstories.data.model.storygrid.GridStory;

import java.util.List;

/**
 * One category of the grid: its title and its stories.
 */
public class CategoryItem {
    public final String title;
    public final List<GridStory> items;

    public CategoryItem(String title, List<GridStory> items) {
        this.title = title;
        this.items = items;
    }
}
