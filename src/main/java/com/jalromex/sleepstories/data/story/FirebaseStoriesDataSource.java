/*
 * Reads stories from Firestore as RxJava Singles. Each method gets its query or document reference
 * from StoryQuery and runs it once through RxFirestore. Each document snapshot is then converted
 * into a Story together with its id. List results keep the order the query returns.
 */
package com.jalromex.sleepstories.data.story;

import io.reactivex.Single;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.jalromex.sleepstories.data.model.story.Story;
import com.jalromex.sleepstories.data.model.story.StoryCategory;
import com.jalromex.sleepstories.data.shared.rx.RxFirestore;

import java.util.ArrayList;
import java.util.List;

/**
 * Downloads stories from Firebase.
 */
public class FirebaseStoriesDataSource implements StoriesDataSource {

    private FirebaseFirestore firestore;

    public FirebaseStoriesDataSource(FirebaseFirestore firestore) {
        this.firestore = firestore;
    }

    @Override
    public Single<List<Story>> getAllStories() {
        return RxFirestore.getQuerySnapshot(StoryQuery.getAllStoriesQuery(firestore)).map(querySnapshot -> {
            List<Story> storyList = new ArrayList<>();
            // QuerySnapshot iterates over its documents, so a query with no matches gives an empty
            // list, not an error.
            for (DocumentSnapshot snapshot : querySnapshot) {
                // The id is passed separately because a document's id is not part of its field
                // data.
                storyList.add(Story.getStoryFromDocumentSnapshot(snapshot.getId(), snapshot));
            }
            return storyList;
        });
    }

    @Override
    public Single<List<Story>> getStoriesByCategory(StoryCategory category) {
        return RxFirestore.getQuerySnapshot(StoryQuery.getStoriesWithCategoryQuery(firestore, category)).map(querySnapshot -> {
            List<Story> storyList = new ArrayList<>();
            for (DocumentSnapshot snapshot : querySnapshot) {
                storyList.add(Story.getStoryFromDocumentSnapshot(snapshot.getId(), snapshot));
            }
            return storyList;
        });
    }

    @Override
    public Single<Story> getStory(String storyId) {
        // A missing document still succeeds with a snapshot whose exists() is false, and here it
        // goes to the Story factory like any other snapshot.
        return RxFirestore.getDocumentSnapshot(StoryQuery.getStoryByID(firestore, storyId))
                .map(snapshot -> Story.getStoryFromDocumentSnapshot(snapshot.getId(), snapshot));
    }
}
