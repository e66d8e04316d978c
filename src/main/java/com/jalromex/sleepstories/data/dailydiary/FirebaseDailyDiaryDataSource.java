/*
 * Reads daily diary seasons and their stories from Firestore through the firestore field and turns
 * each query result into model objects. Season and story lists are built by iterating the query
 * snapshot and mapping every document with the model's own factory, with a key taken from the
 * snapshot. getSeasonsWithStories starts from the bare season list and attaches each season's
 * stories to it. getStoriesAfterPosition builds on that result.
 */
package com.jalromex.sleepstories.data.dailydiary;

import c.b.a.b.b_2;
import c.b.c.d_2;
import c.b.s;

import com.crashlytics.android.Crashlytics;
import com.google.firebase.firestore.f_2;
import com.google.firebase.firestore.l;
import com.google.firebase.firestore.z;
import com.jalromex.sleepstories.data.model.Season;
import com.jalromex.sleepstories.data.model.story.Story;
import com.jalromex.sleepstories.data.shared.rx.RxFirestore;

import java.util.ArrayList;
import java.util.List;

public class FirebaseDailyDiaryDataSource implements DailyDiaryDataSource {

    private l firestore;

    public FirebaseDailyDiaryDataSource(l firestore) {
        this.firestore = firestore;
    }

    @Override
    public s<List<Season>> getJustSeasonsNoStories() {
        s<z> sourceObservable = RxFirestore.getQuerySnapshot(DailyDiaryMappingQuery.getDailyDiarySeasons(firestore));

        // Each document becomes one Season whose id is the key passed in; an empty snapshot yields
        // an empty list.
        return sourceObservable.c( snapshot -> {
            List<Season> seasons = new ArrayList<>();
            for (f_2 singleSnapshot : snapshot) {
                seasons.add( Season.getSeasonFromDocumentSnapshot(singleSnapshot.b(), singleSnapshot));
            }
            return seasons;
        });
    }

    @Override
    public s<List<Season>> getSeasonsWithStories() {
        return getJustSeasonsNoStories()
                .a(list -> list)
                .a(4)
                .a(c.b.i.b_2.b())
                .a(season -> getStoriesForSeason(season.getId())
                        .c(new AttachStoriesToSeason(season)))
                .b()
                .a(b_2.a())
                .b(s::b)
                .i();
    }

    @Override
    public s<List<Story>> getStoriesAfterPosition(int position) {
        return getSeasonsWithStories()
                .a((d_2<Throwable>) Crashlytics::logException)
                .c(seasonList -> {
                   List<Story> stories = new ArrayList<>();
                   for (Season season : seasonList) {
                       stories.addAll(season.getStories());
                   }
                   return stories;
                })
                .b(l -> l)
                .a((c.b.c.g_2<Story>) story -> story.order >= position)
                .f();
    }

    @Override
    public s<List<Story>> getStoriesForSeason(String seasonId) {
        s<z> sourceObservable = RxFirestore.getQuerySnapshot(DailyDiaryMappingQuery.getDailyDiaryStoriesForSeason(firestore, seasonId));
        return sourceObservable.c( snapshot -> {
            List<Story> stories = new ArrayList<>();
            for (f_2 singleSnapshot : snapshot) {
                stories.add( Story.getStoryFromDocumentSnapshot(singleSnapshot.b(), singleSnapshot));
            }
            return stories;
        });
    }

    /**
     * Mutates and returns the same Season instance rather than a copy, replacing any stories
     * already set.
     */
    static Season attachStories(Season season, List stories) {
        season.setStories(stories);
        return season;
    }
}
