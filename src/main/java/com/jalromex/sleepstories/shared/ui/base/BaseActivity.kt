package com.jalromex.sleepstories.shared.ui.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.jalromex.sleepstories.R

/**
 * The older screens' activity base (written: they name it, it is found nowhere): sets the layout
 * that getLayoutId names (getLayoutResId or layoutId in other versions of the screens) and keeps
 * its binding.
 */
abstract class BaseActivity<B : ViewDataBinding> : AppCompatActivity() {

    protected lateinit var binding: B

    protected open fun getLayoutId(): Int = layoutId()

    /** The layout under the name other versions of the screens give it. */
    protected open fun layoutId(): Int = getLayoutResId()

    protected open fun getLayoutResId(): Int = 0

    /** The screen's name for analytics. */
    protected open fun getScreenName(): String? = null

    /** The screen's name for analytics, as other versions of the screens give it. */
    protected open fun screenName(): String? = getScreenName()

    /** The controller of the layout's nav host (`nav_host_fragment`), if it has one. */
    protected fun navHost(): NavController? =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as? NavHostFragment)?.navController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, getLayoutId())
    }
}
