/*
 * Field-name keys for daily diary story records: metadata, audio location, ordering, active state
 * and the free flag.
 */
package com.jalromex.sleepstories.data.mapping;

public interface DailyDiaryMapping {
    String NAME = "name";
    String ARTIST = "artist";
    String NARRATOR = "narrator";
    String CREATED = "created";
    String LENGTH = "length";

    String AUDIO_URL = "audioUrl";

    String ORDER = "order";
    String ACTIVE = "active";
    String IS_FREE = "isFree";

}
