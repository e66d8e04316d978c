/*
 * Static factories that wrap Firestore reads as RxJava types. One-shot document and query reads
 * become Singles, and live document updates become an Observable. Each factory only builds the
 * on-subscribe object, so no read starts until something subscribes.
 */
package com.jalromex.sleepstories.data.shared.rx;

import io.reactivex.Observable;
import io.reactivex.Single;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;

public class RxFirestore {

    public static Single<DocumentSnapshot> getDocumentSnapshot(DocumentReference documentReference) {
        return Single.create(new DocumentSnapshotOnSubscribe(documentReference));
    }

    public static Single<QuerySnapshot> getQuerySnapshot(Query query) {
        return Single.create(new QuerySnapshotOnSubscribe(query));
    }

    public static Observable<DocumentSnapshot> observeDocumentSnapshots(DocumentReference documentReference) {
        return Observable.create(new ObserveDocumentSnapshotsOnSubscribe(documentReference));
    }
}
