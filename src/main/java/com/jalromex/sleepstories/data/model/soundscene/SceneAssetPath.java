package com.jalromex.sleepstories.data.model.soundscene;

import android.content.res.Configuration;

public final class SceneAssetPath {
    private static final String ASSETS_PREFIX = "asset:///";
    private static final String IMAGE_EXTENSION = ".jpg";
    private static final String VIDEO_EXTENSION = ".mp4";
    private static final String AUDIO_EXTENSION = ".m4a";

    private static final String LANDSCAPE_DIRECTORY = "land/";
    private static final String IMAGE_PREFIX = "scene_";

    private String filename;

    public SceneAssetPath(String filename) {
        this.filename = filename;
    }

    public String getAudioFilepath() {
        return ASSETS_PREFIX + filename + AUDIO_EXTENSION;
    }

    /**
     * Gives a resource name rather than a path: "farm" becomes "scene_farm", with no prefix or
     * extension.
     */
    public String getImageDrawablePath() {
        return IMAGE_PREFIX +filename;
    }

    public String getVideoFilepath(int orientation) {
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return ASSETS_PREFIX + LANDSCAPE_DIRECTORY + filename + VIDEO_EXTENSION;
        }
        return ASSETS_PREFIX + filename + VIDEO_EXTENSION;
    }
}
