/*
 * Renders a game invite in the voice room chat: a blue bubble with a sentence naming the game and
 * its entry cost, plus an inline join button. All drawing happens in showBubble, on the binding
 * and SpanUtils chain supplied by the base class. With null content nothing here is drawn, and
 * with a null bean only the background is set.
 */
package com.obnetra.gochat.module.dating.adapter.voice.message

import android.content.Context
import android.view.LayoutInflater

import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.message.event.VoiceChatEvent
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.dating.R
import com.obnetra.gochat.module.dating.databinding.ItemVoiceChatMsgBinding
import com.obnetra.gochat.module.dating.databinding.ViewVcInviteJoinGameBtnBinding
import com.obnetra.im.sdk.core.bean.BeanInviteJoinGame
import com.obnetra.im.sdk.core.bean.BeanSocketVoiceRoom

class VCInviteJoinGameMessageItem(
    imMessage: MOMessage,
    val content: BeanSocketVoiceRoom?,val bean: BeanInviteJoinGame?
) : BaseVCMessageItem(imMessage) {

    override fun showBubble(
        context: Context,
        binding: ItemVoiceChatMsgBinding,
        spanUtils: SpanUtils,
        position: Int
    ) {
        // Returning here also skips the blue background below.
        if (content ==null) return
        binding.clContent.setBackgroundResource(com.obnetra.gochat.lib.common.R.drawable.rect_blue_7660ff_50_round10)

        // Gender 1 selects the "he" string. 11, every other value and a null contactInfo all
        // select the "she" string.
        val she=when( contactInfo?.gender){
            1->
                string(com.obnetra.gochat.lib.common.R.string.common_he)
            11->string(com.obnetra.gochat.lib.common.R.string.common_she)
            else ->string(com.obnetra.gochat.lib.common.R.string.common_she)

        }
        if(bean!=null){


            // One chain builds the invite text with the pronoun and the game name, a gap, the coin
            // icon, then the cost. joinCoin is divided by 100 with integer division, so 250 shows
            // as 2 and 99 shows as 0.
            spanUtils
            .append(
                StringUtils.getString(
                    R.string.dating_invite_join_game,
                    she,bean.name
                )
            ).setForegroundColor(
                color(
                    com.obnetra.gochat.lib.common.R.color.white_ffffff_90
                )
            ).setFontSize(
                ppx(13)
            )
            .appendSpace(
                ppx(3)
            ).appendImage(
                R.drawable.icon_game_coin_icon, SpanUtils.ALIGN_CENTER
            ).append((bean.joinCoin/100).toString()).setForegroundColor(
                color(
                    com.obnetra.gochat.lib.common.R.color.white_ffffff_90
                )
            ).setFontSize(
                ppx(13)
            )
                .appendSpace(
                    ppx(3)
                )
            val btnBinding=ViewVcInviteJoinGameBtnBinding.inflate(LayoutInflater.from(context)  )
            btnBinding.ivGameIcon.loadImage(bean.icon)
            btnBinding.flJoin.setOnClickListener {
                // Posts this bean to the shareGameJoin event; observers of that event decide what
                // joining does.
                VoiceChatEvent.shareGameJoin().postValue(this.bean)
            }
            binding.flMore.visible()
            // flMore is made visible first, and each call appends another button view to it.
            binding.flMore.addView(btnBinding.root)
   }



    }

}
