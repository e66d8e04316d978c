/*
 * Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore, not served by the registry):
 * a small in-memory document store with the members the older data sources call (collections,
 * documents, equality filters, ordering, one-shot reads and snapshot listeners). Nothing leaves the machine.
 */
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds documents as copied field maps in process memory, keyed by full path, and posts listener
 * updates to the main looper; unlike Firestore, nothing is persisted or synced, so the data lasts
 * only as long as the process.
 */
public class FirebaseFirestore {
    private static FirebaseFirestore instance;

    final Map<String, Map<String, Object>> documents = new LinkedHashMap<>();
    final Map<String, List<EventListener<DocumentSnapshot>>> listeners = new LinkedHashMap<>();
    final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    public DocumentReference document(String documentPath) {
        int slash = documentPath.lastIndexOf('/');
        return new DocumentReference(this, documentPath.substring(0, slash), documentPath.substring(slash + 1));
    }

    synchronized DocumentSnapshot snapshot(String path, String id) {
        Map<String, Object> data = documents.get(path);
        return new DocumentSnapshot(id, data == null ? null : new LinkedHashMap<>(data));
    }

    synchronized void write(DocumentReference reference, Map<String, Object> data) {
        documents.put(reference.getPath(), new LinkedHashMap<>(data));
        List<EventListener<DocumentSnapshot>> registered = listeners.get(reference.getPath());
        if (registered != null) {
            for (EventListener<DocumentSnapshot> listener : new ArrayList<>(registered)) {
                deliver(reference, listener);
            }
        }
    }

    void deliver(DocumentReference reference, EventListener<DocumentSnapshot> listener) {
        mainHandler.post(() -> {
            List<EventListener<DocumentSnapshot>> registered = listeners.get(reference.getPath());
            if (registered != null && registered.contains(listener)) {
                listener.onEvent(snapshot(reference.getPath(), reference.getId()), null);
            }
        });
    }
}
