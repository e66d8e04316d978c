/*
 * Turns one Firestore query execution into an RxJava Single. The completion listener emits the
 * result snapshot or the task's exception, and emits nothing once the subscriber has disposed.
 */
package com.jalromex.sleepstories.data.shared.rx;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;

public class QuerySnapshotOnSubscribe implements SingleOnSubscribe<QuerySnapshot> {

    private Query query;

    public QuerySnapshotOnSubscribe(Query query) {
        this.query = query;
    }

    @Override
    public void subscribe(SingleEmitter<QuerySnapshot> emitter) {
        OnCompleteListener<QuerySnapshot> completeListener = task -> {
            if (!emitter.isDisposed()) {
                if (task.isSuccessful()) {
                    emitter.onSuccess(task.getResult());
                } else {
                    emitter.onError(task.getException());
                }
            }
        };

        // The query runs at subscribe time, not when this object is built, so each subscriber
        // triggers its own fetch.
        query.get().addOnCompleteListener(completeListener);
    }
}
