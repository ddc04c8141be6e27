/*
 * Renders a voice-room text message and, when the sender has a bubble prop with a positive id,
 * styles it with that bubble's color and images. getSpannable appends the message text at 13px in
 * 90% white. It then looks up the bubble prop item and, if the prop carries a parsable
 * bubbleColor, recolors that text. showBubbleBefore loads the bubble and its four corner
 * decorations into their views. showBubble is overridden with an empty body.
 */
package com.obnetra.gochat.module.dating.adapter.voice.message

import android.content.Context
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.widget.adapter.base.ViewHolder
import com.obnetra.gochat.lib.message.chat.model.MOTextMessageBody
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.lib.utils.MIO
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.mRunBlocking
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.module.dating.databinding.ItemVoiceChatMsgBinding
import com.tencent.mars.xlog.Mloger
import com.valtador.props.utils.PropsConfigManager
import com.valtador.props.utils.PropsManager

class VCTextMessageItem(imMessage: MOMessage) : BaseVCMessageItem(imMessage) {


    /**
     * The base spans are appended first, so the message text follows them in the same SpanUtils.
     */
    override fun getSpannable(spanUtils: SpanUtils) {
        super.getSpannable(spanUtils)
        (imMessage.body as? MOTextMessageBody)?.run {
            spanUtils.apply {
                append(text)
                    .setFontSize(ppx(13))
                    .setForegroundColor(color(R.color.white_ffffff_90))
                // A null bubble or an id of 0 or less skips prop styling, so the text keeps its
                // 90% white color.
                contactInfo.item?.bubble?.id?.takeIf { it > 0 }?.let {
                    // The prop item is awaited here, as preloadSpan awaits its images, so the
                    // bubble's own color is set before the text is built.
                    (PropsManager.instance.getPropItem(it.toLong()) ?: mRunBlocking(MIO) {
                        PropsConfigManager.getInstance().getPropsItemFromNet(it.toLong())
                        PropsManager.instance.getPropItem(it.toLong())
                    }).let { propItem ->
                        Mloger.d("加载聊天气泡:" + propItem?.toString())
                        // An empty color string is skipped, which leaves the default white in
                        // place.
                        propItem?.bubbleColor?.takeIf { it.isNotEmpty() }?.let { color ->
                            kotlin.runCatching {
                                ColorUtils.string2Int(color)
                            }.apply {
                                if (isSuccess) {
                                    getOrThrow()?.let {
                                        // SpanUtils applies this color to the text appended just
                                        // above, which replaces the white set earlier.
                                        spanUtils.setForegroundColor(it)
                                    }
                                }
                                exceptionOrNull()?.run {
                                    Mloger.d("加载聊天气泡颜色失败,颜色值:${propItem.bubbleColor} exception:${message}")
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun showBubbleBefore(
        holder: ViewHolder,
        binding: ItemVoiceChatMsgBinding,
        position: Int
    ) {
        super.showBubbleBefore(holder, binding, position)
        contactInfo.item?.bubble?.run {
            id?.takeIf { it > 0 }?.run {
                PropsManager.instance.loadMessageBubble(
                    binding.ivBubble,
                    binding.ivDecorLeftTop,
                    binding.ivDecorRightTop,
                    binding.ivDecorLeftBootom,
                    binding.ivDecorRightBottom,
                    toLong(),
                    false
                ) {
                    // This runs in the callback given to loadMessageBubble. Clearing the content
                    // background lets the loaded bubble image show without another background
                    // drawn over it.
                    binding.clContent.setBackgroundResource(0)
                }
            }
        }
    }

    /**
     * The body is empty, so this item draws nothing further in this step.
     */
    override fun showBubble(
        context: Context,
        binding: ItemVoiceChatMsgBinding,
        spanUtils: SpanUtils,
        position: Int
    ) {

    }

}
