package com.jalromex.sleepstories.ui.storygrid.filters;

/**
 * A filter chip of the story grid: the name shown and the filter's id.
 */
public class Filter2 {
    public final String name;
    public final String id;

    public Filter2(String name, String id) {
        this.name = name;
        this.id = id;
    }
}
