// Adapter: z.o_2 stands for the node-update step that inlined Layout calls share (the
// androidx.compose.runtime.Updater calls after a node's measure policy and locals are set): the
// composite key hash setter, then the node's init block.
package z;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class o_2 {
    private o_2() {}

    /** Updater.set(hash, setCompositeKeyHash), then Updater.init(block) */
    public static void a(int hash, Composer composer, Function2 setCompositeKeyHash, Composer nodeComposer, Function1 block) {
        f1.i5_2.a(composer, hash, setCompositeKeyHash);
        f1.i5_2.b(nodeComposer, block);
    }
}
