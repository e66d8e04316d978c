/*
 * Builds the fixed built-in scenes. Each method returns a SceneItem wrapping one asset base name,
 * which SceneAssetPath later turns into audio, image and video paths.
 */
package com.jalromex.sleepstories.data.model.soundscene;

public class DefaultSceneFactory {
    private static final String SLEEPY_PAWS_FILENAME = "sleepy_paws";
    private static final String FARM_FILENAME = "farm";
    private static final String VOLCANO_FILENAME = "volcano";
    private static final String DEFAULT_BACKGROUND_AUDIO_FILENAME = "background_music_quiet";
    private static final String TWISTMAS_FILENAME = "twistmas";

    /**
     * Each call returns a new instance, so two results are never the same object.
     */
    public static SceneItem getDefaultScene() {
        return new SceneItem(SLEEPY_PAWS_FILENAME);
    }

    public static SceneItem getDefaultFarmScene() {
        return new SceneItem(FARM_FILENAME);
    }

    public static SceneItem getDefaultBackgroundSound() {
        return new SceneItem(DEFAULT_BACKGROUND_AUDIO_FILENAME);
    }

    public static SceneItem getDefaultVolcanoScene() {
        return new SceneItem(VOLCANO_FILENAME);
    }

    public static SceneItem getDefaultTwistmasScene() {
        return new SceneItem(TWISTMAS_FILENAME);
    }
}
