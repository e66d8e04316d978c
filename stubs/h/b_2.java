// Stands for androidx.activity.result.ActivityResultCallback under the obfuscated name h.b_2; the
// obfuscated code implements its method as b, so onActivityResult hands on to b. Project
// callbacks implement it.
package h;

public interface b_2<O> extends androidx.activity.result.ActivityResultCallback<O> {
    void b(O result);

    @Override
    default void onActivityResult(O result) {
        b(result);
    }
}
