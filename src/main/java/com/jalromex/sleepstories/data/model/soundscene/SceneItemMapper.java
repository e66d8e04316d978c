/*
 * Turns a scenes configuration, whose order field holds a JSON array of strings, into SceneItem
 * objects, one per string and in array order. It decodes with a single Moshi adapter for
 * List<String> that is built once and shared.
 */
package com.jalromex.sleepstories.data.model.soundscene;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SceneItemMapper {
    private static final Moshi moshi = new Moshi.Builder().build();
    private static final Type stringArrayType = Types.newParameterizedType(List.class, String.class);

    public static List<SceneItem> from(ScenesConfiguration scenesConfiguration) {
        List<SceneItem> sceneItemList = new ArrayList<>();

        final JsonAdapter<Object> jsonAdapter = moshi.adapter(stringArrayType);
        try {
            List<String> scenesOrder = (List<String>) jsonAdapter.fromJson(scenesConfiguration.order);
            for (String s : scenesOrder) {
                sceneItemList.add(new SceneItem(s));
            }
        } catch (IOException e) {
            // Malformed JSON makes fromJson throw before the loop runs, so the exception is
            // printed and an empty list is returned instead of an error.
            e.printStackTrace();
        }

        return sceneItemList;
    }
}
