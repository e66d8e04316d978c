// Adapter: u2.g_2$a_2$a stands for the class of the Compose UI lambda held in u2.g_2.a_2.h
// (androidx.compose.ui.node.ComposeUiNode.Companion), which inlined callers name as a type; it is
// the function type of that member, and u2.g_2.a_2.h is typed with it.
package u2;

public interface g_2$a_2$a extends kotlin.jvm.functions.Function1<androidx.compose.ui.node.ComposeUiNode, kotlin.Unit> {
}
