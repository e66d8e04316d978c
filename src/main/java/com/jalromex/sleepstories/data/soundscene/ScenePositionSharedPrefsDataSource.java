/*
 * Persists the scene position as one int in SharedPreferences under the scene_position key.
 */
package com.jalromex.sleepstories.data.soundscene;

import android.content.SharedPreferences;

public class ScenePositionSharedPrefsDataSource implements ScenePositionDataSource {
  private static final String SCENE_POSITION_REF = "scene_position";
  private SharedPreferences preferences;


  public ScenePositionSharedPrefsDataSource(final SharedPreferences preferences) {
    this.preferences = preferences;
  }

  @Override
  public void saveScenePosition(final int scenePosition) {
    // apply() writes to disk in the background, but the in-memory preferences are updated at once,
    // so a getScenePosition right after sees the new value.
    preferences.edit().putInt(SCENE_POSITION_REF, scenePosition).apply();

  }

  @Override
  public int getScenePosition() {
    // Returns 0 when nothing has been saved yet.
    return preferences.getInt(SCENE_POSITION_REF, 0);
  }
}
