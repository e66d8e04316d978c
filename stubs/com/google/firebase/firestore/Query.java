/*
 * Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore, not served by the registry):
 * a small in-memory document store with the members the older data sources call (collections,
 * documents, equality filters, ordering, one-shot reads and snapshot listeners). Nothing leaves the machine.
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Builds immutable filter-and-order chains and answers get() by scanning the in-memory documents
 * whose parent path equals the collection, then sorting by each ordered field in turn. Unlike
 * Firestore, the task is already complete when returned, and a null or mixed-type ordered value
 * makes get() throw instead of sorting by Firestore's type order.
 */
public class Query {
    public enum Direction {
        ASCENDING,
        DESCENDING
    }

    final FirebaseFirestore firestore;
    final String collectionPath;
    private final Map<String, Object> equalities;
    private final List<Object[]> orders;

    Query(FirebaseFirestore firestore, String collectionPath) {
        this(firestore, collectionPath, new LinkedHashMap<>(), new ArrayList<>());
    }

    private Query(FirebaseFirestore firestore, String collectionPath, Map<String, Object> equalities, List<Object[]> orders) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.equalities = equalities;
        this.orders = orders;
    }

    public Query whereEqualTo(String field, Object value) {
        Map<String, Object> more = new LinkedHashMap<>(equalities);
        more.put(field, value);
        return new Query(firestore, collectionPath, more, orders);
    }

    public Query orderBy(String field, Direction direction) {
        List<Object[]> more = new ArrayList<>(orders);
        more.add(new Object[]{field, direction});
        return new Query(firestore, collectionPath, equalities, more);
    }

    /** The documents of the collection that match every filter and have every ordered field, in order. */
    public Task<QuerySnapshot> get() {
        List<QueryDocumentSnapshot> found = new ArrayList<>();
        synchronized (firestore) {
            for (Map.Entry<String, Map<String, Object>> entry : firestore.documents.entrySet()) {
                String path = entry.getKey();
                int slash = path.lastIndexOf('/');
                if (!path.substring(0, slash).equals(collectionPath) || !matches(entry.getValue())) {
                    continue;
                }
                found.add(new QueryDocumentSnapshot(path.substring(slash + 1), new LinkedHashMap<>(entry.getValue())));
            }
        }
        Comparator<QueryDocumentSnapshot> comparator = (a, b) -> 0;
        for (Object[] order : orders) {
            String field = (String) order[0];
            Comparator<QueryDocumentSnapshot> byField = (a, b) -> compare(a.get(field), b.get(field));
            comparator = comparator.thenComparing(order[1] == Direction.DESCENDING ? byField.reversed() : byField);
        }
        found.sort(comparator);
        return Tasks.forResult(new QuerySnapshot(found));
    }

    private boolean matches(Map<String, Object> data) {
        for (Map.Entry<String, Object> equality : equalities.entrySet()) {
            if (!Objects.equals(data.get(equality.getKey()), equality.getValue())) {
                return false;
            }
        }
        for (Object[] order : orders) {
            if (!data.containsKey((String) order[0])) {
                return false;
            }
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    private static int compare(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return ((Comparable<Object>) a).compareTo(b);
    }
}
