package base

import androidx.databinding.ViewDataBinding
import androidx.navigation.NavController
import ui.base.BaseBindingActivity

/** The binding activity base under the name MainActivity extends (ui.base.BaseBindingActivity). */
typealias BaseActivity<B> = BaseBindingActivity<B>

/** The inflated binding, under the name the activities of this base read it by. */
val <B : ViewDataBinding> BaseBindingActivity<B>.mBinding: B
    get() = binding

/** The NavController of the activity's nav host fragment, null when it has none. */
fun BaseBindingActivity<*>.getNavController(): NavController? = findNavController()

/** The NavController of the activity's nav host fragment, under the property name other versions read. */
val BaseBindingActivity<*>.navController: NavController?
    @JvmName("navControllerProperty") get() = findNavController()
