/*
 * Resolves scene names to drawable resource ids in the app's own package through
 * Resources.getIdentifier.
 */
package com.jalromex.sleepstories.data.soundscene;

import android.content.Context;

public class SceneAssetsFileDataSource implements SceneAssetsDataSource {
  private Context context;

  public SceneAssetsFileDataSource(final Context context) {
    this.context = context;
  }

  @Override
  public int getDrawableIdFromResources(final String sceneName) {
    // getIdentifier returns 0 when no drawable has that name.
    final int resID = context.getResources().getIdentifier(sceneName, "drawable", context.getPackageName());

    return resID;
  }

  @Override
  public boolean isDrawablePresent(final String drawableName) {
    final int resID = getDrawableIdFromResources(drawableName);

    // Any positive id counts as present, and the 0 returned for a missing name counts as absent.
    return resID > 0;
  }
}
