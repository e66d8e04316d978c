/*
 * Gives fragments a shared lifecycle: every callback logs under the subclass's logTag,
 * onCreateView inflates layoutId through data binding into binding, and onCreate builds one
 * cancelable loading dialog that showLoading and dismissLoading toggle. onResume calls
 * onFragmentVisible after super, so subclasses react to visibility by overriding that hook.
 * onAttach, onCreateView and onPause are final, so subclasses cannot skip the inflation or the
 * input cancelling.
 */
package com.jalromex.sleepstories.shared.ui.base

import k5.d

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jalromex.sleepstories.shared.ui.LoadingDialog
import timber.log.Timber
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

abstract class BaseFragment<B : ViewDataBinding> : Fragment() {

    var loadingDialog: LoadingDialog? = null
    /**
     * Set only in onCreateView, so reading it earlier throws.
     */
    lateinit var binding: B

    abstract val layoutId: Int
    abstract val logTag: String

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        Timber.tag(logTag).d("onAttach called")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.tag(logTag).d("OnCreate called")
        loadingDialog = LoadingDialog().also {
            val args = Bundle()
            args.putBoolean("key_cancelable", true)
            it.arguments = args
        }
    }

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        Timber.tag(logTag).d("onCreateView called")
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        Timber.tag(logTag).d("onStart called")
    }

    override fun onResume() {
        super.onResume()
        onFragmentVisible()
        Timber.tag(logTag).d("onResume called")
    }

    final override fun onPause() {
        super.onPause()
        // Drops queued clicks and long presses so they cannot fire once the fragment is paused.
        binding.root.cancelPendingInputEvents()
        Timber.tag(logTag).d("onPause called")
    }

    override fun onStop() {
        super.onStop()
        Timber.tag(logTag).d("onStop called")
    }

    override fun onDestroy() {
        super.onDestroy()
        Timber.tag(logTag).d("onDestroy called")
    }

    fun showLoading() {
        // When loadingDialog is null the comparison is false and nothing happens. showNow commits
        // at once, so a second call sees isAdded true. The tag lookup also stops a show while
        // another fragment's dialog holds "loading_tag".
        if (loadingDialog?.isAdded == false) {
            val fragmentManager = requireActivity().supportFragmentManager
            // Search for current loading tag
            val currentDialog = fragmentManager.findFragmentByTag("loading_tag")
            if (currentDialog == null) {
                loadingDialog?.showNow(fragmentManager, "loading_tag")
            }
        }
    }

    open fun onFragmentVisible() {
        Timber.tag(logTag).d("onFragmentVisible called")
    }

    fun dismissLoading() {
        loadingDialog?.let {
            if (it.isAdded) {
                // Allowing state loss keeps a dismiss after onSaveInstanceState from throwing.
                it.dismissAllowingStateLoss()
            }
        }
    }

    companion object {
        /**
         * Animates from the view's current alpha, so calling with 0f on a view at 1f fades it out
         * over 500 ms.
         */
        fun animateAlpha(view: View, newValue: Float) {
            ObjectAnimator.ofFloat(view, "alpha", view.alpha, newValue).apply {
                duration = 500
                start()
            }
        }
    }
}
