/*
 * Renders a shared Baloot game invitation as a card inside a voice-chat message bubble. showBubble
 * inflates a separate share card, fills it from shareBean and appends it to flMore; when shareBean
 * is null, the bubble is left untouched. Each of the four seat avatars starts as an empty
 * placeholder and is replaced only when a player holds that seat.
 */
package com.obnetra.gochat.module.dating.adapter.voice.message

import android.content.Context
import android.view.LayoutInflater
import com.blankj.utilcode.util.SpanUtils
import com.obnetra.gochat.lib.api.arouter.bean.BalootShareBean
import com.obnetra.gochat.lib.base.utils.GoChatUtlis
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.dating.R
import com.obnetra.gochat.module.dating.databinding.ItemVoiceChatMsgBalootShareBinding
import com.obnetra.gochat.module.dating.databinding.ItemVoiceChatMsgBinding

class VCBalootShareMessageItem(imMessage: MOMessage, val shareBean: BalootShareBean?) :
    BaseVCMessageItem(imMessage) {


    override fun showBubble(
        context: Context,
        binding: ItemVoiceChatMsgBinding,
        spanUtils: SpanUtils,
        position: Int
    ) {
        shareBean?.run {
            binding.clContent.setBackgroundResource(R.drawable.icon_share_baloot_bg)
            binding.tvContent.gone()
            // The card is inflated without a parent, so addView at the end gives it the
            // container's default layout params.
            var balootBinding = ItemVoiceChatMsgBalootShareBinding.inflate(
                LayoutInflater.from(
                    context
                )
            )
            // A gameplay of 1 selects the classic label; any other value shows the fast label.
            balootBinding.tvGameType.text = if (gameplay == 1) {
                com.obnetra.gochat.module.message.R.string.dating_unity_game_classic.string()
            } else {
                com.obnetra.gochat.module.message.R.string.dating_unity_game_fast.string()
            }
            balootBinding.ivSecret.visibleOrGone(needPsw)
            // thinkTime gets an s suffix, e.g. 15 is shown as 15s.
            balootBinding.tvThinkTime.text = "${thinkTime.toString()}s"
            // Coin amounts are divided by 100 before addComma, e.g. a ticketCoin of 250000 is
            // passed as 2500.
            balootBinding.tvCoin.text = GoChatUtlis.addComma((ticketCoin / 100).toString())
            balootBinding.tvWinnerCoin.text =
                GoChatUtlis.addComma((winCoin / 100).toString())
            // All four avatars are reset to the empty-seat image first, so a seat with no matching
            // player keeps the placeholder.
            balootBinding.qivUserNoplayingAvatar1.loadImage(com.obnetra.gochat.lib.common.R.drawable.icon_baloot_share_player_empty)
            balootBinding.qivUserNoplayingAvatar2.loadImage(com.obnetra.gochat.lib.common.R.drawable.icon_baloot_share_player_empty)
            balootBinding.qivUserNoplayingAvatar3.loadImage(com.obnetra.gochat.lib.common.R.drawable.icon_baloot_share_player_empty)
            balootBinding.qivUserNoplayingAvatar4.loadImage(com.obnetra.gochat.lib.common.R.drawable.icon_baloot_share_player_empty)
            players?.run {
                this.forEach {
                    // Seat positions 1, 2, 4 and 8 map in that order to avatars 1 to 4; a player
                    // with any other position is ignored, and a later player with the same
                    // position overwrites the earlier image.
                    if (it.position == 1) {
                        balootBinding.qivUserNoplayingAvatar1.loadImage(it.avatar)
                    }
                    if (it.position == 2) {
                        balootBinding.qivUserNoplayingAvatar2.loadImage(it.avatar)
                    }
                    if (it.position == 4) {
                        balootBinding.qivUserNoplayingAvatar3.loadImage(it.avatar)
                    }
                    if (it.position == 8) {
                        balootBinding.qivUserNoplayingAvatar4.loadImage(it.avatar)
                    }
                }
            }

            // flMore is made visible before the card is appended to it.
            binding.flMore.visible()
            binding.flMore.addView(balootBinding.root)
        }

    }

}
