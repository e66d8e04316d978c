/*
 * Reports to the search view model that a tile's story was opened, passing an empty string first
 * and the story read from the stored tile.
 */
package app.search.ui;

import com.jalromex.sleepstories.domain.StoryTileData;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import app.search.SearchViewModel;

public final class StoryTileOpenAction implements Function0 {
    public final StoryTileData tile;
    public final SearchViewModel viewModel;

    @Override
    public final Object invoke() {
        String str = "";
        this.viewModel.onStoryOpened(str, this.tile.getStory());
        return Unit.INSTANCE;
    }
    public StoryTileOpenAction(SearchViewModel viewModel, StoryTileData viewHolder) {
        this.viewModel = viewModel;
        this.tile = viewHolder;
    }
}
