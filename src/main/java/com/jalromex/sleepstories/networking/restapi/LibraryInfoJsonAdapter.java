/*
 * Reads a JSON object with the string properties arch, libraryName and buildId into a
 * LoadSuccessConsumer. The same class also works as a Dispatcher listener that hands activity
 * summary builders to MockInteractiveDataSource. It is also a ValueConsumer that releases each
 * Releasable it is given.
 */
package com.jalromex.sleepstories.networking.restapi;

import android.util.JsonReader;

import java.io.IOException;
import java.util.Objects;

import strings.StringHelpers;

import json.JsonObjectReader;

import consumers.ValueConsumer;

import events.ActivitySummary;

import proto.Releasable;

import report.LoadSuccessConsumer;

import pipeline.Dispatcher;

public final class LibraryInfoJsonAdapter implements JsonObjectReader, ValueConsumer, Dispatcher.Listener {

    @Override
    public Object read(JsonReader jsonReader) throws IOException {
        JsonReader jsonReader2 = jsonReader;
        // Despite its name, this variable holds libraryName. nextString holds arch and nextString2
        // holds buildId.
        String jsonReader3 = null;
        jsonReader2.beginObject();
        String nextString = null;
        String nextString2 = null;
        // Reads every name/value pair until the object ends. Keys may come in any order, and a
        // repeated key overwrites the earlier value.
        while (jsonReader2.hasNext()) {
            String nextName = jsonReader2.nextName();
            switch (nextName) {
                case "arch":
                    nextString = jsonReader2.nextString();
                    Objects.requireNonNull(nextString, "Null arch");

                    break;
                case "libraryName":
                    jsonReader3 = jsonReader2.nextString();
                    Objects.requireNonNull(jsonReader3, "Null libraryName");

                    break;
                case "buildId":
                    nextString2 = jsonReader2.nextString();
                    Objects.requireNonNull(nextString2, "Null buildId");

                    break;
                default:
                    // Unknown properties are skipped whole, including nested objects and arrays,
                    // so the reader stays positioned at the next name.
                    jsonReader2.skipValue();

            }
        }
        jsonReader2.endObject();
        // All three properties are required. Each absent one is appended with a leading space, in
        // the order arch, libraryName, buildId. The exception message is built from those names
        // and the "Missing required properties:" text. For example, an object with only arch lists
        // " libraryName buildId".
        if (nextString == null || jsonReader3 == null || nextString2 == null) {
            StringBuilder metaballNode = new StringBuilder();
            if (nextString == null) {
                metaballNode.append(" arch");
            }
            if (jsonReader3 == null) {
                metaballNode.append(" libraryName");
            }
            if (nextString2 == null) {
                metaballNode.append(" buildId");
            }
            throw new IllegalStateException(StringHelpers.concat(metaballNode, "Missing required properties:"));
        }

        // The constructor takes the values in the order arch, libraryName, buildId.
        LoadSuccessConsumer autoValue_JsonToLibraryInfo = new LoadSuccessConsumer(nextString, jsonReader3, nextString2);
        return autoValue_JsonToLibraryInfo;
    }

    @Override
    public void onEvent(ActivitySummary.Builder builder) {
        MockInteractiveDataSource.emitActivitySummary(builder);
    }

    @Override
    public void accept(Object value) {
        // The value must be Releasable. Any other type throws ClassCastException before release is
        // reached.
        Releasable db = (Releasable) value;
        db.release();
    }
}
