/*
 * Base fragment that inflates its binding once and reuses the cached root view every time the view
 * is recreated. The setup hooks therefore run only once per instance. Visibility is derived from
 * hidden state, userVisibleHint and resumed state, and onVisibleChange fires only on a real
 * change. The binding is cleared in onDestroy rather than onDestroyView.
 */
package com.obnetra.gochat.lib.framework.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.KeyboardUtils
import com.obnetra.gochat.lib.framework.BaseBinding
import com.obnetra.gochat.lib.framework.FragmentState
import com.obnetra.gochat.lib.framework.getViewBinding
import com.tencent.mars.xlog.Mloger

abstract class BaseFragment<VB : ViewBinding> : Fragment(), BaseBinding<VB>, FragmentState {

    /**
     * Null before the first onCreateView and after onDestroy; binding throws in those windows,
     * while realBinding and safeBinding tolerate null.
     */
    private var _binding: VB? = null

    protected val realBinding get() = _binding

    @get:JvmName("bindingValue")
    val binding get() = _binding!!

    /** getBinding(): the same as binding. */
    fun getBinding(): VB = binding

    /**
     * 缓存的根布局，再次创建视图时直接复用
     */
    protected var mRootView: View? = null

    /**
     * fragment 可见标记
     */
    protected var fragmentVisible = false
        private set
    /**
     * 当前 Fragment 是否已经被销毁
     */
    @get:JvmName("isDestoryedValue")
    var isDestoryed = false
        private set

    /** isDestoryed(): the same as isDestoryed. */
    fun isDestoryed(): Boolean = isDestoryed


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // A view can have only one parent, so the cached root is detached from its old container
        // before being returned again.
        if (mRootView == null) {
            _binding = getViewBinding(inflater, container)
        } else {
            (mRootView!!.parent as? ViewGroup)?.removeView(mRootView)
        }
        _binding?.run {
            // Because mRootView is set here, a later onCreateView, such as returning from the back
            // stack, skips initViewBefore, initUI and initOther.
            if (mRootView == null) {
                initViewBefore()
                mRootView = root
                initUI()
                initOther()
                Mloger.d("页面活动 fragment 加载    ${this@BaseFragment}")
            }
        }
        return mRootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        isDestoryed = true
        _binding = null
        Mloger.d("页面活动 fragment 关闭    $this")
        super.onDestroy()
    }

    /**
     * Fragment页面选中时调用
     */
    override fun onFragmentChangeSelected() {
    }


    override fun onResume() {
        super.onResume()
        checkFragmentVisible()
    }

    override fun onPause() {
        super.onPause()
        checkFragmentVisible()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        checkFragmentVisible()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        checkFragmentVisible()
    }

    /**
     * 判断当前可见状态，调用 onVisibleChange
     */
    private fun checkFragmentVisible() {
        // All three must hold: a fragment that is resumed but hidden counts as not visible.
        val visible = !isHidden && userVisibleHint && isResumed
        // Several lifecycle callbacks can report the same state in a row, so the callback runs
        // only when the value flips.
        if (visible == fragmentVisible) return
        fragmentVisible = visible
        onVisibleChange(fragmentVisible)
    }


    /**
     * 切换前台后台状态
     */
    open fun onVisibleChange(visible: Boolean) {
        // Fragment 切换后台的时候，键盘依然显示的问题
        if (!visible && isHideSoftInput()) {
            KeyboardUtils.hideSoftInput(activity)
        }
    }

    /***
     * 仅在 binding 不为空时执行
     */
    protected fun safeBinding(block: VB.() -> Unit) {
        // Does nothing once the binding has been cleared, e.g. when an async result arrives after
        // onDestroy.
        realBinding?.let(block)

    }

}
