/*
 * Single-method callback handed the SelectedContentOriginHolder when a content origin is selected.
 */
package app.navigation3;

import com.jalromex.sleepstories.ui.home.SelectedContentOriginHolder;

public interface OriginListener {
  void onContentOriginSelected(SelectedContentOriginHolder source);
}
