/*
 * Supplies a hard-coded list of four scenes and delegates saving and reading the chosen position
 * to ScenePositionDataSource. assetsDataSource is stored but not read by this class.
 */
package com.jalromex.sleepstories.data.soundscene;

import com.jalromex.sleepstories.data.model.soundscene.SceneItem;

import java.util.ArrayList;
import java.util.List;

public class SceneRepository {
  ScenePositionDataSource scenePositionDataSource;
  SceneAssetsDataSource assetsDataSource;

  public SceneRepository(final SceneAssetsDataSource assetsDataSource,
      final ScenePositionDataSource scenePositionDataSource) {
    this.assetsDataSource = assetsDataSource;
    this.scenePositionDataSource = scenePositionDataSource;
  }

  /**
   * Builds a new list on every call in a fixed order, so callers may change the returned list
   * without affecting later calls.
   */
  public List<SceneItem> getSceneItems() {
    final List<SceneItem> sceneItems = new ArrayList<>();
    sceneItems.add(new SceneItem("sleepy_paws"));
    sceneItems.add(new SceneItem("yawnsy"));
    sceneItems.add(new SceneItem("nodkins"));
    sceneItems.add(new SceneItem("feather_snooze"));

    return sceneItems;
  }

  public void saveScenePosition(final int position) {
    scenePositionDataSource.saveScenePosition(position);
  }

  /**
   * Returns whatever the position source holds, without checking it against the size of
   * getSceneItems.
   */
  public int getSavedScenePosition(){
    return scenePositionDataSource.getScenePosition();
  }
}
