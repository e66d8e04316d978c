/*
 * Stores and reads back a single scene position as an int.
 */
package com.jalromex.sleepstories.data.soundscene;

public interface ScenePositionDataSource {

  void saveScenePosition(final int scenePosition);

  int getScenePosition();

}
