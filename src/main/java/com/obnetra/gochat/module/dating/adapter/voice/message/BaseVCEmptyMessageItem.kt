/*
 * Base for voice-chat message items that draw into a shared ItemVoiceChatMsgBinding bubble.
 * showBubbleBefore resets the bubble and its containers, then passes a SpanUtils builder bound to
 * tvTag to the subclass's showBubble. It then commits the spans with create() and applies fixed
 * padding and margins. getSpannable fills contactInfo lazily from the message's extra data.
 */
package com.obnetra.gochat.module.dating.adapter.voice.message

import android.content.Context
import android.text.SpannableStringBuilder
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.SpanUtils
import com.obnetra.gochat.lib.common.emoji.EmojixUtils
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.widget.adapter.base.ViewHolder
import com.obnetra.gochat.lib.message.bean.BeanSimpleVoiceUserInfo
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.module.dating.databinding.ItemVoiceChatMsgBinding
import com.obnetra.gochat.module.dating.utils.voice.VoiceChatUtils
import com.obnetra.gochat.module.message.ui.adapter.chat.message.base.BaseMessageItem

abstract class BaseVCEmptyMessageItem(
    imMessage: MOMessage,
) :
    BaseMessageItem(imMessage) {

    /**
     * Null until getSpannable resolves it from the message; once it is set, later getSpannable
     * calls do not look it up again.
     */
    open var contactInfo: BeanSimpleVoiceUserInfo? = null

    @Transient
    var spannableString: SpannableStringBuilder? = null


    open fun getSpannable() {
        run {
            if (contactInfo == null) {
                // The fallback instance is created but not stored
                VoiceChatUtils.getSimpleVoiceUserInfoByMsgExtraData(imMessage)?.also { contactInfo = it }
                    ?: BeanSimpleVoiceUserInfo()
            }

        }
    }

    open fun showBubbleBefore(holder: ViewHolder, binding: ItemVoiceChatMsgBinding, position: Int) {
        EmojixUtils.wrapView(binding.tvTag)
        var context = holder.convertView.context
        var builder = SpanUtils.with(binding.tvTag)
        binding.tvContent.gone()
        binding.clContent.setBackgroundResource(R.drawable.rect_gray_3d4049_50_round10)
        // Both containers are cleared before showBubble, so views added while a recycled holder
        // showed another message do not remain.
        binding.flMore.removeAllViews()
        binding.flBottomEnd.removeAllViews()
        showBubble(holder.convertView.context, binding, builder, position)
        // create() runs after showBubble so that every span the subclass appended is applied to
        // tvTag.
        builder.create()
        binding.clContent.setPaddingRelative(10.ppx(), 6.ppx(), 10.ppx(), 6.ppx())
        var params = binding.clContent.layoutParams as ConstraintLayout.LayoutParams
        params.marginStart = 10.ppx()
        params.marginEnd = 10.ppx()
        params.bottomMargin = 3.ppx()
        params.topMargin = 3.ppx()
    }

    abstract fun showBubble(
        context: Context,
        binding: ItemVoiceChatMsgBinding,
        spanUtils: SpanUtils,
        position: Int
    )
}
