/*
 * Copies a message's text to the clipboard and shows a success toast. The text comes from a plain
 * text body first. Only when that yields null does a reply item fall back to parsing its JSON
 * reply content. isCompleteTextMatch offers the entry for text items, @ items and reply items that
 * quote text.
 */
package com.obnetra.gochat.module.message.widgets.chat.popup.item

import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.StringUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.message.chat.model.MOTextMessageBody
import com.obnetra.gochat.lib.message.model.MOMessageType
import com.obnetra.gochat.lib.utils.toast
import com.obnetra.gochat.module.message.R
import com.obnetra.gochat.module.message.ui.adapter.chat.message.base.BaseMessageItem
import com.obnetra.gochat.module.message.ui.adapter.chat.message.chat.ATMessageItem
import com.obnetra.gochat.module.message.ui.adapter.chat.message.chat.ReplyMessageItem
import com.obnetra.gochat.module.message.ui.adapter.chat.message.chat.TextMessageItem
import com.obnetra.gochat.module.message.widgets.menu.MenuItem
import com.obnetra.im.sdk.core.bean.MOMsgText

class CopyMenuItem(baseMessage: BaseMessageItem) :
    ChatMenuItem(baseMessage, StringUtils.getString(R.string.message_copy), -1) {

    override fun dispatchClick(v: View, callback: ((message: BaseMessageItem, menuItem: MenuItem) -> Unit)?) {
        // Null here means no text was found yet and triggers the reply fallback below. An empty
        // string from a text body is kept and copied as it is.
        var content: String? = null
        val msgBody = mBaseMessage.imMessage.body as? MOTextMessageBody
        if (msgBody != null) {
            content = msgBody.text
        }
        if (content == null) {
            // With this default, non-reply items and replies that quote other types still copy an
            // empty string and still show the success toast.
            content = ""
            if (mBaseMessage is ReplyMessageItem) {
                val replyMsgBody = (mBaseMessage as ReplyMessageItem).messageBody
                if (replyMsgBody?.replyType == MOMessageType.TEXT.type) {
                    val replyJson = (mBaseMessage as ReplyMessageItem).messageBody?.replyContent
                    val gson = Gson()
                    // 回复内容为json，解析失败时按空处理
                    val replyContent: MOMsgText? = if (!TextUtils.isEmpty(replyJson)) {
                        try {
                            gson.fromJson<MOMsgText>(replyJson, object : TypeToken<MOMsgText>() {}.type)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    } else {
                        null
                    }
                    // A parsed object whose text is null also ends up as the empty string.
                    content = replyContent?.text ?: ""
                }
            }
        }
        ClipboardUtils.copyText(content)
        StringUtils.getString(R.string.message_copy_success).toast()
    }

    override fun isCompleteTextMatch(): Boolean {
        // A reply counts only when its replyType equals the TEXT type, matching the fallback in
        // dispatchClick, so replies that quote other types get no copy entry.
        val isReplyText = (mBaseMessage is ReplyMessageItem) && ((mBaseMessage as ReplyMessageItem).messageBody?.replyType == MOMessageType.TEXT.type)
        return (mBaseMessage is TextMessageItem) || (mBaseMessage is ATMessageItem) || isReplyText
    }
}
