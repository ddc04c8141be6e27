/*
 * Lets tapped links in a TextView's spannable text fire as usual. When no link takes an ACTION_UP,
 * it passes the tap to the TextView's parent ViewGroup as a click, so tapping plain text still
 * reaches the item's own click handler. One shared instance is made lazily under a lock.
 */
package com.obnetra.gochat.module.dating.adapter.voice.item

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.TextView
import kotlin.jvm.JvmStatic

/**
 * @desc 可动态跳转
 * 为了解决当item点击事件跟TextView点击事件冲突，导致的点击事件无效。
 */

class CustomLinkMovementMethod : LinkMovementMethod() {
    override fun onTouchEvent(textView: TextView, spannable: Spannable, event: MotionEvent): Boolean {
        try {
            val handled = super.onTouchEvent(textView, spannable, event)
            //处理item的点击事件
            if (!handled && event.action == MotionEvent.ACTION_UP) {
                if (textView.parent is ViewGroup) {
                    val parent = textView.parent
                    return (parent as ViewGroup).performClick()
                }
            }
            return handled
        }catch (e:Exception){e.printStackTrace()}
        // Any exception from link handling or the parent click is printed, and the touch is
        // reported as not handled.
        return false
    }

    companion object {
        @JvmStatic
        val instance: CustomLinkMovementMethod by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { CustomLinkMovementMethod() }
    }
}
