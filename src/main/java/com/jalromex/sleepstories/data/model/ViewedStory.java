/*
 * Lightweight identity for a story, built from a Story or from raw values, whose equality depends
 * only on its id and intro flag.
 */
package com.jalromex.sleepstories.data.model;

import com.jalromex.sleepstories.data.model.story.Story;

import java.util.Map;
import java.util.Objects;

public class ViewedStory {

    public final String id;
    public final boolean isIntro;
    public final Map<String, Boolean> categories;

    public ViewedStory(Story story) {
        this.id = story.getId();
        this.isIntro = story.isIntro();
        this.categories = story.categories;
    }

    public ViewedStory(String id, boolean isIntro, Map<String, Boolean> categories) {
        this.id = id;
        this.isIntro = isIntro;
        this.categories = categories;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ViewedStory) {
            ViewedStory o = (ViewedStory) obj;
            // categories is ignored, so two entries with the same id and intro flag are equal even
            // with different category maps; hashCode uses the same two fields to stay consistent.
            return Objects.equals(this.id, o.id) && (this.isIntro == o.isIntro);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.id, this.isIntro);
    }
}
