/*
 * Mixin for a view that pairs a text input with the soft keyboard and with fragment panels, whose
 * implementer supplies the state properties. onKeyboardPop records whether the keyboard is up and
 * hands resizing to the current IInputState, which setInputMode swaps and applies at once.
 * showFragment keeps fragments in the framePanelId container, tagged by class name, and leaves
 * only the requested one visible.
 */
package com.obnetra.gochat.lib.common.widget.inputview

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.blankj.utilcode.util.KeyboardUtils
import com.tencent.mars.xlog.Mloger

interface IWithKeyboardView<T : View> {
    val myView: T
    var keyboardIsPopup: Boolean
    var mCurrentPageRootView: View?
    var mInputState: IInputState<T>
    var fragmentMap: MutableMap<Class<out Fragment>, Fragment>
    var mFragmentManager: FragmentManager?
    val framePanelId: Int

    fun showKeyboard(et_input: EditText) {
        // Clearing focus first and regaining it 100 ms later makes the request a real focus change
        // even when the field already had focus.
        et_input.clearFocus()
        et_input.postDelayed({
            et_input.isFocusable = true
            et_input.isFocusableInTouchMode = true
            et_input.requestFocus()
        }, 100)
    }

    fun hideKeyboard(context: Context, et_input: EditText) {
        mCurrentPageRootView?.let { view ->
            view.post {
                val rect = Rect()
                val lp = view.layoutParams
                view.getWindowVisibleDisplayFrame(rect)
                lp.height = rect.bottom
                Mloger.d("---------------------------------hideKeyboard   " + lp.height)
                view.layoutParams = lp
            }
        }
        KeyboardUtils.hideSoftInput(et_input)
    }

    fun hideKeyboard()
    fun showKeyboard()
    fun onKeyboardPop(isPop: Boolean, kh: Int) {
        Mloger.D("-----------setInputMode----------onKeyboardPop   " + isPop + "   " + kh)
        // While the view is GONE the event is ignored, so keyboardIsPopup keeps its old value.
        if (myView.getVisibility() == View.GONE) {
            return
        }
        Mloger.D("-----------setInputMode-----2-----onKeyboardPop   " + isPop + "   " + kh)
        keyboardIsPopup = isPop
        if (isPop) {
            mInputState.afterKeyboardShow(myView, mCurrentPageRootView)
        } else {
            mInputState.afterKeyboardHide(myView, mCurrentPageRootView)
        }
    }

    fun setInputMode(state: IInputState<T>) {
        Mloger.d("-----------setInputMode---------->$state")
        mInputState = state
        // The new state takes effect immediately, before any later keyboard event reaches it.
        mInputState.showState(myView)
    }

    fun hideAllFragment() {
        // 隐藏所有fragment
        val transaction: FragmentTransaction? = mFragmentManager?.beginTransaction()
        transaction?.let { transaction ->
            val list: List<Fragment> = mFragmentManager?.getFragments() ?: ArrayList()
            for (fragment in list) {
                transaction.hide(fragment)
            }
            // Allowing state loss avoids an exception after the host has saved its state, though
            // the hides may then be lost on restore.
            transaction.commitAllowingStateLoss()
        }
    }

    fun showFragment(
        fragmentClazz: Class<out Fragment>,
        bundle:Bundle,
        existInstance: (fragment: Fragment) -> Unit,
        instanceInit: (fragment: Fragment) -> Unit
    ) {
        // 如果不存在，就new一个,加上tag，并且把之前displayed的fragment 全部隐藏
        var fragment: Fragment? = null
        // 检查是否已经存在fragment实例
        fragment = mFragmentManager?.findFragmentByTag(fragmentClazz.getName())
        // The tag is the class name, so later calls for the same class reuse the tagged instance,
        // and the bundle is applied only when a new one is created.
        if (fragment == null) {
            // 创建一个Fragment事务
            val transaction: FragmentTransaction? = mFragmentManager?.beginTransaction()
            // Creating via newInstance requires a public no-argument constructor on fragmentClazz.
            transaction?.let { transaction ->
                fragment = fragmentClazz.newInstance()
                // 传递数据
                fragment?.arguments=bundle
                transaction.add(framePanelId, fragment!!, fragmentClazz.getName())
                val list: List<Fragment> = mFragmentManager?.getFragments() ?: ArrayList()
                for (f in list) {
                    transaction.hide(f)
                }
                // commit only schedules the add, so instanceInit runs before the fragment is
                // attached.
                transaction.commit()
                //创建后的初始化操作
                instanceInit(fragment!!)
            }
        } else {
            existInstance(fragment!!)
        }
        // This pass hides every fragment and shows the target in both branches; the explicit show
        // matters because a just-added fragment is not listed by getFragments until its
        // transaction runs.
        val trs = mFragmentManager?.beginTransaction()
        trs?.let {
            val l = mFragmentManager?.getFragments() ?: ArrayList()

            for (f in l) {
                // hide fragment
                trs?.hide(f)
            }
            if (fragment != null)
                trs?.show(fragment!!)
            trs?.commitAllowingStateLoss()

        }

    }
}
