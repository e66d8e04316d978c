// Adapter: u2.g_2 stands for androidx.compose.ui.node.ComposeUiNode (published to inlined code
// only, hence a Java facade); `r` is its companion and `a_2` holds the companion's node factory
// and setters, typed with the setters' lambda classes (u2.g_2$a_2$a … e).
package u2;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class g_2 {
    private g_2() {}

    public static final ComposeUiNode.Companion r = ComposeUiNode.Companion;

    public static final class a_2 {
        private a_2() {}

        /** Constructor */
        public static final Function0<ComposeUiNode> b_4 = ComposeUiNode.Companion.getConstructor();

        /** SetModifier */
        public static final g_2$a_2$d d_4 = (node, value) -> ComposeUiNode.Companion.getSetModifier().invoke(node, value);

        /** SetResolvedCompositionLocals */
        public static final g_2$a_2$e e_4 =
                (node, value) -> ComposeUiNode.Companion.getSetResolvedCompositionLocals().invoke(node, value);

        /** SetMeasurePolicy */
        public static final g_2$a_2$c f_4 = (node, value) -> ComposeUiNode.Companion.getSetMeasurePolicy().invoke(node, value);

        /** SetCompositeKeyHash */
        public static final g_2$a_2$b g = (node, value) -> ComposeUiNode.Companion.getSetCompositeKeyHash().invoke(node, value);

        /**
         * The check the app's Compose version ran on each layout node update (a deactivated node
         * must not be updated). Compose 1.9 has no such member and runs no such check, so there is
         * nothing to do here.
         */
        public static final g_2$a_2$a h = node -> Unit.INSTANCE;
    }
}
