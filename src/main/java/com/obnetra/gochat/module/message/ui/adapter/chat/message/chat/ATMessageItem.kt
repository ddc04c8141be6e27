/*
 * Renders an @-mention chat message as one TextView built in code and added to the row's
 * ChatBubbleLayout. showBubble reads the text from the body cast to MOAtMessageBody, and uses an
 * empty string when the body is null or another type. It sets 14sp text and passes the view to
 * EmojixUtils before adding it.
 */
package com.obnetra.gochat.module.message.ui.adapter.chat.message.chat

import android.content.Context
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.obnetra.gochat.lib.common.emoji.EmojixUtils
import com.obnetra.gochat.lib.common.widget.adapter.base.ViewHolder
import com.obnetra.gochat.lib.message.chat.model.MOAtMessageBody
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.lib.utils.dpx
import com.obnetra.gochat.module.message.R
import com.obnetra.gochat.module.message.ui.adapter.chat.message.base.ChatMessageItem
import com.obnetra.gochat.module.message.widgets.chat.ChatBubbleLayout

import org.jetbrains.anko.textColor

import com.obnetra.gochat.lib.common.R as CommonR

class ATMessageItem : ChatMessageItem {

    constructor(imMessage: MOMessage) : super(imMessage)

    override fun show(holder: ViewHolder) {
        super.show(holder)
        val body = imMessage.body as? MOAtMessageBody
    }

    override fun showBubble(
        context: Context,
        holder: ViewHolder,
        position: Int,
        payloads: List<Any?>?
    ) {
        val clBubble = holder.getView<ChatBubbleLayout>(R.id.cl_bubble)
        val body = imMessage.body as? MOAtMessageBody

        val title = TextView(context).apply {
            text = body?.text ?: ""
            textSize = 14f
            // isTo picks white text or the theme's secondary text color, so the two bubble
            // directions differ only in text color here.
            val mColor = if (isTo) CommonR.color.white_ffffff else CommonR.color.theme_text_color2
            val color = ContextCompat.getColor(context, mColor)
            this.textColor = color
        }.apply {

            // One 10dp value is reused for the top and bottom padding, with 14dp on the left and
            // right.
            dpx(10f).let {
                setPadding(dpx(14f), it, dpx(14f), it)
            }

        }

        EmojixUtils.wrapView(title)

        clBubble.addView(title)

    }

}
