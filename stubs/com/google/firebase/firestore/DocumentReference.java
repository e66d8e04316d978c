/*
 * Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore, not served by the registry):
 * a small in-memory document store with the members the older data sources call (collections,
 * documents, equality filters, ordering, one-shot reads and snapshot listeners). Nothing leaves the machine.
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Map;

public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String collectionPath;
    private final String id;

    DocumentReference(FirebaseFirestore firestore, String collectionPath, String id) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getPath() {
        return collectionPath + "/" + id;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(firestore, getPath() + "/" + collectionPath);
    }

    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(firestore.snapshot(getPath(), id));
    }

    /** Writes the document's fields (a map of field name to value) and tells its listeners. */
    public Task<Void> set(Map<String, Object> data) {
        firestore.write(this, data);
        return Tasks.forResult(null);
    }

    /** Delivers the current snapshot, then one on every write, on the main thread until removed. */
    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        synchronized (firestore) {
            firestore.listeners.computeIfAbsent(getPath(), key -> new ArrayList<>()).add(listener);
        }
        firestore.deliver(this, listener);
        return () -> {
            synchronized (firestore) {
                firestore.listeners.get(getPath()).remove(listener);
            }
        };
    }
}
