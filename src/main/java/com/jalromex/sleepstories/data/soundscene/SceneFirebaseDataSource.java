/*
 * Streams the scene list from Firestore. Each snapshot of the configuration document is mapped to
 * SceneItems in configured order. Items whose image drawable the given assets source reports as
 * absent are then dropped. A missing document maps to an empty list instead of an error, so the
 * stream stays open and can emit again when the document appears.
 */
package com.jalromex.sleepstories.data.soundscene;

import io.reactivex.Observable;

import com.google.firebase.firestore.FirebaseFirestore;
import com.jalromex.sleepstories.data.model.soundscene.SceneItem;
import com.jalromex.sleepstories.data.model.soundscene.SceneItemMapper;
import com.jalromex.sleepstories.data.model.soundscene.ScenesConfiguration;
import com.jalromex.sleepstories.data.shared.rx.RxFirestore;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SceneFirebaseDataSource implements SceneDataSource {

    private FirebaseFirestore firestore;

    public SceneFirebaseDataSource(FirebaseFirestore firestore) {

        this.firestore = firestore;
    }

    @Override
    public Observable<List<SceneItem>> observeScenes(SceneAssetsDataSource sceneAssetsDataSource) {
        return RxFirestore.observeDocumentSnapshots(SceneDocumentReference.getReference(firestore)).map(snapshot -> {
            if (snapshot.exists()) {
                List<SceneItem> sceneItemList = SceneItemMapper.from(snapshot.toObject(ScenesConfiguration.class));
                // The iterator's remove is used because removing from the list inside a for-each
                // loop would throw ConcurrentModificationException.
                Iterator<SceneItem> i = sceneItemList.iterator();
                while (i.hasNext()) {
                    SceneItem sceneItem = i.next();
                    // For example, order [a, b, c] where only b lacks its drawable yields [a, c].
                    if (!sceneAssetsDataSource.isDrawablePresent(sceneItem.getSceneFile().getImageDrawablePath())) {
                        i.remove();
                    }
                }
                return sceneItemList;
            } else {
                return new ArrayList<SceneItem>();
            }
        });
    }
}
