/*
 * Renders a reply-type chat message inside the shared bubble layout. The constructor casts the
 * message body to a reply body. showBubble then inflates a reply layout into the bubble container
 * and picks text colours from propsReply or from isTo(). It decodes the quoted and sending texts
 * from JSON and prefixes the sender's nickname, taken from the chat target, the current user or an
 * asynchronous contact lookup. Last, it draws either the propsReply bubble with its four corner
 * decorations or the default bubble.
 */
package com.obnetra.gochat.module.message.ui.adapter.chat.message.chat

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.ImageView
import com.blankj.utilcode.util.ColorUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.BeanContactInfo
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.emoji.EmojixUtils
import com.obnetra.gochat.lib.common.widget.adapter.base.ViewHolder
import com.obnetra.gochat.lib.message.MessageClient
import com.obnetra.gochat.lib.message.chat.model.MOReplyMessageBody
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.lib.message.model.MOMessageType
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.message.R
import com.obnetra.gochat.module.message.databinding.ItemMsgReplyBinding
import com.obnetra.gochat.module.message.ui.adapter.chat.message.base.ChatMessageItem
import com.obnetra.gochat.module.message.widgets.chat.ChatBubbleLayout
import com.obnetra.im.sdk.core.bean.MOMsgText
import com.tencent.mars.xlog.Mloger
import com.valtador.props.utils.PropsManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.textColor
import com.obnetra.gochat.lib.common.R as CommonR
import com.obnetra.gochat.lib.message.R as MessageR

/**
 *回复消息
 */
class ReplyMessageItem(imMessage: MOMessage) : ChatMessageItem(imMessage) {

    /**
     * Holds the reply sender's contact once known, set from targetInfo or by the coroutine lookup;
     * it survives later binds of this item, so a filled value skips the lookup.
     */
    var sendContactInfo: BeanContactInfo? = null

    var messageBody: MOReplyMessageBody? = null

    init {
        // Null when the body is not a MOReplyMessageBody; showBubble then sets no text and only
        // adds the layout and draws the bubble.
        messageBody = imMessage.body as? MOReplyMessageBody
    }

    override fun show(holder: ViewHolder) {
        // Adds nothing beyond the base item's behaviour.
        super.show(holder)
    }

    override fun showBubble(
        context: Context,
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        //初始化
        val contentLayout = holder.getView<ChatBubbleLayout>(R.id.cl_bubble)
        // Clears the container background so the bubble image views alone supply the bubble look.
        contentLayout.setBackgroundResource(0)
        val ivBubble = holder.getView<ImageView>(R.id.iv_bubble)
        val ivDecorLeftTop = holder.getView<ImageView>(R.id.iv_decor_left_top)
        val ivDecorLeftBottom = holder.getView<ImageView>(R.id.iv_decor_left_bootom)
        val ivDecorRightTop = holder.getView<ImageView>(R.id.iv_decor_right_top)
        val ivDecorRightBottom = holder.getView<ImageView>(R.id.iv_decor_right_bottom)
        //二次封装
        val binding = ItemMsgReplyBinding.inflate(LayoutInflater.from(context), contentLayout, false)
        EmojixUtils.wrapView(binding.tvReplyContent)
        EmojixUtils.wrapView(binding.tvSendContent)
        var textColor: Int
        // With propsReply present, its bubbleColor string decides the text colour; for example, an
        // unparsable value makes ColorUtils.string2Int throw, the error is logged and white is
        // used instead. An empty bubbleColor also gives white.
        if(null != propsReply) {
            Mloger.d("加载聊天气泡:${propsReply}")
            if (propsReply!!.bubbleColor.isNotEmpty()) {
                val textColorResult = runCatching { ColorUtils.string2Int(propsReply!!.bubbleColor) }
                val result = textColorResult.exceptionOrNull()
                if(null!=result){
                    Mloger.e("加载聊天气泡颜色失败,颜色值:${propsReply!!.bubbleColor} exception:${result.message}")
                }
                textColor = if (textColorResult.isFailure) {
                    color(CommonR.color.white_ffffff)
                } else {
                    // Safe to force here because this branch runs only when parsing succeeded.
                    textColorResult.getOrNull()!!
                }
            } else {
                textColor = color(CommonR.color.white_ffffff)
            }
        }else{
            Mloger.d("加载聊天气泡:无")
            textColor = color(if (isTo()) CommonR.color.white_ffffff else CommonR.color.theme_text_G_color1)
        }

        // With a prop bubble both texts share the derived colour and the quoted line gets the
        // translucent white rounded background; otherwise isTo() chooses between the white scheme
        // and the gray/theme scheme.
        if (null != propsReply) {
            binding.tvSendContent.setTextColor(textColor)
            binding.tvSendContent.backgroundResource = CommonR.drawable.rect_white_20_round6
            binding.tvReplyContent.setTextColor(textColor)
        } else {
            if (isTo()) {
                binding.tvSendContent.setTextColor(color(CommonR.color.white_ffffff_80))
                binding.tvSendContent.backgroundResource = CommonR.drawable.rect_white_20_round6
                binding.tvReplyContent.textColor = color(CommonR.color.white_ffffff)
            } else {
                binding.tvSendContent.textColor = color(CommonR.color.gray_6d6f76_70)
                binding.tvSendContent.backgroundResource =CommonR.drawable.rect_gray_f7f7f8_round6
                binding.tvReplyContent.textColor = color(CommonR.color.theme_text_G_color1)
            }
        }
        messageBody?.let {
            //回复消息
            if (it.sendType == MOMessageType.TEXT.type) {
                val replyContent = it.replyContent
                val gson = Gson()
                // Empty or malformed JSON gives null, and the text view is then set to null rather
                // than throwing.
                val replyMsg: MOMsgText? = if (!TextUtils.isEmpty(replyContent)) {
                    try {
                        gson.fromJson<MOMsgText>(replyContent, object : TypeToken<MOMsgText>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                } else {
                    null
                }
                binding.tvReplyContent.text = replyMsg?.text
            } else {
                //不支持的消息体
                binding.tvReplyContent.text = string(MessageR.string.lib_message_no_support_msg)
            }
            val targetInfo = targetInfo
            targetInfo?.let { target ->
                val targetId = target.user?.id
                if (targetId != null) {
                    // sendContactInfo is taken from the chat target only when the reply's senderId
                    // matches the target user's id; otherwise any earlier value is kept.
                    if (it.senderId == targetId) {
                        sendContactInfo = targetInfo
                    }
                }
            }

            if (it.sendType == MOMessageType.TEXT.type) {
                val sendContent = it.sendContent
                val gson = Gson()
                val sendMsg: MOMsgText? = if (!TextUtils.isEmpty(sendContent)) {
                    try {
                        gson.fromJson<MOMsgText>(sendContent, object : TypeToken<MOMsgText>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                } else {
                    null
                }
                val content = sendMsg?.text
                // A reply sent by the current user is prefixed with the local nickname, giving
                // "nickname:content".
                if (it.senderId == UserInfoUtils.getInstance().userId) {
                    binding.tvSendContent.text =UserInfoUtils.getInstance().nickname+":"+content
                } else {
                    if (null != sendContactInfo) {
                        binding.tvSendContent.text =
                            "${sendContactInfo?.user?.nickname}:$content"
                    } else {
                        // Unknown senders are looked up in a coroutine; the field and the text are
                        // written on the main dispatcher because views may only be changed there.
                        // If no contact is found, the sending text stays as inflated.
                        mLaunch {
                            val contact =
                                MessageClient.getInstance().contactManager()
                                    .getContactById(it.senderId)
                            if (null != contact) {
                                withContext(Dispatchers.Main) {
                                    sendContactInfo = contact
                                    binding.tvSendContent.text =
                                        "${sendContactInfo?.user?.nickname}:$content"
                                }
                            }
                        }

                    }
                }
            } else {
                binding.tvSendContent.text = string(MessageR.string.lib_message_no_support_msg)
            }
        }
        // Added after all texts and colours are set; each call adds another child to the
        // container.
        contentLayout.addView(binding.root)
        if (null != propsReply) {
            // The prop loader takes the decorations in the order left-top, right-top, left-bottom,
            // right-bottom, unlike setDefaultBubble below, which takes left-top, left-bottom,
            // right-top, right-bottom.
            PropsManager.instance.loadMessageBubble(
                ivBubble,
                ivDecorLeftTop,
                ivDecorRightTop,
                ivDecorLeftBottom,
                ivDecorRightBottom,
                propsReply,
                isTo()
            )
        } else {
            setDefaultBubble(
                contentLayout,
                ivBubble,
                ivDecorLeftTop,
                ivDecorLeftBottom,
                ivDecorRightTop,
                ivDecorRightBottom
            )
        }
    }
}
