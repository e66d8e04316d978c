/*
 * Defines the story categories. Each one carries the document field path that story queries
 * compare against true to select that category.
 */
package com.jalromex.sleepstories.data.model.story;

import java.io.Serializable;

public enum StoryCategory implements Serializable {

    RELAX("categories.relax"),
    SLEEP("categories.sleep"),
    SOUND("categories.sound"),
    MUSIC("categories.music");

    private String filter;

    StoryCategory(String filter){
        this.filter = filter;
    }

    public String getFilter() {
        return filter;
    }
}
