/*
 * Base screen that inflates its view binding and keeps itself in AppManager's stack from onCreate
 * until onDestroy. onCreate runs in a fixed order: register, initViewBefore, setContentView with
 * the lazily built binding, bottom-inset padding, initUI, initOther. Every resource lookup goes
 * through the language-wrapped context and width adaptation. Pausing hides the keyboard when
 * isHideSoftInput allows it, and starting reports the page title from GoChatPageViewAttr.
 */
package com.obnetra.gochat.lib.framework.base

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LanguageUtils
import com.obnetra.gochat.lib.framework.BaseBinding
import com.obnetra.gochat.lib.framework.getViewBinding
import com.obnetra.gochat.lib.utils.track.GoChatPageViewAttr
import com.obnetra.gochat.lib.utils.track.GoTrackUtils
import com.tencent.mars.xlog.Mloger

abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity(), BaseBinding<VB> {

    /**
     * Built on first access with no locking, so it must only be touched from the main thread;
     * setContentView in onCreate is the latest point it gets created.
     */
    @get:JvmName("bindingValue")
    val binding: VB by lazy(LazyThreadSafetyMode.NONE) { getViewBinding(layoutInflater) }

    /** getBinding(): the same as binding. */
    fun getBinding(): VB = binding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering before any setup hook means AppManager's stack queries already see this
        // screen while it is still initialising; onDestroy undoes it.
        AppManager.getInstance().addActivity(this)
        initViewBefore()
        setContentView(binding.root)
        applyNavigationBarInsets()
        initUI()
        initOther()

    }

    /**
     * 若根布局（或其子View）未声明 `fitsSystemWindows=true`，在应用 WindowInsets 回调中将
     * 底部导航栏的间距叠加到根布局上，使导航栏不会遮挡应用内容。
     */
    protected open fun applyNavigationBarInsets() {
        val root = binding.root
        // Only the root and its direct children are checked, so a deeper descendant with
        // fitsSystemWindows does not stop the padding.
        if (root.fitsSystemWindows) return
        if (root is ViewGroup) {
            for (index in 0 until root.childCount) {
                if (root.getChildAt(index).fitsSystemWindows) {
                    return
                }
            }
        }
        // Captured once so repeated inset passes do not stack: with 16 px of padding and a 48 px
        // bar, every pass sets 64, never 112.
        val initialBottom = root.paddingBottom
        ViewCompat.setOnApplyWindowInsetsListener(root) { view, insets ->
            val bottomInset = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, initialBottom + bottomInset)
            // Insets are returned unconsumed, so child views still receive them.
            insets
        }
    }

    /**
     * 根据 GoChatPageViewAttr 注解设置埋点页面标题
     */
    override fun onStart() {
        super.onStart()
        // The annotation is read from the runtime subclass; with no annotation or a null title,
        // nothing is reported.
        javaClass.getAnnotation(GoChatPageViewAttr::class.java)?.title?.run {
            GoTrackUtils.setPageViewTitle(this)
        }
    }

    override fun onPause() {
        if (isHideSoftInput())
            KeyboardUtils.hideSoftInput(this)
        super.onPause()
    }

    override fun onDestroy() {
        // This only unregisters the screen; finishing has already happened.
        AppManager.getInstance().removeActivity(this)
        super.onDestroy()
    }

    // 被系统恢复时，除主页面外的页面直接关闭
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        Mloger.w("======= onRestoreInstanceState ========")
        // If that class cannot be loaded, the exception is swallowed and the restored screen stays
        // open.
        runCatching {
            if (javaClass != Class.forName("com.valtador.hlah.ui.MainActivity")) {
                finish()
            }
        }
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LanguageUtils.attachBaseContext(newBase))
    }

    override fun getResources(): Resources {
        // Every getResources call passes 375 as the design width to AdaptScreenUtils.adaptWidth.
        return AdaptScreenUtils.adaptWidth(super.getResources(), 375)
    }
}
