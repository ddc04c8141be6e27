/*
 * Unlike CustomLinkMovementMethod, it never calls super, so links in the text never react to
 * touches. Every ACTION_UP becomes a click on the TextView's parent ViewGroup.
 */
package com.obnetra.gochat.module.dating.adapter.voice.item

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.TextView
import kotlin.jvm.JvmStatic

class CustomLinkMovementMethod2 : LinkMovementMethod() {
    override fun onTouchEvent(textView: TextView, spannable: Spannable, event: MotionEvent): Boolean {
        try{
            //处理item的点击事件
            if (event.action == MotionEvent.ACTION_UP) {
                if (textView.parent is ViewGroup) {
                    val parent = textView.parent
                    return (parent as ViewGroup).performClick()
                }
            }
            // Reporting DOWN and MOVE as handled lets the TextView claim the gesture, so the later
            // ACTION_UP still reaches this method.
            return true
        }catch (e:java.lang.Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * A single shared instance is created lazily under a lock.
     */
    companion object {
        @JvmStatic
        val instance: CustomLinkMovementMethod2 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { CustomLinkMovementMethod2() }
    }
}
