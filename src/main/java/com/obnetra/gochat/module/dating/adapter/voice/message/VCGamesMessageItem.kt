/*
 * Renders a voice-room game message. getSpannable extends the base text with a sentence built from
 * string resources, the game's icon, its name, a coin image with game.coin formatted by toCoin,
 * and a pill-styled label. The name and the label both post the game on
 * VoiceChatEvent.dealGameJump(). showBubbleBefore sets the bubble background and adds a faint 52px
 * game icon behind the content. showBubble only installs a long-click listener that consumes the
 * event. With a null game, only the base text and the background are applied.
 */
package com.obnetra.gochat.module.dating.adapter.voice.message

import android.content.Context
import android.widget.ImageView
import com.blankj.utilcode.util.SpanUtils
import com.obnetra.gochat.lib.api.arouter.bean.VoiceGame
import com.obnetra.gochat.lib.common.R as CommonR
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.extend.toCoin
import com.obnetra.gochat.lib.common.widget.adapter.base.ViewHolder
import com.obnetra.gochat.lib.imgload.glide.ImageLoader
import com.obnetra.gochat.lib.imgload.glide.load
import com.obnetra.gochat.lib.message.event.VoiceChatEvent
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.dating.R
import com.obnetra.gochat.module.dating.adapter.voice.message.span.RadiusBackgroundSpan
import com.obnetra.gochat.module.dating.databinding.ItemVoiceChatMsgBinding

class VCGamesMessageItem(imMessage: MOMessage, val game: VoiceGame?) :
    BaseVCMessageItem(imMessage) {
    override fun getSpannable(spanUtils: SpanUtils) {
        super.getSpannable(spanUtils)
        // Returns after the base text when game is null, so no game sentence is appended.
        if (game == null) return
        spanUtils
            .append(string(R.string.dating_voice_room_message_game_play))
            .setForegroundColor(color(CommonR.color.white_ffffff_90))
            .setFontSize(ppx(13))
        // The icon and its two 3px spaces are added only when getUrlDrawable returns a drawable.
        // Otherwise the name follows the prefix text directly.
        ImageLoader.default.getUrlDrawable(game.icon, ppx(14))?.let {
            spanUtils.appendSpace(ppx(3))
                .appendImage(it, SpanUtils.ALIGN_CENTER)
                .appendSpace(ppx(3))
        }
        // A null name appends empty text. The chain continues with the win text, coin amount and
        // label either way.
        spanUtils.append(game.name ?: "")
            .setForegroundColor(color(CommonR.color.blue_afc6ff))
            .setFontSize(ppx(13))
            .setClickSpan(color(CommonR.color.blue_afc6ff), false) {
                VoiceChatEvent.dealGameJump().postValue(game)
            }
            .appendSpace(ppx(3))
            .append(string(R.string.dating_voice_room_message_game_win))
            .setForegroundColor(color(CommonR.color.white_ffffff_90))
            .setFontSize(ppx(13))
            .appendImage(R.drawable.icon_game_coin_icon, SpanUtils.ALIGN_CENTER)
            .append(game.coin.toCoin().toString())
            .setForegroundColor(color(CommonR.color.white_ffffff_90))
            .setFontSize(ppx(13))
            .appendSpace(ppx(3))
            .append(string(R.string.dating_voice_room_message_game_me_to))
            .setFontSize(ppx(11))
            .setSpans(
                RadiusBackgroundSpan(
                    color(CommonR.color.theme_text_Pure_color),
                    color(CommonR.color.white_ffffff),
                    ppx(10)
                )
            )
            .setClickSpan(color(CommonR.color.theme_text_Pure_color), false) {
                // Posts the same game as the name's click span, so tapping either the name or the
                // label leads to the same handling.
                VoiceChatEvent.dealGameJump().postValue(game)
            }
            .appendSpace(ppx(3))
    }
    override fun showBubbleBefore(
        holder: ViewHolder,
        binding: ItemVoiceChatMsgBinding,
        position: Int
    ) {
        super.showBubbleBefore(holder, binding, position)
        // The background is set before the null check, so every game message gets it.
        binding.clContent.setBackgroundResource(CommonR.drawable.rect_blue_7660ff_50_round10)
        if (game == null) return
        // A watermark-style icon at 12% opacity. The local drawable is set first, and then load is
        // called with game.icon.
        ImageView(holder.convertView.context).apply {
            alpha = 0.12f
            setImageResource(R.drawable.icon_tv_luck_box)
            binding.flBottomEndBack.visible()
            binding.flBottomEndBack.addView(this)
            load(game.icon)
            // ViewGroup.addView gives the child default layout params, so layoutParams is non-null
            // only after the addView above. Resizing it here sets the 52px size before the next
            // layout pass.
            layoutParams?.let {
                it.width = ppx(52)
                it.height = ppx(52)
            }
        }
    }

    override fun showBubble(
        context: Context,
        binding: ItemVoiceChatMsgBinding,
        spanUtils: SpanUtils,
        position: Int
    ) {
        // Returning true consumes the long-press on tvContent, so no other long-click handling
        // runs for it.
        binding.tvContent.setOnLongClickListener { true }
    }
}
