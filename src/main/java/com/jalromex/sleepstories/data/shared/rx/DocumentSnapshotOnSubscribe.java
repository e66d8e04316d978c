/*
 * Adapts a one-shot Firestore document read to an RxJava Single. Each subscription starts its own
 * get() on the reference. The completion listener turns the task's outcome into onSuccess with the
 * snapshot or onError with the task's exception.
 */
package com.jalromex.sleepstories.data.shared.rx;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;

public class DocumentSnapshotOnSubscribe implements SingleOnSubscribe<DocumentSnapshot> {

    private DocumentReference documentReference;

    public DocumentSnapshotOnSubscribe(DocumentReference documentReference) {
        this.documentReference = documentReference;
    }

    @Override
    public void subscribe(SingleEmitter<DocumentSnapshot> emitter) {
        OnCompleteListener<DocumentSnapshot> completeListener = task -> {
            // A result that arrives after the subscriber has disposed is dropped, but the read
            // itself still runs to completion.
            if (!emitter.isDisposed()) {
                if (task.isSuccessful()) {
                    emitter.onSuccess(task.getResult());
                } else {
                    emitter.onError(task.getException());
                }
            }
        };
        documentReference.get().addOnCompleteListener(completeListener);
    }
}
