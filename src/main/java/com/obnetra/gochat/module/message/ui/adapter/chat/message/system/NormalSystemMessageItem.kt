/*
 * Shows a system tip message in the chat list. The message content is parsed from JSON into a
 * MsgTips and passed with the message to ChatUtils.getSystemMessage. The view it returns is added
 * to the bubble container, and its text is styled through the callback.
 */
package com.obnetra.gochat.module.message.ui.adapter.chat.message.system

import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.widget.FrameLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.message.bean.MsgTips
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.module.message.ui.adapter.chat.message.base.SystemMessageItem
import com.obnetra.gochat.module.message.utils.ChatUtils
import org.jetbrains.anko.textColor

class NormalSystemMessageItem(imMessage: MOMessage) : SystemMessageItem(imMessage) {


    override fun showBubble(context: Context, bubbleParent: FrameLayout, position: Int) {
        // Stays null when the content is empty or the JSON fails to parse, and the check below
        // then adds nothing to the bubble.
        var gift: MsgTips? = null
        val content = imMessage.content
        if (!TextUtils.isEmpty(content)) {
            try {
                gift =
                    Gson().fromJson<MsgTips>(content, object : TypeToken<MsgTips>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (gift == null) return
        bubbleParent.addView(ChatUtils.getSystemMessage(context, gift, imMessage) {
            // Half of 26 gives a text size of 13 points.
            it.setTextSize(TypedValue.COMPLEX_UNIT_PT, 1 / 2f * 26)
            it.textColor = R.color.white_ffffff.color
        })
    }


}
