/*
 * Looks up scene drawables by name, as a resource id or a presence check.
 */
package com.jalromex.sleepstories.data.soundscene;

public interface SceneAssetsDataSource {
  int getDrawableIdFromResources(String sceneName);

  boolean isDrawablePresent(String drawableName);

}
