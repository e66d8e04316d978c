/*
 * Builds the three Firestore Query objects that the daily diary reads start from, each from a
 * FirebaseFirestore instance passed in, with no state kept between calls. Stories and seasons come
 * from two top-level collections, a season's stories from a subcollection under that season's
 * document, and every query ends by passing the "order" field with Query.Direction.ASCENDING.
 */
package com.jalromex.sleepstories.data.dailydiary;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.jalromex.sleepstories.data.mapping.DailyDiaryMapping;

/**
 * These are the queries that are used to retrieve data from Firebase.
 */
public class DailyDiaryMappingQuery implements DailyDiaryMapping {

    private static final String DAILY_DIARY_COLLECTION = "daily_diary";

    private static final String DAILY_DIARY_SEASONS_COLLECTION = "daily_diary_seasons";
    private static final String DAILY_DIARY_SUBCOLLECTION = "stories";

    public static Query getNewDailyDiaryStories(FirebaseFirestore db, int lastCompletedDay) {
        return db.a(DAILY_DIARY_COLLECTION)
                .a("active", true)
                .b("order", lastCompletedDay)
                .a("order", Query.Direction.ASCENDING);
    }

    public static Query getDailyDiarySeasons(FirebaseFirestore db) {
        return db.a(DAILY_DIARY_SEASONS_COLLECTION)
                .a("active", true)
                .a("order", Query.Direction.ASCENDING);
    }

    /**
     * Unlike the other two queries, this one passes no "active" condition.
     */
    public static Query getDailyDiaryStoriesForSeason(FirebaseFirestore db, String documentId) {
        return db.a(DAILY_DIARY_SEASONS_COLLECTION)
                .a(documentId)
                .a(DAILY_DIARY_SUBCOLLECTION)
                .a("order", Query.Direction.ASCENDING);
    }
}
