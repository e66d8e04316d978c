/*
 * Builds the reference to the single Firestore document holding the scene configuration, the
 * configuration document in the scenes collection. Building it does no network work.
 */
package com.jalromex.sleepstories.data.soundscene;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;

public class SceneDocumentReference {

    private static final String SCENES = "scenes";
    private static final String SCENES_CONFIGURATION = "configuration";

    public static DocumentReference getReference(FirebaseFirestore firestore){
        return firestore.collection(SCENES).document(SCENES_CONFIGURATION);
    }
}
