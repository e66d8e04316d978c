/*
 * Serializable scene reference holding only a base filename. getSceneFile wraps it in a fresh
 * SceneAssetPath on each call to derive the asset paths.
 */
package com.jalromex.sleepstories.data.model.soundscene;

import java.io.Serializable;

public class SceneItem implements Serializable {
    private final String filename;

    public SceneItem(String filename) {
        this.filename = filename;
    }

    public SceneAssetPath getSceneFile() {
        return new SceneAssetPath(filename);
    }

    public String getSceneName() {
        return filename;
    }
}
