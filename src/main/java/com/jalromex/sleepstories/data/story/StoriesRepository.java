/*
 * Puts a remote story source and a local viewed-stories store behind one object, and each
 * interface call is forwarded to the matching source. The remaining methods post-process a fetched
 * story list. Most of them change the given list in place and return that same object, so the
 * caller's list must be modifiable. Intro reordering and viewed wrapping look up the viewed store
 * once per story, so their cost grows with the list size.
 */
package com.jalromex.sleepstories.data.story;

import io.reactivex.Single;

import com.jalromex.sleepstories.data.model.ViewedStory;
import com.jalromex.sleepstories.data.model.story.GridStory;
import com.jalromex.sleepstories.data.model.story.Story;
import com.jalromex.sleepstories.data.model.story.StoryCategory;

import java.util.ArrayList;
import java.util.List;

/**
 * Combines the story data source with the local viewed-stories data source.
 */
public class StoriesRepository implements StoriesDataSource, ViewedStoriesDataSource {

    /**
     * Source for getting story data.
     */
    StoriesDataSource storiesSource;

    /**
     * Source for getting/writing to local viewed story data.
     */
    ViewedStoriesDataSource viewedStoriesDataSource;


    public StoriesRepository(StoriesDataSource remoteDataSource, ViewedStoriesDataSource viewedStoriesDataSource) {
        storiesSource = remoteDataSource;
        this.viewedStoriesDataSource = viewedStoriesDataSource;
    }

    @Override
    public boolean isEmpty() {
        return viewedStoriesDataSource.isEmpty();
    }

    @Override
    public void addViewedStory(ViewedStory story) {
        viewedStoriesDataSource.addViewedStory(story);
    }

    @Override
    public void addAllViewedStories(List<ViewedStory> storyList) {
        viewedStoriesDataSource.addAllViewedStories(storyList);
    }

    @Override
    public void saveList(List<ViewedStory> storyList) {
        viewedStoriesDataSource.saveList(storyList);
    }

    @Override
    public boolean containsViewedStory(String id) {
        return viewedStoriesDataSource.containsViewedStory(id);
    }

    @Override
    public boolean containsAllViewedStories(List<ViewedStory> storyList) {
        return viewedStoriesDataSource.containsAllViewedStories(storyList);
    }

    @Override
    public Single<List<Story>> getAllStories() {
       return storiesSource.getAllStories();
    }

    @Override
    public Single<List<Story>> getStoriesByCategory(StoryCategory category) {
        return storiesSource.getStoriesByCategory(category);
    }

    @Override
    public Single<Story> getStory(String storyId) {
        return storiesSource.getStory(storyId);
    }

    /**
     * Call this after getting all stories to process their viewed state.
     *
     * @return List of GridStory with the viewed state.
     */
    public List<GridStory> processVisitedAttribute(List<Story> storyList) {
        // Builds a new list and leaves the input untouched. Each story's flag comes from
        // containsViewedStory, looked up by the story's id.
        List<GridStory> gridStories = new ArrayList<>();
        for (Story story : storyList) {
            boolean isVisited = containsViewedStory(story.id);
            gridStories.add(new GridStory(story, isVisited));
        }
        return gridStories;
    }

    /**
     * Filter out the inactive stories.
     */
    public List<Story> filterInactiveStories(List<Story> storiesList) {
        // The loop walks a copy because removing from the list being iterated would throw
        // ConcurrentModificationException. Removal uses equals, so only the first matching entry
        // goes each time. For example, [A active, B inactive, C active] becomes [A, C].
        List<Story> tempListOne = new ArrayList<>(storiesList);
        for (Story story : tempListOne) {
            if (!story.isActive())
                storiesList.remove(story);
        }
        return storiesList;
    }

    /**
     * Keep only the first featured story featured; the rest are unmarked.
     */
    public List<Story> filterUniqueFeatured(List<Story> storiesList) {
        // Becomes true at the first featured story, after which every later featured story is
        // unmarked. For example, featured flags [false, true, true] end as [false, true, false].
        // The Story objects themselves are changed, so other references to them see it too.
        boolean keepOne = false;
        for (Story story : storiesList) {
            if (story.isFeatured()) {
                if (keepOne) {
                    story.setFeatured(false);
                } else {
                    keepOne = true;
                }
            }
        }

        return storiesList;
    }

    /**
     * Move viewed intro stories to the end; unviewed ones go to the front, after a leading featured story.
     */
    public List<Story> reorderIntroStories(List<Story> storiesList) {

        // Iterates a copy for the same reason as filterInactiveStories, since the list below is
        // edited inside the loop.
        List<Story> tempListTwo = new ArrayList<>(storiesList);
        for (Story story : tempListTwo) {
            if (story.isIntro()) {
                // The intro story is taken out first so it can be reinserted at its new place
                // without appearing twice.
                storiesList.remove(story);
                // Viewed intro stories are appended, so they end up at the end in their original
                // relative order.
                if (containsViewedStory(story.getId())) {
                    storiesList.add(story);
                } else {
                    // The isEmpty check keeps get(0) from throwing when the intro was the only
                    // story. An unviewed intro goes right after a featured head, so the featured
                    // story stays first; otherwise it becomes the head. Later unviewed intros are
                    // inserted at the same place, so they end up in reverse order. For example,
                    // [F, I1, X, I2] with F featured and neither intro viewed becomes [F, I2, I1,
                    // X].
                    if (!storiesList.isEmpty() && storiesList.get(0).isFeatured()) {
                        storiesList.add(1, story);
                    } else {
                        storiesList.add(0, story);
                    }

                }
            }
        }

        return storiesList;
    }

}
