/*
 * Base for panel fragments that pause keyboard listening while open: initUI posts true to the
 * interrupt flag and sends back presses to dismiss, which posts false and then calls the listener
 * set by the host.
 */
package com.obnetra.gochat.lib.base

import androidx.activity.OnBackPressedCallback
import androidx.viewbinding.ViewBinding
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.framework.base.BaseFragment

abstract class BasePanelFragment<VB : ViewBinding> : BaseFragment<VB>() {

    var dismissListener:(() -> Unit)? = null
        /**
         * The setter gets its own JVM name so it does not clash with setDismissListener below,
         * which has the same signature.
         */
        @JvmName("setDismissListenerValue") set

    override fun initUI() {
        EventHelper.interruptKeyboardListen().postValue(true)
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    dismiss()
                }
            })
    }

    fun setDismissListener(listener: () -> Unit) {
        dismissListener = listener
    }

    fun dismiss() {
        EventHelper.interruptKeyboardListen().postValue(false)
        dismissListener?.invoke()
    }
}
