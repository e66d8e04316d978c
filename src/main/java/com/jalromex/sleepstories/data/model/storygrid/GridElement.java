/*
 * Empty common supertype of GridStory and GridSubscribe that adds no state of its own.
 */
package com.jalromex.sleepstories.data.model.storygrid;

public class GridElement {
}
