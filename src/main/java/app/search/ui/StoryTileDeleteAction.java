/*
 * Tells the search view model that a tile's play action was clicked, passing the story taken from
 * the stored tile at invoke time.
 */
package app.search.ui;

import com.jalromex.sleepstories.domain.StoryTileData;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import app.search.SearchViewModel;

public final class StoryTileDeleteAction implements Function0 {
    public final StoryTileData tile;
    public final SearchViewModel viewModel;

    @Override
    public final Object invoke() {
        this.viewModel.onStoryPlayClicked(this.tile.getStory());
        return Unit.INSTANCE;
    }
    public StoryTileDeleteAction(SearchViewModel viewModel, StoryTileData viewHolder) {
        this.viewModel = viewModel;
        this.tile = viewHolder;
    }
}
