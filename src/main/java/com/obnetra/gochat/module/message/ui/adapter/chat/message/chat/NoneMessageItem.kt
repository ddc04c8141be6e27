/*
 * Placeholder bubble for messages no other item handles. It adds a TextView holding the library's
 * unsupported-message string in white 14 sp text, padded inside a dark rounded background.
 */
package com.obnetra.gochat.module.message.ui.adapter.chat.message.chat

import android.content.Context
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.obnetra.gochat.lib.common.widget.adapter.base.ViewHolder
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.dpx
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.message.R
import com.obnetra.gochat.module.message.ui.adapter.chat.message.base.ChatMessageItem
import com.obnetra.gochat.module.message.widgets.chat.ChatBubbleLayout

class NoneMessageItem(imMessage: MOMessage) : ChatMessageItem(imMessage) {
    override fun showBubble(context: Context, holder: ViewHolder, position: Int, payloads: List<Any>?) {
        val clBubble = holder.getView<ChatBubbleLayout>(R.id.cl_bubble)
        var tv = TextView(context)
        tv.text = com.obnetra.gochat.lib.message.R.string.lib_message_no_support_msg.string()
        tv.textSize = 14f
        tv.setTextColor(com.obnetra.lib_track.R.color.white.color())
        // This replaces the bubble's background with a dark rounded drawable so the white text
        // stays readable.
        clBubble?.background = ContextCompat.getDrawable(context, com.obnetra.gochat.lib.common.R.drawable.rect_theme_black_30_round6)
        // Despite the names, the values are 10 and 14 dp: 10 dp above and below the text and 14 dp
        // on each side.
        val dp4 = 10f.dpx()
        val dp7 = 14f.dpx()
        tv.setPadding(dp7, dp4, dp7, dp4)
        clBubble?.addView(tv)
    }
}
