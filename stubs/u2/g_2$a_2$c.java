// Adapter: u2.g_2$a_2$c stands for the class of the Compose UI lambda SetMeasurePolicy
// (androidx.compose.ui.node.ComposeUiNode.Companion), which inlined callers name as a type; it is
// the function type of that member, and u2.g_2.a_2.f_4 is typed with it.
package u2;

public interface g_2$a_2$c extends kotlin.jvm.functions.Function2<androidx.compose.ui.node.ComposeUiNode, androidx.compose.ui.layout.MeasurePolicy, kotlin.Unit> {
}
