/*
 * A base activity that inflates a data-binding layout chosen by the subclass, locks the screen to
 * portrait and sets up the window. On API 30 and later the setup goes through k1_2.a; before that
 * it uses FLAG_LAYOUT_NO_LIMITS. It logs lifecycle callbacks under the subclass's logTag and
 * dismisses the cancelable loading dialog before state is saved. Subclasses supply layoutId and
 * logTag, and binding exists only once onCreate has run.
 */
package ui.base

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import b5.k1_2
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.shared.ui.LoadingDialog
import timber.log.Timber

abstract class BaseBindingActivity<B : ViewDataBinding> : AppCompatActivity() {

    /**
     * Assigned in onCreate; reading it earlier, for example from onPause of a half-built activity,
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: B
    protected var loadingDialog: LoadingDialog? = null

    abstract val logTag: String

    /**
     * Returns null when no fragment has the nav_host_fragment id or when that fragment is not a
     * NavHostFragment.
     */
    fun findNavController(): NavController? {
        val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        return if (host is NavHostFragment) {
            host.navController
        } else null
    }

    @get:LayoutRes
    abstract val layoutId: Int

    /**
     * A null dialog makes this a no-op. dismissAllowingStateLoss lets the dismissal run even after
     * state is being saved, as it is from onSaveInstanceState.
     */
    fun hideLoadingDialog() {
        loadingDialog?.let {
            Timber.d("hideLoadingDialog - loadingDialog.isVisible(): %s", it.isVisible)
            if (it.isVisible) {
                it.dismissAllowingStateLoss()
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        val layoutId = this.layoutId
        // The cast to B is unchecked, so a layoutId whose binding class differs from B fails only
        // where binding is later used as B.
        binding = DataBindingUtil.setContentView<ViewDataBinding>(this, layoutId) as B

        if (Build.VERSION.SDK_INT >= 30) {
            k1_2.a(window, false)
        } else {
            @Suppress("DEPRECATION")
            window.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
        }
        loadingDialog = LoadingDialog().apply {
            val bundle = Bundle().apply {
                putBoolean("key_cancelable", true)
            }
            arguments = bundle
        }
        LoadingDialog().apply {
            val bundle = Bundle().apply {
                putBoolean("key_cancelable", false)
            }
            arguments = bundle
        }
        // apply returns the non-null bundle, so the elvis lambda runs only on a fresh start.
        // Timber.tag sets the tag for just the next log call, which is why every log call here is
        // preceded by it.
        savedInstanceState?.apply {
            Timber.tag(logTag)
            Timber.d("OnCreate called with saveinstanceState data")
        } ?: {
            Timber.tag(logTag)
            Timber.d("fresh OnCreate called")
        }()
    }


    /**
     * The loading dialog is hidden before super saves state, so it is not left showing across the
     * save.
     */
    final override fun onSaveInstanceState(SavedInstanceState: Bundle) {
        Timber.tag(logTag)
        Timber.d("OnSaveInstanceState called")
        hideLoadingDialog()
        super.onSaveInstanceState(SavedInstanceState)
    }


    final override fun onDestroy() {
        super.onDestroy()
        Timber.tag(logTag)
        Timber.d("onDestroy called")
    }

    final override fun onPause() {
        super.onPause()
        // Queued input events on the root view are cancelled, so they are not delivered after the
        // activity pauses.
        binding.root.cancelPendingInputEvents()
        Timber.tag(logTag)
        Timber.d("onPause called")
    }





    /**
     * onResume and onStop stay open for subclasses, while the other lifecycle overrides here are
     * final.
     */
    override fun onResume() {
        super.onResume()
        Timber.tag(logTag)
        Timber.d("onResume called")
    }

    final override fun onStart() {
        super.onStart()
        Timber.tag(logTag)
        Timber.d("onStart called")
    }

    override fun onStop() {
        super.onStop()
        Timber.tag(logTag)
        Timber.d("onStop called")
    }
}
