/*
 * Renders a chat message that shares a Baloot game room. showBubble casts the message body and
 * inflates a card layout into the bubble. It fills the card with the game mode, a password lock,
 * the think time, two coin amounts and up to four seat avatars. A message whose body is not a
 * Baloot share body renders nothing. setStaticIcon is a separate helper that hides the animation
 * view of a game-message binding and shows one of six numbered drawables.
 */
package com.obnetra.gochat.module.message.ui.adapter.chat.message.chat

import android.content.Context
import android.view.LayoutInflater

import com.obnetra.gochat.lib.base.utils.GoChatUtlis
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.widget.adapter.base.ViewHolder
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.message.chat.model.MoGameBalootShareMessageBody
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.message.R
import com.obnetra.gochat.lib.common.R as CommonR
import com.obnetra.gochat.module.message.databinding.ItemMsgBalootShareBinding
import com.obnetra.gochat.module.message.databinding.ItemMsgGameBinding
import com.obnetra.gochat.module.message.ui.adapter.chat.message.base.ChatMessageItem
import com.obnetra.gochat.module.message.widgets.chat.ChatBubbleLayout

class BalootShareMessageItem(imMessage: MOMessage) : ChatMessageItem(imMessage) {

    /**
     * Builds a fresh binding on every call and appends its root to the bubble, clearing the
     * bubble's own background so only the card shows.
     */
    override fun showBubble(context: Context, holder: ViewHolder, position: Int, payloads: MutableList<Any>?) {
        val clBubble = holder.getView<ChatBubbleLayout>(R.id.cl_bubble)
        val body = imMessage.body as? MoGameBalootShareMessageBody ?: return
        clBubble.background = null
        val binding = ItemMsgBalootShareBinding.inflate(LayoutInflater.from(context))
        addLongPressView(binding.clRoot)

        // Only gameplay 1 gets the classic label; any other value, including unknown ones, falls
        // back to the fast label.
        val gameTypeStr = if (body.gameplay == 1) {
            R.string.dating_unity_game_classic.string()
        } else {
            R.string.dating_unity_game_fast.string()
        }
        binding.tvGameType.text = gameTypeStr
        binding.ivSecret.visibleOrGone(body.needPsw)

        binding.tvThinkTime.text = "${body.thinkTime}s"
        // Both coin fields are divided by 100 before formatting, so a ticketCoin of 250000 reaches
        // addComma as 2500.
        binding.tvCoin.text = GoChatUtlis.addComma((body.ticketCoin / 100).toString())
        binding.tvWinnerCoin.text = GoChatUtlis.addComma((body.winCoin / 100).toString())

        // Every seat first gets the empty placeholder, so a seat with no matching player stays
        // visibly empty.
        binding.qivUserNoplayingAvatar1.loadImage(CommonR.drawable.icon_baloot_share_player_empty)
        binding.qivUserNoplayingAvatar2.loadImage(CommonR.drawable.icon_baloot_share_player_empty)
        binding.qivUserNoplayingAvatar3.loadImage(CommonR.drawable.icon_baloot_share_player_empty)
        binding.qivUserNoplayingAvatar4.loadImage(CommonR.drawable.icon_baloot_share_player_empty)
        // Player positions 1, 2, 4 and 8 map to the four seat avatars
        body.players?.forEach {
            if (it.position == 1) binding.qivUserNoplayingAvatar1.loadImage(it.avatar)
            if (it.position == 2) binding.qivUserNoplayingAvatar2.loadImage(it.avatar)
            if (it.position == 4) binding.qivUserNoplayingAvatar3.loadImage(it.avatar)
            if (it.position == 8) binding.qivUserNoplayingAvatar4.loadImage(it.avatar)
        }
        clBubble.addView(binding.root)
    }

    /**
     * Hides the animation view first. Values outside 1 to 6 leave ivStatic with whatever image the
     * layout already gives it.
     */
    fun setStaticIcon(binding: ItemMsgGameBinding, value: Int) {
        binding.lot.gone()
        when (value) {
            1 -> binding.ivStatic.setImageResource(R.drawable.icon_game_touzi_1)
            2 -> binding.ivStatic.setImageResource(R.drawable.icon_game_touzi_2)
            3 -> binding.ivStatic.setImageResource(R.drawable.icon_game_touzi_3)
            4 -> binding.ivStatic.setImageResource(R.drawable.icon_game_touzi_4)
            5 -> binding.ivStatic.setImageResource(R.drawable.icon_game_touzi_5)
            6 -> binding.ivStatic.setImageResource(R.drawable.icon_game_touzi_6)
        }
    }
}
