/*
 * Maps one input in three ways chosen by kind. Zero emits collections from a ContentCache to the
 * stored SingleEmitter. One loads a received CustomPlaylist into a RecommendedPlaylistViewModel.
 * Other kinds fill in a missing b on an f3.o_2 item using the stored r2_2. The target's type must
 * match the kind, or the cast throws ClassCastException.
 */
package com.jalromex.sleepstories.data.content;

import app.playlist.details.PlaylistDetailsViewModel;
import app.playlist.details.RecommendedPlaylistViewModel;

import com.jalromex.sleepstories.data.filters.ContentCache;
import com.jalromex.sleepstories.domain.playlists.CustomPlaylist;

import app.codec.r2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ContentCacheMapper implements Function1 {
    public final int kind;
    public final Object target;

    public ContentCacheMapper(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        f3.b_2.d_2 result;
        switch (this.kind) {
            case 0:
                return ContentCombinedRepository.emitCollectionsFromCache((io.reactivex.rxjava3.core.SingleEmitter) this.target, (ContentCache) obj);
            case 1:
                PlaylistDetailsViewModel playlistDetailsViewModel = (RecommendedPlaylistViewModel) this.target;
                CustomPlaylist customPlaylist = (CustomPlaylist) obj;
                // The field is set first because updatePlaylistVisibility, below, reads the
                // playlist back from the view model.
                playlistDetailsViewModel.playlist = customPlaylist;
                playlistDetailsViewModel.playlistEvent.i(customPlaylist);
                playlistDetailsViewModel.updatePlaylistVisibility(playlistDetailsViewModel.playlist);
                playlistDetailsViewModel.onStoryClicked.i(Unit.INSTANCE);
                playlistDetailsViewModel.favoritesRepository.addOnFavoritesUpdatedListener(playlistDetailsViewModel);
                playlistDetailsViewModel.currentTrackIndexEvent.i(playlistDetailsViewModel.currentTrackIndex);
                playlistDetailsViewModel.loadMediaPlayer();
                playlistDetailsViewModel.playPendingTrack();
                return Unit.INSTANCE;
            default:
                r2_2 styles = (r2_2) this.target;
                f3.b_2.d_2 range = (f3.b_2.d_2) obj;
                // A null range throws NullPointerException here, before any type check.
                f3.b_2.a_2 item = (f3.b_2.a_2) range.a;
                // Only an f3.o_2.b_2 or f3.o_2.a_2 whose b is still null gets a rebuilt item
                // through d_2.a; the b_2 check runs first.
                if (item instanceof f3.o_2.b_2) {
                    f3.o_2.b_2 variantB = (f3.o_2.b_2) item;
                    if (variantB.b == null) {
                        result = f3.b_2.d_2.a(range, f3.o_2.b_2.b(variantB, styles), 0, 14);
                        return result;
                    }
                }
                if (item instanceof f3.o_2.a_2) {
                    f3.o_2.a_2 variantA = (f3.o_2.a_2) item;
                    if (variantA.b == null) {
                        result = f3.b_2.d_2.a(range, f3.o_2.a_2.b(variantA, styles), 0, 14);
                        return result;
                    }
                }
                // Items of any other type, and items whose b is already set, come back as the same
                // range object.
                return range;
        }
    }
}
