package com.jalromex.sleepstories.data.story;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.jalromex.sleepstories.data.mapping.StoryMapping;
import com.jalromex.sleepstories.data.model.story.StoryCategory;

/**
 * Creates queries for getting specified story data from Firebase.
 */
public class StoryQuery implements StoryMapping {

    private static final String STORIES = "stories";

    /**
     * Gets all stories in Firebase.
     * @param firestore FirebaseFirestore instance.
     * @return Story Query where they are ordered by the isFeatured boolean, then by the created field.
     */
    public static Query getAllStoriesQuery(FirebaseFirestore firestore) {
        // Two orderBy fields on a Firestore collection need a composite index. Documents that lack
        // either field are left out of the results.
        return firestore.collection(STORIES)
                .orderBy("isFeatured", Query.Direction.DESCENDING).orderBy("created", Query.Direction.DESCENDING);
    }

    /**
     * Gets all stories for a specific category, in Firebase.
     * @param firestore FirebaseFirestore instance.
     * @param category StoryCategory that the query wants to filter by.
     * @return Story Query where they are ordered by the isFeatured boolean, and then the set order number in Firebase.
     */
    public static Query getStoriesWithCategoryQuery(FirebaseFirestore firestore, StoryCategory category) {
        // An equality filter plus two sort fields needs a matching composite index, or the query
        // fails. Stories without an order field are not returned.
        return firestore.collection(STORIES).whereEqualTo(category.getFilter(), true)
                .orderBy("isFeatured", Query.Direction.DESCENDING).orderBy("order", Query.Direction.DESCENDING);
    }

    /**
     * Gets a specified story from Firebase.
     * @param firestore FirebaseFirestore instance.
     * @param documentId The story id that the query wants to get.
     * @return DocumentReference of the story specified.
     */
    public static DocumentReference getStoryByID(FirebaseFirestore firestore, String documentId) {
        // Only builds a reference, and nothing is read until it is fetched.
        return firestore.collection(STORIES).document(documentId);
    }
}
