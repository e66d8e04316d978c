/*
 * Declares one render callback that takes a GoalsViewModel, a Composer and an int changed mask.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import app.goals.GoalsViewModel;

public interface ContentRenderer {
    void render(GoalsViewModel goalsViewModel, Composer composer, int changed);
}
