/*
 * Renders a "user entered the room" entry in the voice room chat. getSpannable builds the text
 * after the base content: an optional vehicle line, the entry text and a tappable welcome chip.
 * showBubbleBefore sets a grey bubble after the base setup, and showBubble only consumes long
 * presses on the text. Tapping the chip posts a welcome text addressed to the entering user
 * through VoiceChatEvent.
 */
package com.obnetra.gochat.module.dating.adapter.voice.message

import android.content.Context

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.Utils
import com.obnetra.gochat.lib.api.arouter.bean.BeanAvatarFrame
import com.obnetra.gochat.lib.api.arouter.bean.BeanPropsItem
import com.obnetra.gochat.lib.base.utils.displayName
import com.obnetra.gochat.lib.common.widget.adapter.base.ViewHolder
import com.obnetra.gochat.lib.message.event.VoiceChatEvent
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.dating.R
import com.obnetra.gochat.module.dating.adapter.voice.message.span.RadiusBackgroundSpan2
import com.obnetra.gochat.module.dating.databinding.ItemVoiceChatMsgBinding
import com.obnetra.gochat.module.dating.utils.voice.VoiceChatUtils
import com.obnetra.gochat.module.message.utils.GiftDrawableCache
import com.valtador.props.utils.PropsManager

class VCJoinMessageItem(imMessage: MOMessage) : BaseVCMessageItem(imMessage) {

    override fun getSpannable(spanUtils: SpanUtils) {
        // Calling super first puts its segments ahead of everything appended here.
        super.getSpannable(spanUtils)
        // Gender 1 selects the male welcome label and 11 the female one; any other value gets the
        // neutral label. The chosen label becomes the chip text.
        val she=when( contactInfo.gender){
            1-> string(R.string.dating_voice_join_wel_he)
            11-> string(R.string.dating_voice_join_wel_she)
            else-> string(R.string.dating_voice_join_wel)

        }
        val item: BeanPropsItem?=contactInfo.item
        var vehicle: BeanAvatarFrame?


        if(item!=null){
            vehicle=item.vehicle
            // The vehicle line appears only when item, vehicle and id all exist and PropsManager
            // returns an item for the id converted to Long. If any of these is missing, the whole
            // line is skipped.
            vehicle?.id?.let {
                 val props=PropsManager.getInstance().getPropItem(it.toLong())
                if(null!=props){

                    spanUtils.append(string(R.string.dating_voice_message_join_vehicle))
                        .setForegroundColor(color(com.obnetra.gochat.lib.common.R.color.white_ffffff_90))
                        .setFontSize(ppx(13))
                    // The icon is optional: when the cache has no drawable for props.pic, the name
                    // is shown without an image.
                    GiftDrawableCache.getGift(props.pic)?.let{rdb->
                        spanUtils.appendImage(rdb, SpanUtils.ALIGN_CENTER)

                    }
                    // The spaces on both sides keep the vehicle name apart from the icon and from
                    // the entry text that follows.
                    spanUtils.append(" ${props.displayName} ")
                        .setForegroundColor(color(com.obnetra.gochat.lib.common.R.color.white_ffffff_40))
                        .setFontSize (ppx(13))
                }
            }
        }


        spanUtils.append(string(R.string.dating_enter_room))
           .setForegroundColor(color(com.obnetra.gochat.lib.common.R.color.white_ffffff_90)).setFontSize(
               ppx(13)
           )
           .appendSpace(

               ppx(3)
           )
           .append(she)
           .setFontSize (ppx(11))
           .setSpans(
               RadiusBackgroundSpan2(

                   color(com.obnetra.gochat.lib.common.R.color.theme_text_Pure_color),
                   color(R.color.white),
                   ppx(10),
                   ContextCompat.getDrawable(Utils.getApp(),R.drawable.icon_voice_chat_msg_join)!!,
                 ppx(12)
               )
           )
           .setClickSpan(color(com.obnetra.gochat.lib.common.R.color.theme_text_Pure_color), false) {


               VoiceChatEvent.voiceRoomSendText()
                   .postValue(VoiceChatUtils.getWelcome("@" + contactInfo.nickname))

           }
           .appendSpace(


               ppx(3)
           )

    }

    override fun showBubbleBefore(
        holder: ViewHolder,
        binding: ItemVoiceChatMsgBinding,
        position: Int
    ) {
        super.showBubbleBefore(holder, binding, position)
        // This runs after super, so the grey background replaces any background the base class
        // sets.
        binding.clContent.setBackgroundResource(com.obnetra.gochat.lib.common.R.drawable.rect_gray_3d4049_50_round10)

    }


    override fun showBubble(
        context: Context,
        binding: ItemVoiceChatMsgBinding,
        spanUtils: SpanUtils,
        position: Int
    ) {
       // Returning true consumes the long press, so the TextView's default long-press handling
       // does not run.
       binding.tvContent.setOnLongClickListener {
           true
       }
    }
}
