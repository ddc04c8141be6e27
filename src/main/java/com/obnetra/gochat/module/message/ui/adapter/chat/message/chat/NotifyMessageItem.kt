/*
 * Shows a system tip in the bubble. The message content is parsed as JSON into MsgTips, and when
 * parsing yields null the bubble gets no child. Otherwise ChatUtils.getSystemMessage builds the
 * view, and the lambda styles it: 13 points in size, white when isTo is true and a theme color
 * otherwise.
 */
package com.obnetra.gochat.module.message.ui.adapter.chat.message.chat

import android.content.Context
import android.util.TypedValue
import com.obnetra.gochat.lib.common.widget.adapter.base.ViewHolder
import com.obnetra.gochat.lib.message.bean.MsgTips
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.lib.utils.JsonUtils
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.module.message.R
import com.obnetra.gochat.module.message.ui.adapter.chat.message.base.ChatMessageItem
import com.obnetra.gochat.module.message.utils.ChatUtils
import com.obnetra.gochat.module.message.widgets.chat.ChatBubbleLayout

class NotifyMessageItem(imMessage: MOMessage) : ChatMessageItem(imMessage) {
    override fun showBubble(context: Context, holder: ViewHolder, position: Int, payloads: List<Any>?) {
        val clBubble = holder.getView<ChatBubbleLayout>(R.id.cl_bubble)
        val tipMsg = JsonUtils.getDataJson<MsgTips>(imMessage.content)
        // An unparseable or empty content ends here, so nothing is added to the bubble.
        if (null == tipMsg) return
        clBubble?.addView(ChatUtils.getSystemMessage(context, tipMsg, imMessage) {
            // COMPLEX_UNIT_PT is typographic points, 1/72 inch, so this size does not follow the
            // user's font scale the way sp would.
            it.setTextSize(TypedValue.COMPLEX_UNIT_PT, 13f)
            it.setTextColor(
                if (isTo) com.obnetra.gochat.lib.common.R.color.white_ffffff.color()
                else com.obnetra.gochat.lib.common.R.color.theme_text_G_color3.color()
            )
        })
    }
}
