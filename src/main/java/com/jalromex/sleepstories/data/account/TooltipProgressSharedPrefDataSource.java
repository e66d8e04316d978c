/*
 * Keeps per-category tooltip progress in SharedPreferences as one JSON object under a single key,
 * mapping each category to a TipStatus. Every getter re-reads and parses the whole map, and falls
 * back to a default TipStatus when the category has no entry. Every setter reads the map, replaces
 * that one category's entry and writes the whole map back, so the other categories survive each
 * write.
 */
package com.jalromex.sleepstories.data.account;

import android.content.SharedPreferences;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import org.threeten.bp.LocalDate;

/**
 * Implements {@link TooltipProgressDataSource} with using the Shared-Preferences API under the hood.
 */
public class TooltipProgressSharedPrefDataSource implements TooltipProgressDataSource {
    private static final String TIP_STATUSES_KEY = "tipStatusesKey";
    private SharedPreferences prefs;

    private Moshi moshi = new Moshi.Builder().build();
    /**
     * Runtime type for Map<Tooltip.Category, TipStatus>, which Moshi needs in order to build an
     * adapter for a generic map.
     */
    private Type type = Types.newParameterizedType(Map.class, Tooltip.Category.class, TipStatus.class);
    private JsonAdapter<Map<Tooltip.Category, TipStatus>> jsonAdapter = moshi.adapter(type);

    public TooltipProgressSharedPrefDataSource(SharedPreferences preferences) {
        this.prefs = preferences;
    }

    private TipStatus getTipStatus(Tooltip.Category category) {
        Map<Tooltip.Category, TipStatus> tipStatusMap = loadValues();
        TipStatus status = new TipStatus();
        if (tipStatusMap == null) {
            return status;
        }
        TipStatus tipStatus = tipStatusMap.get(category);
        if (tipStatus != null) {
            status = tipStatus;
        }
        return status;
    }

    private Map<Tooltip.Category, TipStatus> loadValues() {
        // A missing key reads as "{}", which parses to an empty map.
        String tipStatusString = prefs.getString(TIP_STATUSES_KEY, "{}");
        Map<Tooltip.Category, TipStatus> tipStatusMap = null;
        try {
            tipStatusMap = jsonAdapter.fromJson(tipStatusString);
        } catch (IOException | JsonDataException ignored) {
        }
        // JSON that cannot be read is swallowed above and, like a null result, becomes an empty
        // map. A non-null map is therefore always returned, and stored progress falls back to
        // defaults.
        if (tipStatusMap == null) {
            tipStatusMap = new HashMap<>();
        }
        return tipStatusMap;
    }

    private void setTipStatus(Tooltip.Category category, TipStatus status) {
        Map<Tooltip.Category, TipStatus> tipStatusMap = loadValues();
        tipStatusMap.put(category, status);
        setValues(tipStatusMap);
    }

    @Override
    public LocalDate getLastTooltipSeenDate(Tooltip.Category category) {
        TipStatus tipStatus = getTipStatus(category);
        // A null or empty date means nothing was recorded for the category, reported as null.
        // Otherwise the text is the ISO form written by setLastTooltipSeen, which LocalDate.parse
        // reads back.
        if (tipStatus.lastSeenDate == null || tipStatus.lastSeenDate.equals("")) {
            return null;
        }
        return LocalDate.parse(tipStatus.lastSeenDate);
    }

    @Override
    public int getLastTooltipSeenOrder(Tooltip.Category category) {
        TipStatus status = getTipStatus(category);
        return status.lastSeenOrder;
    }

    @Override
    public int getLastTooltipTappedOrder(Tooltip.Category category) {
        TipStatus status = getTipStatus(category);
        return status.lastTappedOrder;
    }

    @Override
    public void setLastTooltipSeen(Tooltip tooltip) {
        // Today's date in the system default zone, stored as ISO text of the form yyyy-MM-dd.
        String currentDateString = LocalDate.now().toString();
        TipStatus status = getTipStatus(tooltip.category);
        status.lastSeenOrder = tooltip.order;
        status.lastSeenDate = currentDateString;
        setTipStatus(tooltip.category, status);
    }

    @Override
    public void setLastTooltipTappedOrder(Tooltip tooltip) {
        TipStatus status = getTipStatus(tooltip.category);
        status.lastTappedOrder = tooltip.order;
        setTipStatus(tooltip.category, status);
    }

    @Override
    public boolean tooltipAlreadyRequested(Tooltip.Category category) {
        TipStatus status = getTipStatus(category);
        return status.alreadyRequested;
    }

    @Override
    public void setTooltipAlreadyRequested(Tooltip.Category category) {
        TipStatus status = getTipStatus(category);
        status.alreadyRequested = true;
        setTipStatus(category, status);
    }

    void setValues(Map<Tooltip.Category, TipStatus> statusMap) {
        String tipStatusesString = jsonAdapter.toJson(statusMap);
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        prefs.edit().putString(TIP_STATUSES_KEY, tipStatusesString).apply();
    }

    /**
     * Defaults for a category with no stored entry: both orders are -1, below any order of 0 or
     * more; the date is null; and the flag is not yet requested.
     */
    static class TipStatus {
        int lastTappedOrder = -1;
        int lastSeenOrder = -1;
        String lastSeenDate = null;
        boolean alreadyRequested = false;
    }
}
