/*
 * Carries a favorites request's state to the UI: in progress, failed with a Throwable, or
 * succeeded with a list of FavoriteResponse.
 */
package com.jalromex.sleepstories.networking.restapi;

import com.jalromex.sleepstories.data.model.network.FavoriteResponse;
import com.jalromex.sleepstories.ui.account.signup.AccountUiEvent;

import java.util.List;

public class FavoritesRequestUiData extends AccountUiEvent {

    private final Throwable error;
    private List<FavoriteResponse> data;

    public FavoritesRequestUiData(boolean inProgress, boolean success, Throwable error, List<FavoriteResponse> data) {
        // The superclass gets only the error message, or null without an error; the Throwable
        // itself is kept here for getError.
        super(inProgress, success, error != null ? error.getMessage() : null);
        this.data = data;
        this.error = error;
    }

    public List<FavoriteResponse> getData() { return data; }
    public Throwable getError() { return error; }

    public static FavoritesRequestUiData inProgress() {
        return new FavoritesRequestUiData(true, false, null, null);
    }

    public static FavoritesRequestUiData error(Throwable throwable) {
        return new FavoritesRequestUiData(false, false, throwable, null);
    }

    /**
     * A null or empty list is accepted as success, and the list is stored as given, not copied.
     */
    public static FavoritesRequestUiData success(List<FavoriteResponse> data) {
        return new FavoritesRequestUiData(false, true,null, data);
    }
}
