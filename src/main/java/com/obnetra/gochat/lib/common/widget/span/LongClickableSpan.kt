/*
 * Base for text spans that add a long-press handler to the click and draw no link styling.
 */
package com.obnetra.gochat.lib.common.widget.span

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

abstract class LongClickableSpan : ClickableSpan() {
    abstract fun onLongClick(widget: View)

    override fun updateDrawState(ds: TextPaint) {

    }
}
