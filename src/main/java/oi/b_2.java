/*
 * Continuation object for FirebaseSessionsDependencies.getRegisteredSubscribers. The coroutine
 * machinery resumes it, and invokeSuspend re-enters that method with this object so it continues
 * from the state kept here instead of starting again.
 */
package oi;

import com.google.firebase.sessions.api.FirebaseSessionsDependencies;

import java.util.Iterator;
import java.util.Map;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.google.firebase.sessions.api.FirebaseSessionsDependencies", f = "FirebaseSessionsDependencies.kt", l = {110}, m = "getRegisteredSubscribers$com_google_firebase_firebase_sessions")
public final class b_2 extends ContinuationImpl {
    public Object A;
    public Object B;
    public int D;
    public Map a;
    public Iterator b;
    public c_2.a_2 c;
    public ps.c_2 d;
    public Map z;
    // Instance whose getRegisteredSubscribers method is re-entered on each resume.
    public final FirebaseSessionsDependencies C;

    public b_2(FirebaseSessionsDependencies reset, ContinuationImpl completion) {
        super(completion);
        this.C = reset;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Keeps the resume value in B so that the re-entered method can read it.
        this.B = $result;
        // Setting the sign bit of D flags this call as a resumption, following the Kotlin
        // coroutine convention.
        this.D |= Integer.MIN_VALUE;
        return this.C.getRegisteredSubscribers$com_google_firebase_firebase_sessions(this);
    }
}
