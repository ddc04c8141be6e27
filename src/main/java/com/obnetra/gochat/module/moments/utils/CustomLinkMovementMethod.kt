/*
 * Extends the link handling of LinkMovementMethod. On release, it checks whether the touch landed
 * on a ClickableSpan. If it did not, it consumes the event and reports a click or a long click,
 * depending on how long the finger stayed down.
 */
package com.obnetra.gochat.module.moments.utils

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.method.MovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.TextView

/**
 * Link spans in the comment text get their own taps; a tap elsewhere in the text is reported as
 * onTextClicked and a long press as onTextLongClicked, so the comment item still reacts.
 */
class CustomLinkMovementMethod : LinkMovementMethod() {

    interface TextClickedListener {
        fun onTextClicked()
        fun onTextLongClicked()
    }

    private var listener: TextClickedListener? = null
    private var downTime = 0L

    fun setOnTextClickListener(listener: TextClickedListener?) {
        this.listener = listener
    }

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        when (event.action) {
            // The press start is stored so the release can measure how long the finger stayed
            // down.
            MotionEvent.ACTION_DOWN -> downTime = event.eventTime
            MotionEvent.ACTION_UP -> {
                // Turns view coordinates into text-layout coordinates by removing the padding and
                // adding the scroll offset, then finds the character under the finger.
                val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
                val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
                val layout = widget.layout
                val line = layout.getLineForVertical(y)
                val off = layout.getOffsetForHorizontal(line, x.toFloat())
                val links = buffer.getSpans(off, off, ClickableSpan::class.java)
                if (links.isEmpty()) {
                    // The long press is decided only on release. Example: with a 500 ms timeout, a
                    // 600 ms press reports onTextLongClicked and a 200 ms press reports
                    // onTextClicked.
                    if (event.eventTime - downTime >= ViewConfiguration.getLongPressTimeout()) {
                        listener?.onTextLongClicked()
                    } else {
                        listener?.onTextClicked()
                    }
                    return true
                }
            }
        }
        // Touches on a link, and all other event types, go to LinkMovementMethod, which runs the
        // span's click.
        return super.onTouchEvent(widget, buffer, event)
    }

    companion object {
        @JvmStatic
        fun newInstance(): MovementMethod = CustomLinkMovementMethod()
    }
}
