/*
 * Renders a text chat message into the shared bubble container of a ChatMessageItem. showBubble
 * builds a fresh TextView for the message text and picks its color from propsReply's bubble
 * settings when propsReply is set. It then hands the bubble and its four decor images to
 * PropsManager, or applies setDefaultBubble when there is no propsReply. The text color and the
 * bubble images follow the same branch on propsReply, so a props bubble and its text color always
 * go together.
 */
package com.obnetra.gochat.module.message.ui.adapter.chat.message.chat

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.obnetra.gochat.lib.common.emoji.EmojixUtils
import com.obnetra.gochat.lib.common.setTextRltDirStyle
import com.obnetra.gochat.lib.common.widget.adapter.base.ViewHolder
import com.obnetra.gochat.lib.message.chat.model.MOTextMessageBody
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.module.message.R
import com.obnetra.gochat.module.message.ui.adapter.chat.message.base.ChatMessageItem
import com.obnetra.gochat.module.message.widgets.chat.ChatBubbleLayout
import com.tencent.mars.xlog.Mloger
import com.valtador.props.utils.PropsManager
import com.obnetra.gochat.lib.common.R as CommonR

class TextMessageItem(imMessage: MOMessage) : ChatMessageItem(imMessage) {

    override fun show(holder: ViewHolder) {
        val messageBody = imMessage.body as? MOTextMessageBody
        super.show(holder)
    }

    override fun showBubble(context: Context,  holder:ViewHolder,position:Int,payloads:MutableList<Any>) {
        val clBubble: ChatBubbleLayout = holder.getView(R.id.cl_bubble)
        // Clears the container's own background; the visible bubble comes from iv_bubble and the
        // decor images set below.
        clBubble.setBackgroundResource(Color.TRANSPARENT)

        val ivBubble: ImageView = holder.getView(R.id.iv_bubble)
        val ivDecorLeftTop: ImageView = holder.getView(R.id.iv_decor_left_top)
        val ivDecorLeftBottom: ImageView = holder.getView(R.id.iv_decor_left_bootom)
        val ivDecorRightTop: ImageView = holder.getView(R.id.iv_decor_right_top)
        val ivDecorRightBottom: ImageView = holder.getView(R.id.iv_decor_right_bottom)

        val messageBody = imMessage.body as? MOTextMessageBody
        // A new TextView is built on every bind, with 13pt text, padding of ppx(14f) at start and
        // end and ppx(6) above and below; a missing or non-text body shows an empty string.
        val textView = TextView(context).apply {
            setTextRltDirStyle()
            text = messageBody?.text ?: ""
            setTextSize(TypedValue.COMPLEX_UNIT_PT, 13f)
            val v = ppx(6)
            setPaddingRelative(ppx(14f), v, ppx(14f), v)
        }.also { EmojixUtils.wrapView(it) }

        // Copied into a local val so the nullable property can be smart-cast in both branches
        // below.
        val propsReply = propsReply
        val textColor: Int = if (propsReply != null) {
            Mloger.d("加载聊天气泡:$propsReply")

            // With props, the text color is the parsed bubbleColor, or white when that string is
            // empty or ColorUtils fails to parse it; a parse failure is logged.
            if (propsReply.bubbleColor.isNotEmpty()) {
                val result = runCatching { ColorUtils.string2Int(propsReply.bubbleColor) }
                result.exceptionOrNull()?.let {
                    Mloger.e("加载聊天气泡颜色失败,颜色值:${propsReply.bubbleColor} exception:${it.message}")
                }
                if (result.isSuccess) result.getOrDefault(color(CommonR.color.white_ffffff)) else color(CommonR.color.white_ffffff)
            } else {
                color(CommonR.color.white_ffffff)
            }
        } else {
            Mloger.d("加载聊天气泡:无")
            // Without props, isTo() messages get white text and all others the theme text color.
            color(if (isTo()) CommonR.color.white_ffffff else CommonR.color.theme_text_G_color1)
        }
        textView.setTextColor(textColor)

        clBubble.addView(textView)
        // PropsManager receives all four decor views plus isTo(); without props the same views go
        // to setDefaultBubble.
        if (propsReply != null) {
            PropsManager.getInstance().loadMessageBubble(
                ivBubble,
                ivDecorLeftTop,
                ivDecorRightTop,
                ivDecorLeftBottom,
                ivDecorRightBottom,
                propsReply,
                isTo()
            )
        }else{
            setDefaultBubble(clBubble, ivBubble, ivDecorLeftTop, ivDecorLeftBottom, ivDecorRightTop, ivDecorRightBottom)
        }
    }

}
