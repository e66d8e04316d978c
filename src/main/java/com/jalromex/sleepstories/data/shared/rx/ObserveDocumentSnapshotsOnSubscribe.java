/*
 * Bridges a Firestore snapshot listener to an RxJava Observable. Each document snapshot is pushed
 * as onNext, and a listener error ends the stream with onError. Disposing the subscription removes
 * the listener. The registration is kept in a field so that the dispose action, created after
 * registering, can reach it.
 */
package com.jalromex.sleepstories.data.shared.rx;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposables;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.ListenerRegistration;

public class ObserveDocumentSnapshotsOnSubscribe implements ObservableOnSubscribe<DocumentSnapshot> {

    private DocumentReference documentReference;
    /**
     * Written in subscribe and read later by the dispose action to detach the listener.
     */
    private ListenerRegistration registration;

    public ObserveDocumentSnapshotsOnSubscribe(DocumentReference documentReference) {
        this.documentReference = documentReference;
    }

    @Override
    public void subscribe(ObservableEmitter<DocumentSnapshot> emitter) {
        EventListener<DocumentSnapshot> listener = (snapshot, exception) -> {
            // Events that race with disposal are ignored rather than sent to a finished emitter.
            if (!emitter.isDisposed()) {
                if (exception == null) {
                    emitter.onNext(snapshot);
                } else {
                    emitter.onError(exception);
                }
            }
        };

        registration = documentReference.addSnapshotListener(listener);

        // Without this, the Firestore listener would keep receiving updates after the subscriber
        // is gone.
        emitter.setDisposable(Disposables.fromAction(() -> registration.remove()));
    }
}
