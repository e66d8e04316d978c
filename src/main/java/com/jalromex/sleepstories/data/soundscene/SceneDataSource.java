/*
 * Contract for a source that emits the scene list, taking the assets lookup as an argument on each
 * call.
 */
package com.jalromex.sleepstories.data.soundscene;

import com.jalromex.sleepstories.data.model.soundscene.SceneItem;

import io.reactivex.Observable;

import java.util.List;

public interface SceneDataSource {
  Observable<List<SceneItem>> observeScenes(final SceneAssetsDataSource assetsFileDataSource);
}
