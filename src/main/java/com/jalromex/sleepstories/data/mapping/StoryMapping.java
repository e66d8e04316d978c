package com.jalromex.sleepstories.data.mapping;

public interface StoryMapping {

    String NAME = "name";
    String DESCRIPTION = "description";
    String ARTIST = "artist";

    /**
     * This is a string containing a date.
     */
    String CREATED = "created";

    /**
     * This is a string containing a date.
     */
    String UPDATED = "updated";
    String NARRATOR = "narrator";
    String ACTIVE = "active";

    /**
     * NOTE: This Url actually contains a filename which another function uses to build the full remote URL.
     */
    String AUDIO_URL = "audioUrl";
    String ORDER = "order";
    String IS_INTRO = "isIntro";
    String IS_FREE = "isFree";
    String IS_FEATURED = "isFeatured";
    String IS_SOUNDSCAPE = "isSoundscape";

    // Duration in seconds.
    String LENGTH = "length";

    /**
     * Unlike the field keys above, these are category names used as values.
     */
    String CATEGORY_MUSIC = "music";
    String CATEGORY_RELAX = "relax";
    String CATEGORY_SLEEP = "sleep";
    String CATEGORY_SOUND = "sound";
}
