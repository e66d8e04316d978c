package com.jalromex.sleepstories.data.model.soundscene;

/**
 * Scene configuration document read from Firestore. {@code order} holds a JSON array of scene names, in display order.
 */
public class ScenesConfiguration {
    /**
     * Raw JSON text, which SceneItemMapper parses into the scene order.
     */
    public String order;
}
