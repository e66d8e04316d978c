// Stands for a shrinker-outlined step of androidx.compose.runtime's ComposeNode (the node setters
// applied through androidx.compose.runtime.Updater, f1.i5_2): applyKeyHash sets the composite key
// hash with setKeyHash, then runs nodeUpdate when the node is first inserted.
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeOutlines {
    private ComposeOutlines() {
    }

    public static void applyKeyHash(int keyHash, Composer composer, Function2<ComposeUiNode, Integer, Unit> setKeyHash,
            Composer nodeComposer, Function1<ComposeUiNode, Unit> nodeUpdate) {
        f1.i5_2.a(composer, keyHash, setKeyHash);
        f1.i5_2.b(nodeComposer, nodeUpdate);
    }
}
