package com.jalromex.sleepstories.data.soundscene;

import com.jalromex.sleepstories.data.model.soundscene.SceneItem;

import i.a.i_2;

import java.util.List;

/**
 * The assets source is passed in on each observeScenes call.
 */
public interface SceneDataSource {
  i_2<List<SceneItem>> observeScenes(final SceneAssetsDataSource assetsFileDataSource);
}
