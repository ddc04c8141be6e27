/*
 * Draws a clickable text span in a set color with no underline; an accepted tap sends non-empty
 * text to group or one-to-one tracking, chosen by isGroup, and then runs click.
 */
package com.obnetra.gochat.module.message.widgets.span

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.module.message.MessageTrack

class TipClickSpan(
    val isGroup: Boolean,
    val text: String?,
    val color: Int = color(R.color.theme_text_Y_color),
    private val click: (View) -> Unit
) : ClickableSpan() {


    private var lastClick = 0L
    private val CLICK_LIMIT = 1000
    override fun onClick(widget: View) {
        // A tap within 1000 ms of the last accepted one is dropped, so neither tracking nor click
        // runs; lastClick starts at 0, so the first tap always passes.
        if (System.currentTimeMillis() - lastClick >= CLICK_LIMIT) {
            lastClick = System.currentTimeMillis()

            if (!text.isNullOrEmpty()) {
                if (isGroup) {
                    MessageTrack.groupMessageDetailModuleClickTips(text)
                } else {
                    MessageTrack.messageDetailModuleClickTips(text)
                }
            }
            click.invoke(widget)
        }

    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = color
        ds.isUnderlineText = false
    }
}
