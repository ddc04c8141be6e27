package com.obnetra.gochat.module.message.widgets.chat.list

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * The message list of a chat. While touches are disallowed (voice recording) the list neither
 * scrolls nor passes touches to its rows.
 */
class ChatRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var disallowTouch = false

    fun setDisallowTouch(disallow: Boolean) {
        disallowTouch = disallow
    }

    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        if (disallowTouch) return true
        return super.onInterceptTouchEvent(e)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(e: MotionEvent?): Boolean {
        if (disallowTouch) return true
        return super.onTouchEvent(e)
    }
}
